/*
 * Holds a device model id and name, and converts them between objects, Android Parcels, JSON and a
 * space-separated Base64 string. boxing marshals each entity through Parcel.writeValue and encodes
 * the bytes. unBoxing decodes each piece back into a Parcel, and readValue rebuilds it via
 * CREATOR, which calls the Parcel constructor. The constructor and writeToParcel share one field
 * order: id as an int, then name.
 */
package com.fenrivo.quavelia.model.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备型号
 *
 *
 */
public class MachinesTypeEntity implements Parcelable {
    private int id;

    private String name;
    private final static String SPLIT_CHAR = " ";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public MachinesTypeEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public MachinesTypeEntity(Parcel source) {
        this.id = source.readInt();
        this.name = source.readString();
    }

    public static Creator<MachinesTypeEntity> CREATOR = new MachinesTypeEntityCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    /**
     * optInt and optString do not throw on a missing key: a missing "id" becomes 0 and a missing
     * "name" becomes an empty string. A partial JSON object therefore still yields an entity.
     */
    public static MachinesTypeEntity getEntity(JSONObject json) throws JSONException {
        MachinesTypeEntity entity = new MachinesTypeEntity();
        entity.setId(json.optInt("id"));
        entity.setName(json.optString("name"));
        return entity;
    }

    @SuppressLint("NewApi")
    public static String boxing(List<MachinesTypeEntity> list) {
        // A null or empty list gives an empty string, which unBoxing turns back into an empty
        // list.
        if (list != null && list.size() != 0) {
            final StringBuffer buffer = new StringBuffer();
            MachinesTypeEntity entity = null;
            for (int i = 0; i < list.size(); i++) {
                entity = list.get(i);
                Parcel p = Parcel.obtain();
                p.writeValue(entity);
                buffer.append(Base64.encodeToString(p.marshall(),
                        Base64.DEFAULT));
                // A space goes only between pieces, so three entities give three Base64 pieces
                // joined by two spaces, with no trailing separator.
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
    public static List<MachinesTypeEntity> unBoxing(String boxingstr) {
        final List<MachinesTypeEntity> list = new ArrayList<MachinesTypeEntity>();
        if (!TextUtils.isEmpty(boxingstr)) {
            String[] strs = boxingstr.split(SPLIT_CHAR);
            MachinesTypeEntity entity = null;
            for (String str : strs) {
                Parcel p = Parcel.obtain();
                byte[] data = Base64.decode(str, Base64.DEFAULT);
                p.unmarshall(data, 0, data.length);
                // Rewinds to the start, since unmarshall leaves the position at the end of the
                // copied bytes.
                p.setDataPosition(0);
                entity = (MachinesTypeEntity) p
                        .readValue(MachinesTypeEntity.class.getClassLoader());
                list.add(entity);
                p.recycle();
            }
        }
        return list;
    }

}
