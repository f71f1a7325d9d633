/*
 * Holds one forum thread item, built either through the all-argument constructor or from a
 * JSONObject by parse. parse copies each key that is present into the matching field through its
 * setter. It turns the images array and the ranking object into typed values with Gson. Absent
 * keys are left as null, except isDynamic, which becomes an empty string. The overrides of the
 * parent class report a fixed item type of 23 and the number of images, so the image count is only
 * meaningful after images has been filled.
 */
package com.fenrivo.cehomemodel.entity.greendao;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbsWelcomeItemEntity extends BbsBasicThreadEntity{
    private String tid;
    private String subject;
    private String summary;
    private String dateline;
    private String datelineStr;
    private String viewsStr;
    private String praiseStr;
    private String shareStr;
    private String repliesStr;
    private String stamp;
    private String isPraise;
    private String threadType;
    private String resolved;
    private String province;
    private String city;
    private String uid;
    private String euid;
    private String username;
    private String avatar;
    private String davName;
    private String davColor;
    private String davImg;
    private String isDynamic;
    private String myQuick;
    /**
     * Stays null unless a Ranking is passed to the constructor or setter, or parse finds a
     * "ranking" key and builds one with Gson.
     */
    private Ranking ranking;
    /**
     * Has three states a reader must handle: null when parse saw no "images" key, an empty list
     * when the key held an empty array, and a filled list otherwise.
     */
    private List<NormalImgItem> images;

    /**
     * Assigns every argument as given, with no checks. The images list is stored by reference, so
     * later changes the caller makes to that list are visible through this entity.
     */
    public BbsWelcomeItemEntity(String tid, String subject, String summary, String dateline, String datelineStr, String viewsStr, String praiseStr, String shareStr, String repliesStr, String stamp, String isPraise, String threadType, String resolved, String province, String city, String uid, String euid, String username, String avatar, String davName, String davColor, String davImg, String isDynamic, String myQuick, Ranking ranking, List<NormalImgItem> images) {
        this.tid = tid;
        this.subject = subject;
        this.summary = summary;
        this.dateline = dateline;
        this.datelineStr = datelineStr;
        this.viewsStr = viewsStr;
        this.praiseStr = praiseStr;
        this.shareStr = shareStr;
        this.repliesStr = repliesStr;
        this.stamp = stamp;
        this.isPraise = isPraise;
        this.threadType = threadType;
        this.resolved = resolved;
        this.province = province;
        this.city = city;
        this.uid = uid;
        this.euid = euid;
        this.username = username;
        this.avatar = avatar;
        this.davName = davName;
        this.davColor = davColor;
        this.davImg = davImg;
        this.isDynamic = isDynamic;
        this.myQuick = myQuick;
        this.ranking = ranking;
        this.images = images;
    }

    /**
     * Leaves every field null; parse starts from this and fills only the keys it finds.
     */
    public BbsWelcomeItemEntity() {

    }

    @Override
    public int getImageSize() {
        // Treats a null list as zero images. For example, an "images" array of three entries gives
        // 3, while a JSON object without the key leaves images null and gives 0.
        return  images == null ? 0 : images.size();
    }

    @Override
    public int getItemType() {
        // Returns the constant 23 whatever the entity holds.
        return 23;
    }

    @Override
    public void setItemType(int type) {

    }

    /**
     * Returns null for a null object; otherwise it always returns a new entity. A JSONException
     * from the org.json calls, such as getJSONArray finding a non-array under "images", propagates
     * out and no partial entity is returned.
     */
    public  static BbsWelcomeItemEntity parse(JSONObject obj) throws JSONException {
        if (obj == null){
            return null;
        }

        BbsWelcomeItemEntity entity = new BbsWelcomeItemEntity();
        // Each has-guard skips a missing key, so that field keeps its null default and callers
        // must null-check string fields read from a parsed entity.
        if (obj.has("tid")){
            entity.setTid(obj.getString("tid"));
        }
        if (obj.has("subject")){
            entity.setSubject(obj.getString("subject"));
        }
        if (obj.has("summary")){
            entity.setSummary(obj.getString("summary"));
        }
        if (obj.has("dateline")){
            entity.setDateline(obj.getString("dateline"));
        }
        if (obj.has("datelineStr")){
            entity.setDatelineStr(obj.getString("datelineStr"));
        }
        if (obj.has("viewsStr")){
            entity.setViewsStr(obj.getString("viewsStr"));
        }
        if (obj.has("praiseStr")){
            entity.setPraiseStr(obj.getString("praiseStr"));
        }
        if (obj.has("shareStr")){
            entity.setShareStr(obj.getString("shareStr"));
        }
        if (obj.has("repliesStr")){
            entity.setRepliesStr(obj.getString("repliesStr"));
        }
        if (obj.has("stamp")){
            entity.setStamp(obj.getString("stamp"));
        }
        if (obj.has("isPraise")){
            entity.setIsPraise(obj.getString("isPraise"));
        }
        if (obj.has("threadType")){
            entity.setThreadType(obj.getString("threadType"));
        }
        if (obj.has("resolved")){
            entity.setResolved(obj.getString("resolved"));
        }
        if (obj.has("province")){
            entity.setProvince(obj.getString("province"));
        }
        if (obj.has("city")){
            entity.setCity(obj.getString("city"));
        }
        if (obj.has("uid")){
            entity.setUid(obj.getString("uid"));
        }
        if (obj.has("euid")){
            entity.setEuid(obj.getString("euid"));
        }
        if (obj.has("username")){
            entity.setUsername(obj.getString("username"));
        }
        if (obj.has("avatar")){
            entity.setAvatar(obj.getString("avatar"));
        }
        if (obj.has("davName")){
            entity.setDavName(obj.getString("davName"));
        }
        if (obj.has("davColor")){
            entity.setDavColor(obj.getString("davColor"));
        }
        if (obj.has("davImg")){
            entity.setDavImg(obj.getString("davImg"));
        }
        if (obj.has("images")){
            // The list is created before the length check, so a key holding an empty array still
            // yields a non-null empty list rather than null.
            entity.images = new ArrayList<NormalImgItem>();
            JSONArray jsonArray = obj.getJSONArray("images");
            if (jsonArray.length() > 0){
                Gson gs = new Gson();
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    // Each array element is read back as a JSON string and handed to Gson. Gson
                    // fills NormalImgItem's img and type fields from keys of the same names; keys
                    // with other names are ignored.
                    NormalImgItem itm = gs.fromJson(jsonArray.getString(i), NormalImgItem.class);
                    entity.images.add(itm);
                }
            }
        }
        if (obj.has("ranking")) {
            Gson gs = new Gson();
            // The nested object is read as its JSON text and parsed by a fresh Gson instance, the
            // same way each image entry is.
            Ranking ranking = gs.fromJson(obj.getString("ranking"), Ranking.class);
            entity.setRanking(ranking);
        }

        // Unlike the guarded fields, isDynamic is always assigned: the key's value when present,
        // otherwise an empty string, so it is never null after parse.
        entity.setIsDynamic(obj.has("isDynamic")?obj.getString("isDynamic"):"");

        return entity;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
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

    public String getViewsStr() {
        return viewsStr;
    }

    public void setViewsStr(String viewsStr) {
        this.viewsStr = viewsStr;
    }

    public String getPraiseStr() {
        return praiseStr;
    }

    public void setPraiseStr(String praiseStr) {
        this.praiseStr = praiseStr;
    }

    public String getShareStr() {
        return shareStr;
    }

    public void setShareStr(String shareStr) {
        this.shareStr = shareStr;
    }

    public String getRepliesStr() {
        return repliesStr;
    }

    public void setRepliesStr(String repliesStr) {
        this.repliesStr = repliesStr;
    }

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getThreadType() {
        return threadType;
    }

    public void setThreadType(String threadType) {
        this.threadType = threadType;
    }

    public String getResolved() {
        return resolved;
    }

    public void setResolved(String resolved) {
        this.resolved = resolved;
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

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getEuid() {
        return euid;
    }

    public void setEuid(String euid) {
        this.euid = euid;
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

    public String getDavName() {
        return davName;
    }

    public void setDavName(String davName) {
        this.davName = davName;
    }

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

    public Ranking getRanking() {
        return ranking;
    }

    public void setRanking(Ranking ranking) {
        this.ranking = ranking;
    }

    public List<NormalImgItem> getImages() {
        return images;
    }

    public void setImages(List<NormalImgItem> images) {
        this.images = images;
    }

    public String getIsDynamic() {
        return isDynamic;
    }

    public void setIsDynamic(String isDynamic) {
        this.isDynamic = isDynamic;
    }

    public String getMyQuick() {
        return myQuick;
    }

    public void setMyQuick(String myQuick) {
        this.myQuick = myQuick;
    }

    /**
     * One image entry of a thread: an image string and a type string, both null when the JSON
     * entry lacks them.
     */
    public class NormalImgItem implements Serializable {

        /**
         * A fixed serialVersionUID keeps the Java-serialized form stable. Changing it makes
         * instances serialized before the change fail to deserialize.
         */
        private static final long serialVersionUID = 525834225516118397L;

        String img;

        String type;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
