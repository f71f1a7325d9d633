/*
 * Holds one county and moves it three ways. newInstance reads it from a JSONObject. writeToParcel
 * and the Parcel constructor carry it between components. boxing and unBoxing turn a list into a
 * single string and back. boxing writes each entity with Parcel.writeValue, Base64-encodes the
 * marshalled bytes with NO_WRAP, and joins them with one space. unBoxing splits on that space,
 * decodes, unmarshalls and reads each entity back with this class's loader. NO_WRAP output never
 * contains a space, so the split finds exactly the pieces boxing wrote.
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

/**
 * 区县：CityEntity 的下级地区（subDistrictGBVo 中的一项）。Boxed and unboxed like CityEntity.
 */
public class CountyEntity implements Parcelable {

    private String mId; //"id"
    private String mCode; //"code"
    private String mProvince; //"province":省
    private String mCity; //"city":城市名称
    private String mDistrict; //"district":区县名称

    /**
     * Separator between the Base64 pieces; it must stay a character that Base64 never produces.
     */
    private static final String SPLIT_CHAR = " ";

    /**
     * org.json getString throws JSONException when any of the five keys is absent, so one
     * incomplete item fails the whole call. A numeric id comes back as its text.
     */
    public static CountyEntity newInstance(JSONObject jsonObject) throws JSONException {
        CountyEntity county = new CountyEntity();
        county.setId(jsonObject.getString("id"));
        county.setCode(jsonObject.getString("code"));
        county.setProvince(jsonObject.getString("province"));
        county.setCity(jsonObject.getString("city"));
        county.setDistrict(jsonObject.getString("district"));
        return county;
    }

    public CountyEntity() {
    }

    /**
     * Reads in the same order that writeToParcel writes: id, code, province, city, district.
     */
    protected CountyEntity(Parcel in) {
        mId = in.readString();
        mCode = in.readString();
        mProvince = in.readString();
        mCity = in.readString();
        mDistrict = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mCode);
        dest.writeString(mProvince);
        dest.writeString(mCity);
        dest.writeString(mDistrict);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CountyEntity> CREATOR = new Creator<CountyEntity>() {
        @Override
        public CountyEntity createFromParcel(Parcel in) {
            return new CountyEntity(in);
        }

        @Override
        public CountyEntity[] newArray(int size) {
            return new CountyEntity[size];
        }
    };

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public String getProvince() {
        return mProvince;
    }

    public void setProvince(String province) {
        mProvince = province;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public void setDistrict(String district) {
        mDistrict = district;
    }

    /**
     * Base64 of each marshalled parcel, joined by one space, as CityEntity.boxing.
     */
    public static String boxing(List<CountyEntity> entityList) {
        // A null or empty list gives an empty string, which unBoxing turns back into an empty
        // list.
        if (entityList == null || entityList.size() == 0)
            return "";
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < entityList.size(); i++) {
            Parcel parcel = Parcel.obtain();
            // writeValue records the type and class name before the fields, which lets readValue
            // find CREATOR later.
            parcel.writeValue(entityList.get(i));
            buffer.append(Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
            if (i < entityList.size() - 1) buffer.append(SPLIT_CHAR);
            // Each item gets its own parcel, recycled once its bytes are encoded.
            parcel.recycle();
        }
        return buffer.toString();
    }

    public static List<CountyEntity> unBoxing(String arrayString) {
        List<CountyEntity> entityList = new ArrayList<>();
        if (!TextUtils.isEmpty(arrayString)) {
            for (String string : arrayString.split(SPLIT_CHAR)) {
                Parcel parcel = Parcel.obtain();
                // DEFAULT decoding also accepts the NO_WRAP text that boxing produces.
                byte[] bytes = Base64.decode(string, Base64.DEFAULT);
                parcel.unmarshall(bytes, 0, bytes.length);
                // unmarshall leaves the position at the end of the data, so it must be rewound
                // before reading, or readValue finds nothing.
                parcel.setDataPosition(0);
                // The cast throws ClassCastException if a piece holds a different parcelable type.
                entityList.add((CountyEntity) parcel.readValue(CountyEntity.class.getClassLoader()));
                parcel.recycle();
            }
        }
        return entityList;
    }
}
