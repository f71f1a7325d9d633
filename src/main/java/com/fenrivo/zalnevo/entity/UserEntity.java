package com.fenrivo.zalnevo.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二手设备的登录用户: the used-equipment account (int uid and the request sign), stored by
 * ZalneVoGlobal as boxed text.
 */
public class UserEntity implements Parcelable {

    private int uId;
    private String sign;
    private String mobile;
    private int bbsId;
    /** "unioner" or "dealer" for a league account, as the account-info request reports it. */
    private String roleType;
    private String imagePath2;
    private String realName;

    private static final String SPLIT_CHAR = " ";

    /**
     * "uid" and "sign" are required; "mobile", "bbsId" and "realName" are optional.
     */
    public static UserEntity newInstance(JSONObject jsonObject) throws JSONException {
        UserEntity userEntity = new UserEntity();
        userEntity.setuId(jsonObject.getInt("uid"));
        userEntity.setSign(jsonObject.getString("sign"));
        userEntity.setMobile(jsonObject.optString("mobile", ""));
        userEntity.setBbsId(jsonObject.optInt("bbsId", 0));
        userEntity.setRealName(jsonObject.optString("realName", ""));
        return userEntity;
    }

    /**
     * Base64 of each marshalled parcel, joined by single spaces. A null or empty list gives "".
     */
    public static String boxing(List<UserEntity> entityList) {
        if (entityList == null || entityList.size() == 0) return "";
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < entityList.size(); i++) {
            Parcel parcel = Parcel.obtain();
            parcel.writeValue(entityList.get(i));
            buffer.append(Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
            if (i < entityList.size() - 1) buffer.append(SPLIT_CHAR);
            parcel.recycle();
        }
        return buffer.toString();
    }

    public static List<UserEntity> unBoxing(String arrayString) {
        List<UserEntity> entityList = new ArrayList<>();
        if (!TextUtils.isEmpty(arrayString)) {
            for (String string : arrayString.split(SPLIT_CHAR)) {
                Parcel parcel = Parcel.obtain();
                byte[] bytes = Base64.decode(string, Base64.NO_WRAP);
                parcel.unmarshall(bytes, 0, bytes.length);
                parcel.setDataPosition(0);
                entityList.add((UserEntity) parcel.readValue(UserEntity.class.getClassLoader()));
                parcel.recycle();
            }
        }
        return entityList;
    }

    public UserEntity() {
    }

    protected UserEntity(Parcel in) {
        uId = in.readInt();
        sign = in.readString();
        mobile = in.readString();
        bbsId = in.readInt();
        roleType = in.readString();
        imagePath2 = in.readString();
        realName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uId);
        dest.writeString(sign);
        dest.writeString(mobile);
        dest.writeInt(bbsId);
        dest.writeString(roleType);
        dest.writeString(imagePath2);
        dest.writeString(realName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserEntity> CREATOR = new Creator<UserEntity>() {
        @Override
        public UserEntity createFromParcel(Parcel in) {
            return new UserEntity(in);
        }

        @Override
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }
    };

    public int getuId() {
        return uId;
    }

    public void setuId(int uId) {
        this.uId = uId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * The login session id: the sign the server gave at login.
     */
    public String getSessionId() {
        return sign;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public int getBbsId() {
        return bbsId;
    }

    public void setBbsId(int bbsId) {
        this.bbsId = bbsId;
    }

    /**
     * The avatar's address (middle size), as the account-info request reports it.
     */
    public String getImagePath2() {
        return imagePath2;
    }

    public void setImagePath2(String imagePath2) {
        this.imagePath2 = imagePath2;
    }

    /**
     * The user's real name, as the login answer gives it; the sell-a-machine form fills the seller with it.
     */
    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
