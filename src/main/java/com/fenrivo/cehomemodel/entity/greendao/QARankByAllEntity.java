/*
 * Holds one prestige-leaderboard row as plain strings, filled from a JSON object by newInstance or
 * rebuilt from a Parcel. writeToParcel and the Parcel constructor move the seven string fields in
 * one fixed order. boxing turns a list into a single string: each entity is marshalled into its
 * own Parcel, Base64-encoded, and the encodings are joined with SPLIT_CHAR. unBoxing splits that
 * string and reads each piece back through CREATOR.
 */
package com.fenrivo.cehomemodel.entity.greendao;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 威望排行榜的数据实体
 */
public class QARankByAllEntity implements Parcelable {

    /**
     * Base64 output never contains a space, so unBoxing can split on this character without
     * cutting an encoded entity apart.
     */
    private static final String SPLIT_CHAR = " ";
    private String uid;
    private String username;
    private String avatar;
    private String suitCnt;
    private String reward;
    private String rank;

    public String getEuid() {
        return euid;
    }

    public void setEuid(String euid) {
        this.euid = euid;
    }

    /**
     * newInstance never sets euid; it gets a value only through setEuid or the Parcel constructor,
     * and it is the last field in the parcel.
     */
    private String euid;
    /**
     * Fields must be read in exactly the order writeToParcel writes them; changing one order
     * without the other shifts every later field into the wrong slot.
     */
    protected QARankByAllEntity(Parcel in) {

        uid = in.readString();

        username = in.readString();

        avatar = in.readString();

        suitCnt = in.readString();

        reward = in.readString();

        rank = in.readString();

        euid = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {


        dest.writeString(uid);

        dest.writeString(username);

        dest.writeString(avatar);

        dest.writeString(suitCnt);

        dest.writeString(reward);

        dest.writeString(rank);

        dest.writeString(euid);

    }


    /**
     * Parcel.readValue in unBoxing finds this CREATOR through the class name written by writeValue
     * in boxing.
     */
    public static final Parcelable.Creator<QARankByAllEntity> CREATOR = new Parcelable.Creator<QARankByAllEntity>() {


        @Override
        public QARankByAllEntity createFromParcel(Parcel source) {

            return new QARankByAllEntity(source);

        }


        @Override
        public QARankByAllEntity[] newArray(int size) {

            return new QARankByAllEntity[size];

        }

    };

    @Override
    public int describeContents() {

        return 0;

    }


    /**
     * 从JsonObject得到 QARankByAllEntity对象
     */
    public static QARankByAllEntity newInstance(JSONObject jobj) throws
            JSONException {

        // A null object fails with IllegalArgumentException, while a missing key fails inside
        // getString with JSONException.
        if (null == jobj) {


            throw new IllegalArgumentException();

        }


        QARankByAllEntity entity = new QARankByAllEntity();

        entity.setRank(jobj.getString("rank"));

        entity.setUid(jobj.getString("uid"));

        entity.setUsername(jobj.getString("username"));

        entity.setAvatar(jobj.getString("avatar"));

        entity.setSuitCnt(jobj.getString("suitCnt"));

        entity.setReward(jobj.getString("reward"));

        return entity;

    }


    public QARankByAllEntity() {


    }


    /**
     * 将list转化为String
     */
    public static String boxing(List<QARankByAllEntity> list) {

        String boxing = "";
        // A null or empty list gives the empty string, which unBoxing turns back into an empty
        // list.
        if (list == null || list.size() == 0) {
            return boxing;
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            QARankByAllEntity entity = list.get(i);
            Parcel parcel = Parcel.obtain();
            // writeValue stores a type tag and the class name before the fields, which is what
            // lets readValue rebuild the object later.
            parcel.writeValue(entity);
            stringBuffer.append(Base64.encodeToString(parcel.marshall(), Base64.DEFAULT));
            // The separator goes only between entries, so three entities give "A B C" with two
            // separators and none trailing.
            if (i < list.size() - 1) {
                stringBuffer.append(SPLIT_CHAR);
            }
            // The parcel can be recycled here because marshall has already copied its bytes into
            // the encoded string.
            parcel.recycle();
        }
        boxing = stringBuffer.toString();
        return boxing;
    }

    /**
     * 从String 还原成为QARankByAllEntity List
     */
    public static List<QARankByAllEntity> unBoxing(String value) {

        List<QARankByAllEntity> list = new ArrayList<>();
        // A null or empty string yields a new empty list rather than null.
        if (TextUtils.isEmpty(value)) {
            return list;
        }
        String[] strs = value.split(SPLIT_CHAR);
        for (String str : strs) {
            Parcel parcel = Parcel.obtain();
            byte[] data = Base64.decode(str, Base64.DEFAULT);
            parcel.unmarshall(data, 0, data.length);
            // unmarshall leaves the read position at the end of the data, so it is rewound to 0
            // before readValue.
            parcel.setDataPosition(0);
            list.add((QARankByAllEntity) parcel.readValue(QARankByAllEntity.class.getClassLoader()));
            parcel.recycle();
        }

        return list;
    }

    public String getUid() {

        return uid;
    }

    public void setUid(String uid) {

        this.uid = uid;
    }

    public String getUsername() {

        return username;
    }

    public void setUsername(String username) {

        this.username = username;
    }

    public Object getAvatar() {

        return avatar;
    }

    public void setAvatar(String avatar) {

        this.avatar = avatar;
    }

    public String getSuitCnt() {

        return suitCnt;
    }

    public void setSuitCnt(String suitCnt) {

        this.suitCnt = suitCnt;
    }

    public String getReward() {

        return reward;
    }

    public void setReward(String reward) {

        this.reward = reward;
    }

    public String getRank() {

        return rank;
    }

    public void setRank(String rank) {

        this.rank = rank;
    }

}
