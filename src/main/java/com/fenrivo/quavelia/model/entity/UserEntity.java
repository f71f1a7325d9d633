/*
 * Builds a forum user from a JSON object in newInstance and writes it back in the private toJson,
 * using the same keys both ways. boxing and unBoxing use these to round-trip a list of users
 * through a JSON array string. Missing keys give 0, 0f or empty strings, never an error. Only some
 * fields have setters; the others can change only by parsing again.
 */
package com.fenrivo.quavelia.model.entity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 论坛用户（旧版接口）：登录、用户信息接口返回的用户，BbsGlobal 保存的当前用户。
 * boxing/unBoxing turn a list of users into the JSON text kept in preferences and back.
 */
public class UserEntity implements Serializable {
    private int userId;
    private String userName;
    private String avatar;
    private String mobile;
    private String qq;
    private String province;
    private String city;
    private String occupation;
    /** 拥有的机器，逗号分隔。 */
    private String machines;
    private int coin;
    /** 注册时间（秒）。 */
    private int created;
    private float credits;
    private float creditslower;
    private String groupName;
    private int signCon;
    private int signSum;
    private int myfocusnum;
    private int myfansnum;
    /**
     * Stored under the JSON key customerId in both directions.
     */
    private long mCustomerId;
    private int qqisbind;
    private int myThreadNum;
    /** 个人中心的背景：0 纯色，1 到 4 四张背景图。 */
    private int theme;

    /**
     * Never throws, because the opt getters supply defaults. {"uid":7} gives userId 7, empty
     * strings for the text fields and 0 for the numbers.
     */
    public static UserEntity newInstance(JSONObject json) {
        UserEntity entity = new UserEntity();
        entity.userId = json.optInt("uid");
        entity.userName = json.optString("username");
        entity.avatar = json.optString("avatar");
        entity.mobile = json.optString("mobile");
        entity.qq = json.optString("qq");
        entity.province = json.optString("province");
        entity.city = json.optString("city");
        entity.occupation = json.optString("occupation");
        entity.machines = json.optString("machines");
        entity.coin = json.optInt("coin");
        entity.created = json.optInt("created");
        // Arrives as a double and is narrowed to float, so a value such as 0.1 is kept as the
        // nearest float.
        entity.credits = (float) json.optDouble("credits", 0);
        entity.creditslower = (float) json.optDouble("creditslower", 0);
        entity.groupName = json.optString("groupName");
        entity.signCon = json.optInt("signCon");
        entity.signSum = json.optInt("signSum");
        entity.myfocusnum = json.optInt("myfocusnum");
        entity.myfansnum = json.optInt("myfansnum");
        entity.mCustomerId = json.optLong("customerId");
        entity.qqisbind = json.optInt("qqisbind");
        // The JSON key is all lower case, mythreadnum, unlike the field name.
        entity.myThreadNum = json.optInt("mythreadnum");
        entity.theme = json.optInt("theme");
        return entity;
    }

    /**
     * Keys must match those newInstance reads, or a boxed list would unbox with those fields lost.
     * JSONObject.put with a null value removes the key, so a null string comes back as an empty
     * string.
     */
    private JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("uid", userId);
        json.put("username", userName);
        json.put("avatar", avatar);
        json.put("mobile", mobile);
        json.put("qq", qq);
        json.put("province", province);
        json.put("city", city);
        json.put("occupation", occupation);
        json.put("machines", machines);
        json.put("coin", coin);
        json.put("created", created);
        // A float is widened to double when put, so 0.1f is written as 0.10000000149011612.
        // Reading it back and narrowing it gives 0.1f again.
        json.put("credits", credits);
        json.put("creditslower", creditslower);
        json.put("groupName", groupName);
        json.put("signCon", signCon);
        json.put("signSum", signSum);
        json.put("myfocusnum", myfocusnum);
        json.put("myfansnum", myfansnum);
        json.put("customerId", mCustomerId);
        json.put("qqisbind", qqisbind);
        json.put("mythreadnum", myThreadNum);
        json.put("theme", theme);
        return json;
    }

    /**
     * Any JSONException discards the whole list and returns null, not a partial array. An empty
     * list gives "[]".
     */
    public static String boxing(List<UserEntity> entityList) {
        JSONArray array = new JSONArray();
        try {
            for (UserEntity entity : entityList) {
                array.put(entity.toJson());
            }
        } catch (JSONException e) {
            return null;
        }
        return array.toString();
    }

    /**
     * A malformed string, or an entry that is not an object, ends parsing and returns the users
     * read before it. [{"uid":1},5] gives one user, and the result is never null.
     */
    public static List<UserEntity> unBoxing(String arrayString) {
        List<UserEntity> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(arrayString);
            for (int i = 0; i < array.length(); i++) {
                list.add(newInstance(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            return list;
        }
        return list;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getMachines() {
        return machines;
    }

    public void setMachines(String machines) {
        this.machines = machines;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getCreated() {
        return created;
    }

    public float getCredits() {
        return credits;
    }

    public float getCreditslower() {
        return creditslower;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getSignCon() {
        return signCon;
    }

    public int getSignSum() {
        return signSum;
    }

    public int getMyfocusnum() {
        return myfocusnum;
    }

    public void setMyfocusnum(int myfocusnum) {
        this.myfocusnum = myfocusnum;
    }

    public int getMyfansnum() {
        return myfansnum;
    }

    public void setMyfansnum(int myfansnum) {
        this.myfansnum = myfansnum;
    }

    public long getmCustomerId() {
        return mCustomerId;
    }

    public void setmCustomerId(long mCustomerId) {
        this.mCustomerId = mCustomerId;
    }

    public int getQqisbind() {
        return qqisbind;
    }

    public int getMyThreadNum() {
        return myThreadNum;
    }

    public int getTheme() {
        return theme;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }
}
