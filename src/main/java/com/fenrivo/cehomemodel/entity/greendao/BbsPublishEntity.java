/*
 * Describes one item of a publish form, with text, paths, an image state, type codes and a video
 * count kept in private fields behind plain accessors. The 12-argument constructor covers every
 * field except videoNum, which is set only through its setter.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "BBS_PUBLISH_ENTITY" (fields as its callers use them).
 */
public class BbsPublishEntity {

    private String itemTypeStr;
    private String desc;
    /**
     * The field is mPath but its accessors are getMPath and setMPath, so a JavaBean lookup sees
     * the property as MPath.
     */
    private String mPath;
    /**
     * imageState and itemType are plain ints that start at 0; nothing here limits their range.
     */
    private int imageState;
    private int itemType;
    private String thumPath;
    /**
     * digest, img, url, hint and tags are independent strings with no checks; tags is a single
     * String, not a collection.
     */
    private String digest;
    /**
     * fildId keeps its spelling as it stands, and its accessors getFildId and setFildId use the
     * same spelling.
     */
    private String fildId;
    private String img;
    private String url;
    private String hint;
    private String tags;
    /** 视频条目里的视频个数 */
    private int videoNum;

    public BbsPublishEntity() {
    }

    /**
     * videoNum is not a parameter, so an entity built here has videoNum 0 until setVideoNum is
     * called.
     */
    public BbsPublishEntity(String itemTypeStr, String desc, String mPath, int imageState, int itemType, String thumPath, String digest, String fildId, String img, String url, String hint, String tags) {
        this.itemTypeStr = itemTypeStr;
        this.desc = desc;
        this.mPath = mPath;
        this.imageState = imageState;
        this.itemType = itemType;
        this.thumPath = thumPath;
        this.digest = digest;
        this.fildId = fildId;
        this.img = img;
        this.url = url;
        this.hint = hint;
        this.tags = tags;
    }

    public String getItemTypeStr() {
        return itemTypeStr;
    }

    public void setItemTypeStr(String itemTypeStr) {
        this.itemTypeStr = itemTypeStr;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMPath() {
        return mPath;
    }

    public void setMPath(String mPath) {
        this.mPath = mPath;
    }

    public int getImageState() {
        return imageState;
    }

    public void setImageState(int imageState) {
        this.imageState = imageState;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getThumPath() {
        return thumPath;
    }

    public void setThumPath(String thumPath) {
        this.thumPath = thumPath;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getFildId() {
        return fildId;
    }

    public void setFildId(String fildId) {
        this.fildId = fildId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }


    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }
}
