/*
 * A Parcelable key/value pair built from JSON objects with "k" and "v" fields, plus helpers that
 * pack a list of pairs into one string and back. boxing writes each pair into its own Parcel,
 * Base64-encodes the marshalled bytes and joins the results with spaces. unBoxing splits on
 * spaces, decodes each piece and reads the pair back through CREATOR.
 */
package com.fenrivo.job.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyValueEntity implements Parcelable
{
    private String key;
    private String value;

    /**
     * Private, so instances come only from newInstance or from CREATOR.
     */
    private KeyValueEntity()
    {
    }

    /**
     * Must read in the same order writeToParcel writes: key, then value.
     */
    private KeyValueEntity(Parcel in)
    {
        key = in.readString();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(key);
        dest.writeString(value);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String getKey()
    {
        return key;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public static final Creator<KeyValueEntity> CREATOR = new Creator<KeyValueEntity>()
    {
        @Override
        public KeyValueEntity createFromParcel(Parcel in)
        {
            return new KeyValueEntity(in);
        }

        @Override
        public KeyValueEntity[] newArray(int size)
        {
            return new KeyValueEntity[size];
        }
    };

    /**
     * A space can separate entries because Base64.DEFAULT output never contains one.
     */
    private static final String SPLIT_CHAR = " ";


    public static KeyValueEntity newInstance(JSONObject jsonObject) throws JSONException
    {
        if (jsonObject == null)
        {
            // A null object is rejected with an IllegalArgumentException that has an empty
            // message; a missing "k" or "v" throws JSONException instead.
            throw new IllegalArgumentException("");
        }

        KeyValueEntity entity = new KeyValueEntity();
        entity.setKey(jsonObject.getString("k"));
        entity.setValue(jsonObject.getString("v"));
        return entity;
    }

    /**
     * 装箱
     */
    public static String boxing(List<KeyValueEntity> keyValueList)
    {
        if (keyValueList == null || keyValueList.size() == 0)
        {
            return "";
        }

        KeyValueEntity entity;
        StringBuffer sBf = new StringBuffer();

        for (int i = 0; i < keyValueList.size(); i++)
        {
            entity = keyValueList.get(i);
            Parcel parcel = Parcel.obtain();
            // writeValue writes a type tag and the class name ahead of the fields, which lets
            // readValue in unBoxing find CREATOR again.
            parcel.writeValue(entity);
            sBf.append(Base64.encodeToString(parcel.marshall(), Base64.DEFAULT));
            // The separator goes only between items, so two pairs give "A B" with no trailing
            // space.
            if (i < keyValueList.size() - 1)
            {
                sBf.append(SPLIT_CHAR);
            }

            parcel.recycle();

        }

        return sBf.toString();
    }

    /**
     * 反序列化
     */
    public static List<KeyValueEntity> unBoxing(String boxString)
    {
        List<KeyValueEntity> keyValueList = new ArrayList<>();
        // Null or empty input returns an empty list.
        if (!TextUtils.isEmpty(boxString))
        {
            String[] entityStrArray = boxString.split(SPLIT_CHAR);
            Parcel parcel;
            byte[] temp;
            for (String entityStr : entityStrArray)
            {
                parcel = Parcel.obtain();
                temp = Base64.decode(entityStr, Base64.DEFAULT);
                parcel.unmarshall(temp, 0, temp.length);
                // unmarshall leaves the position at the end of the data; rewinding to 0 is
                // required, or readValue would find nothing to read.
                parcel.setDataPosition(0);
                keyValueList.add((KeyValueEntity) parcel.readValue(KeyValueEntity.class.getClassLoader()));
                parcel.recycle();
            }
        }

        return keyValueList;
    }
}
