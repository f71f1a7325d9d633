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
 * 区县: 城市的 subDistrictGBVo 中的一项; boxing/unBoxing 与 CityEntity 同样存成一个字符串
 */
public class CountyEntity implements Parcelable {

    private String mId; //"id"
    private String mCode; //"code"
    private String mProvince; //"province":省
    private String mCity; //"city":城市名称
    private String mDistrict; //"district":区县名称

    private static final String SPLIT_CHAR = " ";

    public static CountyEntity newInstance(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            throw new IllegalArgumentException();
        }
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

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String mCode) {
        this.mCode = mCode;
    }

    public String getProvince() {
        return mProvince;
    }

    public void setProvince(String mProvince) {
        this.mProvince = mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String mCity) {
        this.mCity = mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public void setDistrict(String mDistrict) {
        this.mDistrict = mDistrict;
    }

    /**
     * Each entity becomes Base64 of its marshalled parcel, and the pieces are joined by one space.
     * Base64 output never contains a space, so the separator cannot clash. A null or empty list
     * gives "", which unBoxing turns back into an empty list.
     */
    public static String boxing(List<CountyEntity> entityList) {
        if (entityList == null || entityList.size() == 0)
            return "";
        StringBuffer buffer = new StringBuffer();
        for(int i = 0 ;i < entityList.size();i++){
            CountyEntity entity = entityList.get(i);
            Parcel parcel = Parcel.obtain();
            parcel.writeValue(entity);
            // marshall must run before recycle, because recycle hands the parcel back to the pool.
            buffer.append(Base64.encodeToString(parcel.marshall(), Base64.DEFAULT));
            if(i < entityList.size() - 1) buffer.append(SPLIT_CHAR);
            parcel.recycle();
        }
        return buffer.toString();
    }

    /**
     * Reverses boxing. Each piece is decoded into a fresh parcel and read back through the type
     * tag that writeValue stored.
     */
    public static List<CountyEntity> unBoxing(String arrayString) {
        List<CountyEntity> entityList = new ArrayList<>();
        if(!TextUtils.isEmpty(arrayString)){
            String[] strings = arrayString.split(SPLIT_CHAR);
            for(String string : strings){
                Parcel parcel = Parcel.obtain();
                byte[] bytes = Base64.decode(string, Base64.DEFAULT);
                parcel.unmarshall(bytes, 0, bytes.length);
                // unmarshall leaves the read position at the end, so it must be rewound before
                // readValue.
                parcel.setDataPosition(0);
                CountyEntity entity = (CountyEntity) parcel.readValue(CountyEntity.class.getClassLoader());
                entityList.add(entity);
                parcel.recycle();
            }
        }
        return entityList;
    }
}
