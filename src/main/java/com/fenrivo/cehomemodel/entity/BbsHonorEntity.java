/*
 * Wraps one honor address string as a parcelable item, built from a JSON array, and encodes lists
 * of these items into a space-separated Base64 string and back. newInstance fills the item from
 * the array. boxing and unBoxing move lists through Parcel bytes, relying on writeToParcel and the
 * Parcel constructor handling the single field the same way.
 */
package com.fenrivo.cehomemodel.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class BbsHonorEntity implements Parcelable {
    private String honorUrl;
    private static final String SPLIT_CHAR = " ";

    public static final Creator<BbsHonorEntity> CREATOR = new Creator<BbsHonorEntity>() {
        @Override
        public BbsHonorEntity createFromParcel(Parcel source) {
            return new BbsHonorEntity(source);
        }

        @Override
        public BbsHonorEntity[] newArray(int size) {
            return new BbsHonorEntity[size];
        }
    };

    /**
     * A null array throws IllegalArgumentException. Each element overwrites honorUrl in turn, so
     * only the last one is kept: ["a","b"] gives "b". An empty array leaves honorUrl null, and
     * getString throws JSONException for an index it cannot read as a string.
     */
    public static BbsHonorEntity newInstance(JSONArray array) throws JSONException {
        if(array == null) {
            throw new IllegalArgumentException();
        }
        BbsHonorEntity bbsHonorEntity = new BbsHonorEntity();
        for (int i = 0; i < array.length(); i++) {
            bbsHonorEntity.setHonorUrl(array.getString(i));
        }
        return bbsHonorEntity;
    }

    public BbsHonorEntity() {
    }

    protected BbsHonorEntity(Parcel in) {
        this.honorUrl = in.readString();
    }

    /**
     * Returns "" for a null or empty list. Each item gets its own Parcel, recycled once its bytes
     * are encoded. A space goes between items but not after the last one.
     */
    public static String boxing(List<BbsHonorEntity> honor) {
        if (honor == null || honor.size() == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < honor.size(); i++) {
            BbsHonorEntity section = honor.get(i);
            Parcel p = Parcel.obtain();
            p.writeValue(section);
            sb.append(Base64.encodeToString(p.marshall(), Base64.DEFAULT));
            if (i < honor.size() - 1) {
                sb.append(SPLIT_CHAR);
            }
            p.recycle();
        }
        return sb.toString();
    }

    public static List<BbsHonorEntity> unBoxing(String data) {
        List<BbsHonorEntity> sections = new ArrayList<>();
        if (!TextUtils.isEmpty(data)) {
            // Each piece holds one item's bytes; Base64.decode skips the line breaks that DEFAULT
            // encoding inserted.
            String[] split = data.split(SPLIT_CHAR);
            for (String anUnBoxingData : split) {
                Parcel p = Parcel.obtain();
                byte[] decodeBytes = Base64.decode(anUnBoxingData, Base64.DEFAULT);
                p.unmarshall(decodeBytes, 0, decodeBytes.length);
                p.setDataPosition(0);
                BbsHonorEntity section = (BbsHonorEntity)p.readValue(BbsHonorEntity.class.getClassLoader());
                sections.add(section);
                p.recycle();
            }
        }
        return sections;
    }

    public String getHonorUrl() {
        return honorUrl;
    }

    public void setHonorUrl(String honorUrl) {
        this.honorUrl = honorUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.honorUrl);
    }
}
