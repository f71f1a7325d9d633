/*
 * Holds one cached answer entry: its text, up to four image strings with an image count, a like
 * count, the related question's subject, id and link, a floor value, a user id, the cache time and
 * a Long autoId. Values enter through setters or the sixteen-argument constructor and come back
 * unchanged. The class does not implement Serializable.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * 我的回答
 *
 */
public class PeopleAnsEntity {
    /*
    * db数据库自增长id
    * */
    private Long autoId;
    /*
    * 数据缓存创建时间
    * */
    private long dbCreateTime;
    /*
    * 评论图片长度
    * */
    private int imgSize;

    /*
    * 点赞数
    * */
    private int count;

    /**
     * Held as text; no parsing into a date happens in this class.
     */
    private String datelineStr;

    /*
    * 评论内容
    * */
    private String content;

    /**
     * A String id kept apart from the Long autoId; nothing here ties the two together.
     */
    private String id;

    /**
     * image through image3 are four separate slots. imgSize is a separate int, not derived from
     * how many slots are non-null, so imgSize 2 with all four set is accepted.
     */
    private String image;

    private String image1;

    private String image2;

    private String image3;

    private String quesSubject;

    /**
     * Kept independent of appQuesUrl; changing one leaves the other as it was.
     */
    private String qid;

    /*
    * 楼层
    * */
    private String floor;
    /*
    * 问题链接
    * */
    private String appQuesUrl;
    /*
    * 帖子详情所需用户id
    * */
    private String uid;

    public String getAppQuesUrl() {
        return appQuesUrl;
    }

    public void setAppQuesUrl(String appQuesUrl) {
        this.appQuesUrl = appQuesUrl;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getQuesSubject() {
        return quesSubject;
    }

    public void setQuesSubject(String quesSubject) {
        this.quesSubject = quesSubject;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDatelineStr() {
        return datelineStr;
    }

    public void setDatelineStr(String datelineStr) {
        this.datelineStr = datelineStr;
    }

    /**
     * count and imgSize are primitive ints, so both read 0 after the empty constructor.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getImgSize() {
        return imgSize;
    }

    public void setImgSize(int imgSize) {
        this.imgSize = imgSize;
    }

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    /**
     * A boxed Long, null unless set, while dbCreateTime is a primitive long that defaults to 0.
     */
    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Parameters match field order, ending with uid. The four image Strings sit side by side, so
     * passing them in another order compiles and swaps the stored slots.
     */
    public PeopleAnsEntity(Long autoId, long dbCreateTime, int imgSize, int count, String datelineStr, String content, String id, String image, String image1, String image2, String image3, String quesSubject, String qid, String floor, String appQuesUrl, String uid) {
        this.autoId = autoId;
        this.dbCreateTime = dbCreateTime;
        this.imgSize = imgSize;
        this.count = count;
        this.datelineStr = datelineStr;
        this.content = content;
        this.id = id;
        this.image = image;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.quesSubject = quesSubject;
        this.qid = qid;
        this.floor = floor;
        this.appQuesUrl = appQuesUrl;
        this.uid = uid;
    }

    public PeopleAnsEntity() {
    }
}
