/*
 * Model of a city record that is built from JSON, passed between Android components as a
 * Parcelable, and packed into plain text. newInstance reads the required keys into strings. It
 * stores the nested district array as the single string that CountyEntity.boxing returns.
 * writeToParcel and the Parcel constructor must handle the eight fields in the same order. boxing
 * and unBoxing turn a list into space-separated Base64 chunks of marshalled parcels and back
 * again, so a whole list can be saved as one string.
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
import org.json.JSONObject;

public class CityEntity implements Parcelable {

    private String mCid; //“id”:1
    private String mCode; //”code”:2
    private String mProvince; //”province”:省
    private String mCity; //”city”:城市名称
    private String mParentId; //”parent”:父级地区id
    private String mHot; //”hot” 是否是热门城市
    private String mFirstLetter; //”firstLetter”:首字母
    /**
     * Holds the string that CountyEntity.boxing made from the nested array, not a list of objects.
     */
    private String mSubDistrictGBVo; //”subDistrictGBVo”对象数组

    /**
     * Separator between Base64 chunks in boxing. The Base64 alphabet has no space, so splitting on
     * it never cuts a chunk apart.
     */
    private static final String SPLIT_CHAR = " ";

    /**
     * Each key read with getString or getJSONArray is required. A missing one throws JSONException
     * and no partial entity is returned. getString turns numbers into text, so "id":1 becomes "1".
     */
    public static CityEntity newInstance(JSONObject jsonObject) throws JSONException {
        // A null argument is rejected up front with IllegalArgumentException rather than failing
        // later inside a getString call.
        if (jsonObject == null) {
            throw new IllegalArgumentException();
        }
        CityEntity city = new CityEntity();
        city.setCid(jsonObject.getString("id"));
        city.setProvince(jsonObject.getString("province"));
        city.setCode(jsonObject.getString("code"));
        city.setCity(jsonObject.getString("city"));
        city.setParentId(jsonObject.getString("parent"));
        city.setHot(jsonObject.getString("hot"));
        city.setFirstLetter(jsonObject.getString("firstLetter"));

        JSONArray array = jsonObject.getJSONArray("subDistrictGBVo");
        List<CountyEntity> countyList = new ArrayList<>();
        CountyEntity countyEntity;
        // Each array element becomes a CountyEntity in source order. An empty array gives an empty
        // list, which is still passed to CountyEntity.boxing.
        for (int i = 0; i < array.length(); i++) {

            countyEntity = CountyEntity.newInstance(array.getJSONObject(i));
            countyList.add(countyEntity);
        }
        city.setmSubDistrictGBVo(CountyEntity.boxing(countyList));
        return city;
    }

    public CityEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one order without
     * the other would shift every later field into the wrong member.
     */
    protected CityEntity(Parcel in) {
        mCid = in.readString();
        mCode = in.readString();
        mProvince = in.readString();
        mCity = in.readString();
        mParentId = in.readString();
        mHot = in.readString();
        mFirstLetter = in.readString();
        mSubDistrictGBVo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCid);
        dest.writeString(mCode);
        dest.writeString(mProvince);
        dest.writeString(mCity);
        dest.writeString(mParentId);
        dest.writeString(mHot);
        dest.writeString(mFirstLetter);
        dest.writeString(mSubDistrictGBVo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CityEntity> CREATOR = new Creator<CityEntity>() {
        @Override
        public CityEntity createFromParcel(Parcel in) {
            return new CityEntity(in);
        }

        @Override
        public CityEntity[] newArray(int size) {
            return new CityEntity[size];
        }
    };

    public String getCid() {
        return mCid;
    }

    public void setCid(String mCid) {
        this.mCid = mCid;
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

    public String getParentId() {
        return mParentId;
    }

    public void setParentId(String mParentId) {
        this.mParentId = mParentId;
    }

    public String getHot() {
        return mHot;
    }

    public void setHot(String mHot) {
        this.mHot = mHot;
    }

    public String getFirstLetter() {
        return mFirstLetter;
    }

    public void setFirstLetter(String mFirstLetter) {
        this.mFirstLetter = mFirstLetter;
    }

    public String getmSubDistrictGBVo() {
        return mSubDistrictGBVo;
    }

    public void setmSubDistrictGBVo(String mSubDistrictGBVo) {
        this.mSubDistrictGBVo = mSubDistrictGBVo;
    }

    /**
     * Each entity is written with writeValue, which records its class so that readValue can later
     * find CREATOR. The marshalled bytes are Base64 encoded and joined with SPLIT_CHAR, with none
     * after the last. For two cities the result is "A B", where A and B are their chunks. A null
     * or empty list gives "".
     */
    public static String boxing(List<CityEntity> entityList) {
        if (entityList == null || entityList.size() == 0)
            return "";
        StringBuffer buffer = new StringBuffer();
        for(int i = 0 ;i < entityList.size();i++){
            CityEntity entity = entityList.get(i);
            Parcel parcel = Parcel.obtain();
            parcel.writeValue(entity);
            buffer.append(Base64.encodeToString(parcel.marshall(), Base64.DEFAULT));
            if(i < entityList.size() - 1) buffer.append(SPLIT_CHAR);
            // The marshalled bytes are already encoded into the buffer, so the parcel can go back
            // to the pool.
            parcel.recycle();
        }
        return buffer.toString();
    }

    /**
     * Reverses boxing. Null or "" gives an empty list, never null. Otherwise each space-separated
     * chunk is decoded, unmarshalled and read back as one entity, in order.
     */
    public static List<CityEntity> unBoxing(String arrayString) {
        List<CityEntity> entityList = new ArrayList<>();
        if(!TextUtils.isEmpty(arrayString)){
            String[] strings = arrayString.split(SPLIT_CHAR);
            for(String string : strings){
                Parcel parcel = Parcel.obtain();
                byte[] bytes = Base64.decode(string, Base64.DEFAULT);
                parcel.unmarshall(bytes, 0, bytes.length);
                // unmarshall leaves the read position at the end of the data, so it must be
                // rewound to 0 before readValue.
                parcel.setDataPosition(0);
                // The class loader lets readValue resolve the class name stored by writeValue and
                // reach CityEntity's CREATOR.
                CityEntity entity = (CityEntity) parcel.readValue(CityEntity.class.getClassLoader());
                entityList.add(entity);
                parcel.recycle();
            }
        }
        return entityList;
    }
}
