/*
 * Represents one thread item in a list, extending BbsBasicThreadEntity and supplying its image
 * count and item type. An instance is built either positionally or by parse. parse reads a
 * JSONObject key by key and copies each key that is present through its setter. It turns each
 * images element and the ranking value into objects with Gson, and it defaults isDynamic to an
 * empty string. getItemType derives the list view type from threadType alone, and setItemType
 * ignores its argument, so the type cannot be set from outside. A field whose key is missing from
 * the JSON stays null.
 */
package com.fenrivo.cehomemodel.entity.greendao;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户主页item实体类
 */
public class BbsThreadItemEntity extends BbsBasicThreadEntity {


    /**
     * tid
     */
    private String tid;
    /**
     * 标题
     */
    private String subject;
    /**
     * 摘要内容
     */
    private String summary;
    /**
     * Raw dateline as a String; parse copies it without conversion, next to the display-ready
     * datelineStr.
     */
    private String dateline;

    /**
     * 几小时之前
     */
    private String datelineStr;
    /**
     * 浏览量
     */
    private String viewsStr;
    /**
     * 点赞数
     */
    private String praiseStr;
    /**
     * 分享数
     */
    private String shareStr;

    /**
     * 回复数
     */
    private String repliesStr;
    /**
     * 是否加精
     */
    private String stamp;
    /**
     * 当前用户是否点赞
     */
    private String isPraise;
    /**
     * 主题贴类型
     */
    private String threadType;
    /**
     * 是否已经获得最佳答复，仅“求助贴”的回复主体部分列表返回resolved字段。0帖子未被设为最佳答案，1帖子被设为最佳答案
     */
    private String resolved;
    /**
     * 省份
     */
    private String province;
    /**
     * 城市
     */
    private String city;

    /**
     * 主题贴的作者的用户uid
     */
    private String uid;
    /**
     * 主题贴的作者的用户euid
     */
    private String euid;
    /**
     * 主题贴的作者的用户昵称
     */
    private String username;
    /**
     * 主题贴的作者的用户头像地址
     */
    private String avatar;

    /**
     * 作者荣誉名称
     */
    private String davName;
    /**
     * 作者荣誉颜色
     */
    private String davColor;
    /**
     * 作者荣誉标
     */
    private String davImg;

    /**
     * Ranking object built by Gson from the JSON ranking value; it stays null when that key is
     * absent.
     */
    private Ranking ranking;

    //图片的数组
    private List<NormalImgItem> images;

    /**
     * After parse this holds either the JSON text or an empty string when the key is missing; an
     * instance made with the no-argument constructor starts with null.
     */
    private String isDynamic;


    /**
     * Positional constructor for all 25 fields. Unlike parse, it does not default isDynamic. It
     * stores the given images list reference itself, so later changes to that list show through
     * getImages and getImageSize.
     */
    public BbsThreadItemEntity(String tid, String subject, String summary, String dateline, String datelineStr, String viewsStr, String praiseStr, String shareStr, String repliesStr, String stamp, String isPraise, String threadType, String resolved, String province, String city, String uid, String euid, String username, String avatar, String davName, String davColor, String davImg, String isDynamic, Ranking ranking, List<NormalImgItem> images) {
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
        this.ranking = ranking;
        this.images = images;
    }

    /**
     * Leaves every field null; parse starts from this and fills only the keys the JSON contains.
     */
    public BbsThreadItemEntity() {

    }

    /**
     * Gives the base class the number of images. A null list, as when parse saw no images key,
     * counts as 0 instead of throwing.
     */
    @Override
    public int getImageSize() {
        return images == null ? 0 : images.size();
    }

    /**
     * Because the literal is on the left of equals, a null threadType falls through to 20 without
     * a NullPointerException; for example threadType "ask" gives 13, and "normal" or null gives
     * 20.
     */
    @Override
    public int getItemType() {
        // 求助贴为13，其余类型（包括normal）为20
        return "ask".equals(threadType) ? 13 : 20;
    }

    /**
     * Ignores its argument: the item type is always computed from threadType by getItemType, so
     * calling this changes nothing.
     */
    @Override
    public void setItemType(int itemType) {

    }

    /**
     * Serializable image entry holding img and type as Strings; parse creates each one with Gson
     * from an element of the images array.
     */
    public class NormalImgItem implements Serializable {

        /**
         * Explicit serialVersionUID, so Java serialization of image entries does not depend on a
         * computed class hash.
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

    /**
     * Builds an item from a thread JSONObject. A null input returns null rather than throwing, and
     * every key is optional. A JSONException from any read is not caught here, so it passes to the
     * caller and no partial item is returned.
     */
    public static BbsThreadItemEntity parse(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        // Starts empty, so every field whose key the JSON lacks stays null.
        BbsThreadItemEntity item = new BbsThreadItemEntity();
        // Each key is checked with has first, so a missing key is skipped instead of making
        // getString throw.
        if (json.has("tid")) {
            item.setTid(json.getString("tid"));
        }
        if (json.has("subject")) {
            item.setSubject(json.getString("subject"));
        }
        if (json.has("summary")) {
            item.setSummary(json.getString("summary"));
        }
        if (json.has("dateline")) {
            item.setDateline(json.getString("dateline"));
        }
        if (json.has("datelineStr")) {
            item.setDatelineStr(json.getString("datelineStr"));
        }
        if (json.has("viewsStr")) {
            item.setViewsStr(json.getString("viewsStr"));
        }
        if (json.has("praiseStr")) {
            item.setPraiseStr(json.getString("praiseStr"));
        }
        if (json.has("shareStr")) {
            item.setShareStr(json.getString("shareStr"));
        }
        if (json.has("repliesStr")) {
            item.setRepliesStr(json.getString("repliesStr"));
        }
        if (json.has("stamp")) {
            item.setStamp(json.getString("stamp"));
        }
        if (json.has("isPraise")) {
            item.setIsPraise(json.getString("isPraise"));
        }
        if (json.has("threadType")) {
            item.setThreadType(json.getString("threadType"));
        }
        if (json.has("resolved")) {
            item.setResolved(json.getString("resolved"));
        }
        if (json.has("province")) {
            item.setProvince(json.getString("province"));
        }
        if (json.has("city")) {
            item.setCity(json.getString("city"));
        }
        if (json.has("uid")) {
            item.setUid(json.getString("uid"));
        }
        if (json.has("euid")) {
            item.setEuid(json.getString("euid"));
        }
        if (json.has("username")) {
            item.setUsername(json.getString("username"));
        }
        if (json.has("avatar")) {
            item.setAvatar(json.getString("avatar"));
        }
        if (json.has("davName")) {
            item.setDavName(json.getString("davName"));
        }
        if (json.has("davColor")) {
            item.setDavColor(json.getString("davColor"));
        }
        if (json.has("davImg")) {
            item.setDavImg(json.getString("davImg"));
        }
        // A present images key always produces a non-null list, even for an empty array;
        // getImageSize then returns 0 from size() rather than from its null check.
        if (json.has("images")) {
            item.images = new ArrayList<>();
            // getJSONArray throws JSONException if the images value is not an array, and that
            // exception ends parse.
            JSONArray jsonArray = json.getJSONArray("images");
            if (jsonArray.length() > 0) {
                NormalImgItem normalImgItem = null;
                for (int i = 0; i < jsonArray.length(); i++) {
                    // The string form of each element is handed to Gson, which maps its img and
                    // type keys onto a NormalImgItem; a two-element array yields two entries in
                    // array order. A new Gson instance is created for each element.
                    normalImgItem = new Gson().fromJson(jsonArray.getString(i), NormalImgItem.class);
                    item.images.add(normalImgItem);
                }
            }
        }
        if (json.has("ranking")) {
            // The ranking value is read as a string and converted to Ranking by Gson; when the key
            // is absent, ranking stays null.
            item.setRanking(new Gson().fromJson(json.getString("ranking"), Ranking.class));
        }

        // Unlike the other fields, a missing isDynamic key becomes an empty string rather than
        // null.
        String isDynamic = json.has("isDynamic") ? json.getString("isDynamic") : "";
        item.setIsDynamic(isDynamic);

        return item;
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

    /**
     * threadType also drives getItemType, so changing it here changes the item's list view type,
     * for example from 20 to 13 when set to "ask".
     */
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

    /**
     * Returns the stored list itself, so a caller that adds to it changes what getImageSize
     * reports.
     */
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
}
