/*
 * Carries one thread entry together with a total count, as a plain holder with no superclass. It
 * declares no constructor, so only the implicit no-argument one exists and every field starts at
 * null or 0. Most fields are public, so code can change them directly as well as through their
 * setters. image1 to image3, type1 to type3 and dbCreateTime are private and can only be reached
 * through their accessors. No method derives, converts or checks a value, so related fields can
 * disagree with each other.
 */
package com.fenrivo.cehomemodel.entity.greendao;

import java.util.List;

/**
 * 标签帖数据模型
 */

public class BbsTagThreadListBean {
    /**
     * Because these fields are public, a write can skip the setter. Putting logic in a setter
     * would therefore not catch every change.
     */
    public String tid;//帖子id
    public String title;//帖子标题
    public String summary;//帖子介绍
    public String threadUrl;//帖子跳转地址

    /**
     * Each counter has a separate text field (replies and repliesStr, views and viewsStr, praise
     * and praiseStr, share and shareStr), and nothing derives one from the other. Setting replies
     * to "12" leaves repliesStr as it was.
     */
    public String replies;//'回复数,
    public String repliesStr;//'回复字符串',
    public String views;//'浏览数,
    public String viewsStr;//'浏览字符串,
    /**
     * type is independent of type1 to type3, and nothing here copies between them.
     */
    public String type;
    /**
     * The image list and the image1 to image3 slots are filled separately. Setting a three-element
     * list leaves image1 still null.
     */
    public List<String> image;
    /**
     * Unlike the fields above, these are private, so they can only be reached through getImage1,
     * setImage1 and the matching accessors.
     */
    private String image1 ;
    private String image2 ;
    private String image3 ;
    private String type1 ;
    private String type2;
    private String type3;

    /**
     * Boxed Integer, so it is null until set. Unboxing it to int in that state throws a
     * NullPointerException. Its accessor is spelled getImagesize, not getImageSize as in the other
     * entities here.
     */
    public Integer imagesize;
    public String uid;//'用户编号',
    public String username;//'用户名称,
    public String avatar;//'用户头像,
    /**
     * Both time values are Strings. Neither is computed from the other, and nothing parses either
     * one.
     */
    public String datelineStr;//'时间'
    public String dateline;//'时间戳',
    public String praise;//'点赞数,',
    public String praiseStr;
    public String stamp;//'版主图标',

    public String lv;//'用户等级',
    public String honor;//'用户头衔'
    public String davName;//谁的大v
    public String davImg;//大v头像
    public String davColor;//颜色
    /**
     * The only primitive among the stored fields, so it reads 0L after construction until it is
     * set.
     */
    private long dbCreateTime;
    public String clubName;
    public String tag;
    public String header;
    public String floor;
    public String fid;
    public String isPraise;//当前用户是否已赞过
    public String lastpost;//最后回复人
    public String shareStr;//分享字符串
    public String share;//分享数
    public String isDel;//是否删除
    public String issyn;//是否同步
    public String struct;//是否有结构化数据
    /**
     * The wildcard element type means code using this reference can read elements only as Object
     * and can add nothing but null.
     */
    public List<?> ugcVideo;

    /**
     * Boxed Integer, so a missing total is null rather than 0, and unboxing it then throws a
     * NullPointerException.
     */
    public Integer total;//主题标签下的总数

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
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

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getIsDel() {
        return isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getIssyn() {
        return issyn;
    }

    public void setIssyn(String issyn) {
        this.issyn = issyn;
    }

    public String getLastpost() {
        return lastpost;
    }

    public void setLastpost(String lastpost) {
        this.lastpost = lastpost;
    }

    public String getLv() {
        return lv;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public String getPraise() {
        return praise;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public String getPraiseStr() {
        return praiseStr;
    }

    public void setPraiseStr(String praiseStr) {
        this.praiseStr = praiseStr;
    }

    public String getReplies() {
        return replies;
    }

    public void setReplies(String replies) {
        this.replies = replies;
    }

    public String getRepliesStr() {
        return repliesStr;
    }

    public void setRepliesStr(String repliesStr) {
        this.repliesStr = repliesStr;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getShareStr() {
        return shareStr;
    }

    public void setShareStr(String shareStr) {
        this.shareStr = shareStr;
    }

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public String getStruct() {
        return struct;
    }

    public void setStruct(String struct) {
        this.struct = struct;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getThreadUrl() {
        return threadUrl;
    }

    public void setThreadUrl(String threadUrl) {
        this.threadUrl = threadUrl;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getViewsStr() {
        return viewsStr;
    }

    public void setViewsStr(String viewsStr) {
        this.viewsStr = viewsStr;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public Integer getImagesize() {
        return imagesize;
    }

    public void setImagesize(Integer imagesize) {
        this.imagesize = imagesize;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this
     * object's data too.
     */
    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getType1() {
        return type1;
    }

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getType2() {
        return type2;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getType3() {
        return type3;
    }

    public void setType3(String type3) {
        this.type3 = type3;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Returns the same list object that was last set, or null if none was set.
     */
    public List<?> getUgcVideo() {
        return ugcVideo;
    }

    /**
     * Accepts a list of any element type and keeps the reference as it is.
     */
    public void setUgcVideo(List<?> ugcVideo) {
        this.ugcVideo = ugcVideo;
    }
}
