/*
 * Holds one row of a share ranking: position, user id, name, portrait, share count and read count,
 * all kept as strings. newInstance builds a row from a JSON object. boxing and unBoxing turn a
 * list of rows into one space-separated Base64 string and back. The encoding goes through
 * writeToParcel and the Parcel constructor, which must handle the six fields in the same order.
 */
package com.fenrivo.cehomemodel.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BbsShareRankingByAllEntity implements Parcelable{
    private static final String SPLIT_CHAR = " ";
    private String mRanking;
    private String mUid;
    private String mUserName;
    private String mPortrait;
    private String mShareCount;
    private String mReadCount;

    /**
     * A null object throws IllegalArgumentException, and if any of the six keys is absent,
     * getString throws JSONException. getString coerces non-string values, so a ranking of 3 in
     * the JSON is stored as "3".
     */
    public static BbsShareRankingByAllEntity newInstance(JSONObject jsonObject) throws JSONException {
        if(jsonObject == null) {
            throw new IllegalArgumentException();
        }
        BbsShareRankingByAllEntity bbsShareRankingByAllEntity = new BbsShareRankingByAllEntity();
        bbsShareRankingByAllEntity.setRanking(jsonObject.getString("ranking"));
        bbsShareRankingByAllEntity.setUid(jsonObject.getString("uid"));
        bbsShareRankingByAllEntity.setUserName(jsonObject.getString("userName"));
        bbsShareRankingByAllEntity.setPortrait(jsonObject.getString("portrait"));
        bbsShareRankingByAllEntity.setShareCount(jsonObject.getString("shareCount"));
        bbsShareRankingByAllEntity.setReadCount(jsonObject.getString("readCount"));
        return bbsShareRankingByAllEntity;
    }

    public static final Creator<BbsShareRankingByAllEntity> CREATOR = new Creator<BbsShareRankingByAllEntity>() {
        @Override
        public BbsShareRankingByAllEntity createFromParcel(Parcel source) {
            return new BbsShareRankingByAllEntity(source);
        }

        @Override
        public BbsShareRankingByAllEntity[] newArray(int size) {
            return new BbsShareRankingByAllEntity[size];
        }
    };

    public BbsShareRankingByAllEntity() {
    }

    /**
     * Reads the six strings in exactly the order writeToParcel writes them; a new field has to go
     * in at the same place in both.
     */
    protected BbsShareRankingByAllEntity(Parcel in) {
        this.mRanking = in.readString();
        this.mUid = in.readString();
        this.mUserName = in.readString();
        this.mPortrait = in.readString();
        this.mShareCount = in.readString();
        this.mReadCount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mRanking);
        dest.writeString(this.mUid);
        dest.writeString(this.mUserName);
        dest.writeString(this.mPortrait);
        dest.writeString(this.mShareCount);
        dest.writeString(this.mReadCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null or empty list returns "". Each row is written with writeValue, which stores the class
     * name ahead of the fields, then marshalled to bytes and Base64-encoded. A single space goes
     * between rows so unBoxing can split them again.
     */
    public static String boxing(List<BbsShareRankingByAllEntity> bbsShareRankingByAllEntitys) {
        if(bbsShareRankingByAllEntitys == null || bbsShareRankingByAllEntitys.size() == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < bbsShareRankingByAllEntitys.size(); i++) {
            BbsShareRankingByAllEntity section = bbsShareRankingByAllEntitys.get(i);
            Parcel p = Parcel.obtain();
            p.writeValue(section);
            sb.append(Base64.encodeToString(p.marshall(), Base64.DEFAULT));
            if(i < bbsShareRankingByAllEntitys.size() - 1) {
                sb.append(SPLIT_CHAR);
            }
            p.recycle();
        }
        return sb.toString();
    }

    /**
     * Returns an empty list, not null, for null or "" input. Input from boxing with three rows
     * splits into three pieces and yields three rows in the original order.
     */
    public static List<BbsShareRankingByAllEntity> unBoxing(String data) {
        List<BbsShareRankingByAllEntity> sections = new ArrayList<>();
        if(!TextUtils.isEmpty(data)) {
            String[] split = data.split(SPLIT_CHAR);
            for (String anUnBoxingData : split) {
                Parcel p = Parcel.obtain();
                byte[] decodeBytes = Base64.decode(anUnBoxingData, Base64.DEFAULT);
                p.unmarshall(decodeBytes, 0, decodeBytes.length);
                // Needed because unmarshall leaves the position at the end of the data, where
                // readValue would find nothing.
                p.setDataPosition(0);
                // The class loader lets readValue find this class from the stored name and call
                // CREATOR.
                BbsShareRankingByAllEntity section = (BbsShareRankingByAllEntity)p.readValue(BbsShareRankingByAllEntity.class.getClassLoader());
                sections.add(section);
                p.recycle();
            }
        }
        return sections;
    }

    public String getRanking() {
        return mRanking;
    }

    public void setRanking(String ranking) {
        mRanking = ranking;
    }

    public String getUid() {
        return mUid;
    }

    public void setUid(String uid) {
        mUid = uid;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public String getPortrait() {
        return mPortrait;
    }

    public void setPortrait(String portrait) {
        mPortrait = portrait;
    }

    public String getShareCount() {
        return mShareCount;
    }

    public void setShareCount(String shareCount) {
        mShareCount = shareCount;
    }

    public String getReadCount() {
        return mReadCount;
    }

    public void setReadCount(String readCount) {
        mReadCount = readCount;
    }
}
