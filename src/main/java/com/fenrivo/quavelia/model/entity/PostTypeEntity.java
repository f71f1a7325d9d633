/*
 * Holds a forum post type id and name, filled from JSON with the keys "typeid" and "typename", and
 * converts types between objects, Android Parcels and a space-separated Base64 string. boxing puts
 * each entity in a pooled Parcel via writeValue, marshals it and encodes it. unBoxing decodes each
 * piece into a Parcel, and readValue rebuilds it through CREATOR and the Parcel constructor. That
 * constructor reads typeId then typeName, the order writeToParcel writes.
 */
package com.fenrivo.quavelia.model.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 *
 * 论坛发帖类型
 */
public class PostTypeEntity implements Parcelable {

    private int typeId;
    private String typeName;

    public PostTypeEntity() {

    }

    private final static String SPLIT_CHAR = " ";

    public PostTypeEntity(Parcel source) {
        this.typeId = source.readInt();
        this.typeName = source.readString();
    }

    public static Creator<PostTypeEntity> CREATOR = new PostTypeEntityCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.typeId);
        dest.writeString(this.typeName);
    }

    @SuppressLint("NewApi")
    public static String boxing(List<PostTypeEntity> list) {
        if (list != null && list.size() != 0) {
            final StringBuffer buffer = new StringBuffer();
            PostTypeEntity entity = null;
            for (int i = 0; i < list.size(); i++) {
                entity = list.get(i);
                Parcel p = Parcel.obtain();
                p.writeValue(entity);
                buffer.append(Base64.encodeToString(p.marshall(),
                        Base64.DEFAULT));
                // The separator goes only between pieces, so a two-item list gives two Base64
                // pieces and one space.
                if (i < list.size() - 1) {
                    buffer.append(SPLIT_CHAR);
                }
                p.recycle();
            }
            return buffer.toString();
        } else {
            return "";
        }
    }

    @SuppressLint("NewApi")
    public static List<PostTypeEntity> unBoxing(String boxingstr) {
        final List<PostTypeEntity> list = new ArrayList<PostTypeEntity>();
        if (!TextUtils.isEmpty(boxingstr)) {
            String[] strs = boxingstr.split(SPLIT_CHAR);
            PostTypeEntity entity = null;
            for (String str : strs) {
                Parcel p = Parcel.obtain();
                byte[] data = Base64.decode(str, Base64.DEFAULT);
                p.unmarshall(data, 0, data.length);
                // unmarshall leaves the position at the end of the data, so it is reset to 0
                // before readValue.
                p.setDataPosition(0);
                entity = (PostTypeEntity) p
                        .readValue(PostTypeEntity.class.getClassLoader());
                list.add(entity);
                p.recycle();
            }
        }
        return list;
    }

    /**
     * 从 JSON 对象创建发帖类型
     */
    public static PostTypeEntity getPostTypeEntity(JSONObject jObj) {
        PostTypeEntity postTypeEntity = new PostTypeEntity();
        // optInt and optString fall back to 0 and an empty string when a key is missing, so
        // missing keys do not throw.
        postTypeEntity.setTypeId(jObj.optInt("typeid"));
        postTypeEntity.setTypeName(jObj.optString("typename"));
        return postTypeEntity;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
