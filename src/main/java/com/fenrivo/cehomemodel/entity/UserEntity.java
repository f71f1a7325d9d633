/*
 * Model of a user profile that is parsed from JSON, passed as a Parcelable, and packed into text.
 * newInstance requires most keys and treats bbsToken and popup as optional. It stores the honor
 * array as its JSON text. The Parcel constructor and writeToParcel list the eighteen fields in one
 * fixed order, which both must share. boxing and unBoxing join the parcel bytes of several users
 * as space-separated Base64 chunks and restore them.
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

public class UserEntity implements Parcelable {

    /**
     * uid starts as "" only through the no-arg constructor. newInstance and the Parcel constructor
     * overwrite it.
     */
    private String uid = "";
    private String userName;
    private String avatar;
    private String mobile;
    private String lv;
    /**
     * Holds the JSON text of an array, such as ["a","b"], not a parsed list.
     */
    private String honor;
    private String money;
    private String post;
    private String bindWX;
    private String thread;
    private String euid;
    private String isRecommend;
    private String ques;
    private String bbsToken;
    private String popup;

    /**
     * Set from JSON by newInstance and written to the parcel last, after popup.
     */
    private String davColor;
    private String davImg;
    private String davName;

    public String getDavColor() {
        return davColor;
    }

    public void setDavColor(String davColor) {
        this.davColor = davColor;
    }

    public String getDavImg() {
        return davImg;
    }

    public void setDavImg(String davImg) {
        this.davImg = davImg;
    }

    public String getDavName() {
        return davName;
    }

    public void setDavName(String davName) {
        this.davName = davName;
    }

    /**
     * Separator between Base64 chunks. Base64 output has no spaces, so splitting on it keeps every
     * chunk whole.
     */
    private static final String SPLIT_CHAR = " ";

    /**
     * Every key except bbsToken and popup is required, and a missing one throws JSONException. A
     * null argument throws NullPointerException with a message, before any key is read.
     */
    public static UserEntity newInstance(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            throw new NullPointerException("user entity jsonObject null");
        }
        UserEntity userEntity = new UserEntity();

        userEntity.setUid(jsonObject.getString("uid"));
        userEntity.setEuid(jsonObject.getString("euid"));
        userEntity.setUserName(jsonObject.getString("username"));
        userEntity.setAvatar(jsonObject.getString("avatar"));
        userEntity.setMobile(jsonObject.getString("mobile"));
        userEntity.setLv(jsonObject.getString("lv"));
        // getJSONArray throws JSONException if honor is not an array, for example a plain string.
        // Otherwise the array is kept as text through toString.
        userEntity.setHonor(jsonObject.getJSONArray("honor").toString());
        userEntity.setMoney(jsonObject.getString("money"));
        userEntity.setPost(jsonObject.getString("post"));
        userEntity.setBindWX(jsonObject.getString("bindWx"));
        userEntity.setThread(jsonObject.getString("thread"));
        userEntity.setIsRecommend(jsonObject.getString("isRecommend"));
        userEntity.setQues(jsonObject.getString("ques"));
        userEntity.setDavColor(jsonObject.getString("davColor"));
        userEntity.setDavImg(jsonObject.getString("davImg"));
        userEntity.setDavName(jsonObject.getString("davName"));
        // has() guards the two optional keys, so an absent key gives "" instead of an exception. A
        // present value goes through getString like the other keys.
        userEntity.setBbsToken(jsonObject.has("bbsToken")?jsonObject.getString("bbsToken"):"");
        userEntity.setPopup(jsonObject.has("popup")?jsonObject.getString("popup"):"");
        return userEntity;
    }

    /**
     * Each user is written with writeValue, Base64 encoded, and separated by one space, with none
     * trailing. Three users give "A B C". A null or empty list gives "".
     */
    public static String boxing(List<UserEntity> entityList) {
        if(entityList == null || entityList.size() == 0) return "";
        StringBuffer buffer = new StringBuffer();
        for(int i = 0 ;i < entityList.size();i++){
            UserEntity entity = entityList.get(i);
            Parcel parcel = Parcel.obtain();
            parcel.writeValue(entity);
            buffer.append(Base64.encodeToString(parcel.marshall(), Base64.DEFAULT));
            if(i < entityList.size() - 1) buffer.append(SPLIT_CHAR);
            parcel.recycle();
        }
        return buffer.toString();
    }

    /**
     * Null or "" gives an empty list. Otherwise each chunk is decoded and read back into one
     * UserEntity, in the order boxing wrote them.
     */
    public static List<UserEntity> unBoxing(String arrayString) {
        List<UserEntity> entityList = new ArrayList<>();
        if(!TextUtils.isEmpty(arrayString)){
            String[] strings = arrayString.split(SPLIT_CHAR);
            for(String string : strings){
                Parcel parcel = Parcel.obtain();
                byte[] bytes = Base64.decode(string, Base64.DEFAULT);
                parcel.unmarshall(bytes, 0, bytes.length);
                // unmarshall leaves the position at the end of the data. Rewinding to 0 is
                // required before readValue can read the entity.
                parcel.setDataPosition(0);
                // The class loader lets readValue resolve the class name that writeValue stored
                // and reach CREATOR.
                UserEntity entity = (UserEntity) parcel.readValue(UserEntity.class.getClassLoader());
                entityList.add(entity);
                parcel.recycle();
            }
        }
        return entityList;
    }

    /**
     * Leaves every field null except uid, which keeps its "" initializer.
     */
    public UserEntity() {

    }

    /**
     * Matches writeToParcel field by field: bbsToken and popup come after ques, and the dav fields
     * come last. Adding a field means inserting it at the same position in both methods.
     */
    protected UserEntity(Parcel in) {
        uid = in.readString();
        userName = in.readString();
        avatar = in.readString();
        mobile = in.readString();
        lv = in.readString();
        honor = in.readString();
        money = in.readString();
        post = in.readString();
        bindWX = in.readString();
        thread = in.readString();
        euid = in.readString();
        isRecommend = in.readString();
        ques = in.readString();
        bbsToken = in.readString();
        popup = in.readString();
        davColor = in.readString();
        davImg = in.readString();
        davName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(userName);
        dest.writeString(avatar);
        dest.writeString(mobile);
        dest.writeString(lv);
        dest.writeString(honor);
        dest.writeString(money);
        dest.writeString(post);
        dest.writeString(bindWX);
        dest.writeString(thread);
        dest.writeString(euid);
        dest.writeString(isRecommend);
        dest.writeString(ques);
        dest.writeString(bbsToken);
        dest.writeString(popup);
        dest.writeString(davColor);
        dest.writeString(davImg);
        dest.writeString(davName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * readValue reaches this through the stored class name and builds each UserEntity with the
     * Parcel constructor.
     */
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

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLv() {
        return lv;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getBindWX() {
        return bindWX;
    }

    public void setBindWX(String bindWX) {
        this.bindWX = bindWX;
    }

    public String getThread() {
        return thread;
    }

    public void setThread(String thread) {
        this.thread = thread;
    }

    public String getEuid() {
        return euid;
    }

    public void setEuid(String euid) {
        this.euid = euid;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getQues() {
        return ques;
    }

    public void setQues(String ques) {
        this.ques = ques;
    }

    public String getBbsToken() {
        return bbsToken;
    }

    public void setBbsToken(String bbsToken) {
        this.bbsToken = bbsToken;
    }

    public String getPopup() {
        return popup;
    }

    public void setPopup(String popup) {
        this.popup = popup;
    }
}
