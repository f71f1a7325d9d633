/*
 * Represents one thread returned for the browsing assistant list, built from a JSON object by the
 * static parse method. parse copies each key that is present into the matching field, leaves
 * absent keys null, and uses Gson to turn each element of "images" into a NormalImgItem and
 * "ranking" into a Ranking. As a BbsBasicThreadEntity it reports the fixed item type
 * TYPE_ASSIST_ITEM and an image count, and getAddress builds a display location from province and
 * city.
 */
package com.fenrivo.cehomemodel.entity.greendao;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 浏览小助手请求回来的帖子实体
 */
public class BbsAssistThreadEntity extends BbsBasicThreadEntity {

    public class AssistContent {
    }

    private static final long serialVersionUID = -4117778811495563204L;

    private String dateline;//帖子信息-创建时间戳
    private String datelineStr;//帖子信息-解析出字符串的时间
    private String repliesStr;//帖子信息-回复数量
    private String viewsStr;//帖子信息-观看数量

    private String province;//发表帖子省份
    private String city;//发表帖子城市
    private String district;//发表帖子区县
    /**
     * Null when the JSON had no "images" key; an empty list when the key held an empty array.
     */
    private List<BbsThreadItemEntity.NormalImgItem> img;

    private String summary;//简介
    private String uid;//用户Id
    private String username;//用户名
    private String avatar;//用户头像

    private String davName;//达人名字
    private String davColor;//达人颜色
    private String davImg;//达人头像

    private String tid;//帖子信息-帖子id
    /**
     * Kept as the raw string from JSON; no boolean is derived from it here.
     */
    private String resolved;//是否解答

    private Ranking ranking;


    public BbsAssistThreadEntity() {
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDavImg() {
        return davImg;
    }

    public void setDavImg(String davImg) {
        this.davImg = davImg;
    }

    public String getDavColor() {
        return davColor;

    }

    public void setDavColor(String davColor) {
        this.davColor = davColor;
    }

    public String getDavName() {
        return davName;
    }

    public void setDavName(String davName) {
        this.davName = davName;
    }


    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }


    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getDatelineStr() {
        return datelineStr;
    }

    public void setDatelineStr(String datelineStr) {
        this.datelineStr = datelineStr;
    }

    public String getResolved() {
        return resolved;
    }

    public void setResolved(String resolved) {
        this.resolved = resolved;
    }

    public String getViewsStr() {
        return viewsStr;
    }

    public void setViewsStr(String viewsStr) {
        this.viewsStr = viewsStr;
    }

    public String getRepliesStr() {
        return repliesStr;
    }

    public void setRepliesStr(String repliesStr) {
        this.repliesStr = repliesStr;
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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public List<BbsThreadItemEntity.NormalImgItem> getImg() {
        return img;
    }

    public void setImg(List<BbsThreadItemEntity.NormalImgItem> img) {
        this.img = img;
    }

    public Ranking getRanking() {
        return ranking;
    }

    public void setRanking(Ranking ranking) {
        this.ranking = ranking;
    }

    /**
     * 获取地址行
     * 省和市一致时：只显示省份。
     */
    public String getAddress() {
        // Drops city when it equals province, so province "P" with city "P" gives "P" and with
        // city "C" gives "PC"; district is never used, and a null province is concatenated as the
        // text "null".
        String strPro = province;
        String strCity = (TextUtils.equals(strPro, city) ? "" : city);
        return strPro + strCity;
    }

    @Override
    public int getImageSize() {
        // Counts parsed images, giving 0 both when no "images" key was present and when the array
        // was empty.
        return img == null ? 0 : img.size();
    }

    public static BbsAssistThreadEntity parse(JSONObject object) throws JSONException {
        // A null object yields null rather than an empty entity, so callers must check the result.
        if (object == null) {
            return null;
        }

        BbsAssistThreadEntity entity = new BbsAssistThreadEntity();

        // Each optional key follows the same has-then-getString pattern, so a missing key leaves
        // its field null and a present key sets it.
        if (object.has("summary")) {
            entity.setSummary(object.getString("summary"));
        }
        if (object.has("uid")) {
            entity.setUid(object.getString("uid"));
        }
        if (object.has("username")) {
            entity.setUsername(object.getString("username"));
        }
        if (object.has("avatar")) {
            entity.setAvatar(object.getString("avatar"));
        }
        if (object.has("davName")) {
            entity.setDavName(object.getString("davName"));
        }
        if (object.has("davColor")) {
            entity.setDavColor(object.getString("davColor"));
        }
        if (object.has("davImg")) {
            entity.setDavImg(object.getString("davImg"));
        }
        if (object.has("tid")) {
            entity.setTid(object.getString("tid"));
        }
        if (object.has("resolved")) {
            entity.setResolved(object.getString("resolved"));
        }
        if (object.has("dateline")) {
            entity.setDateline(object.getString("dateline"));
        }
        if (object.has("datelineStr")) {
            entity.setDatelineStr(object.getString("datelineStr"));
        }

        if (object.has("province")) {
            entity.setProvince(object.getString("province"));
        }
        if (object.has("city")) {
            entity.setCity(object.getString("city"));
        }
        if (object.has("district")) {
            entity.setDistrict(object.getString("district"));
        }
        if (object.has("repliesStr")) {
            entity.setRepliesStr(object.getString("repliesStr"));
        }
        if (object.has("viewsStr")) {
            entity.setViewsStr(object.getString("viewsStr"));
        }
        if (object.has("images")) {//有图
            // The list is created as soon as the key exists, before the array is read, so an empty
            // array still leaves img non-null and empty.
            entity.img = new ArrayList<>();

            // getJSONArray throws JSONException if "images" is not an array, and that exception
            // leaves parse through its throws clause.
            JSONArray arrayImgs = object.getJSONArray("images");
            if (arrayImgs.length() > 0) {
                for (int i = 0; i < arrayImgs.length(); i++) {
                    // Each element is read as a string and handed to a new Gson instance, so each
                    // entry has to be a JSON object matching NormalImgItem's fields; a Gson parse
                    // failure is unchecked and is not caught here.
                    entity.img.add(new Gson().fromJson(arrayImgs.getString(i), BbsThreadItemEntity.NormalImgItem.class));
                }
            }
        }

        if (object.has("ranking")) {//排名
            // ranking is read as text and deserialized by Gson; a Gson parse failure propagates
            // unchecked, since only JSONException is declared.
            entity.setRanking(new Gson().fromJson(object.getString("ranking"), Ranking.class));
        }

        return entity;
    }

    /**
     * Ignores the requested type because getItemType below returns a fixed value for this class.
     */
    @Override
    public void setItemType(int itemType) {

    }

    /**
     * Always TYPE_ASSIST_ITEM (13), replacing the base default of -1 whatever was passed to
     * setItemType.
     */
    @Override
    public int getItemType() {
        return ITEM_TYPE.TYPE_ASSIST_ITEM;
    }


}
