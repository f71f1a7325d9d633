/*
 * Holds one praise or reply message entry: answer and post content, question and thread subjects
 * and authors, several id strings, paging values, display fields and an isDynamic marker. Every
 * value passes through the setters and the 27-argument constructor unchanged. All fields except
 * dbCreateTime are Strings, so pageNo and total must be parsed before they can be used as numbers.
 * The no-argument constructor leaves every String null and dbCreateTime at 0.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * 系统消息赞和回复
 */
public class BbsPraiseEntity {
    private String ansContent;

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    /**
     * Declared after its accessors, but the constructor still takes it second, right after
     * ansContent, matching the field order below.
     */
    private String authorAvatar;
    /**
     * Independent of authorAvatar; nothing links the two, so each must be set on its own.
     */
    private String avatar;
    private String postContent;
    private String quesAuthor;
    private String quesSubject;
    private String selfname;
    private String threadAuthor;
    private String threadSubject;
    private String title;
    private String type;
    private String username;
    /**
     * pageNo and total are Strings here, unlike the int total in the club list entity, so paging
     * arithmetic needs an explicit parse.
     */
    private String pageNo;
    private String total;
    private long dbCreateTime;
    /**
     * The id fields from threadAuthorid through aid are all unchecked text, so any of them may be
     * null or empty and is returned as given.
     */
    private String threadAuthorid;
    private String commentAuthorid;
    private String actionUid;
    private String tid;
    private String pid;
    private String qid;
    private String aid;
    //头衔
    private String davColor;
    private String davImg;
    private String davName;
    private String tag;
    //回复是否是动态
    private String isDynamic;


    /**
     * Returns the stored text; any test of what it means is the caller's.
     */
    public String getIsDynamic() {
        return isDynamic;
    }

    public void setIsDynamic(String isDynamic) {
        this.isDynamic = isDynamic;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getActionUid() {
        return actionUid;
    }

    public void setActionUid(String actionUid) {
        this.actionUid = actionUid;
    }

    public String getCommentAuthorid() {
        return commentAuthorid;
    }

    public void setCommentAuthorid(String commentAuthorid) {
        this.commentAuthorid = commentAuthorid;
    }

    public String getThreadAuthorid() {
        return threadAuthorid;
    }

    public void setThreadAuthorid(String threadAuthorid) {
        this.threadAuthorid = threadAuthorid;
    }

    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    /**
     * Returns total as text, not as a number.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Returns pageNo as text; no default page is applied when it is null.
     */
    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThreadSubject() {
        return threadSubject;
    }

    public void setThreadSubject(String threadSubject) {
        this.threadSubject = threadSubject;
    }

    public String getThreadAuthor() {
        return threadAuthor;
    }

    public void setThreadAuthor(String threadAuthor) {
        this.threadAuthor = threadAuthor;
    }

    public String getSelfname() {
        return selfname;
    }

    public void setSelfname(String selfname) {
        this.selfname = selfname;
    }

    public String getQuesSubject() {
        return quesSubject;
    }

    public void setQuesSubject(String quesSubject) {
        this.quesSubject = quesSubject;
    }

    public String getQuesAuthor() {
        return quesAuthor;
    }

    public void setQuesAuthor(String quesAuthor) {
        this.quesAuthor = quesAuthor;
    }

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAnsContent() {
        return ansContent;
    }

    public void setAnsContent(String ansContent) {
        this.ansContent = ansContent;
    }

    public String getDavName() {
        return davName;
    }

    public void setDavName(String davName) {
        this.davName = davName;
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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Assigns all 27 arguments in field order. The only long, dbCreateTime, is the 15th, and the
     * 26 Strings around it accept a swapped neighbour without a compile error.
     */
    public BbsPraiseEntity(String ansContent, String authorAvatar, String avatar,
                           String postContent, String quesAuthor, String quesSubject,
                           String selfname, String threadAuthor, String threadSubject,
                           String title, String type, String username, String pageNo,
                           String total, long dbCreateTime, String threadAuthorid,
                           String commentAuthorid, String actionUid, String tid, String pid,
                           String qid, String aid, String davColor, String davImg,
                           String davName, String tag, String isDynamic) {
        this.ansContent = ansContent;
        this.authorAvatar = authorAvatar;
        this.avatar = avatar;
        this.postContent = postContent;
        this.quesAuthor = quesAuthor;
        this.quesSubject = quesSubject;
        this.selfname = selfname;
        this.threadAuthor = threadAuthor;
        this.threadSubject = threadSubject;
        this.title = title;
        this.type = type;
        this.username = username;
        this.pageNo = pageNo;
        this.total = total;
        this.dbCreateTime = dbCreateTime;
        this.threadAuthorid = threadAuthorid;
        this.commentAuthorid = commentAuthorid;
        this.actionUid = actionUid;
        this.tid = tid;
        this.pid = pid;
        this.qid = qid;
        this.aid = aid;
        this.davColor = davColor;
        this.davImg = davImg;
        this.davName = davName;
        this.tag = tag;
        this.isDynamic = isDynamic;
    }

    /**
     * Leaves every String null and dbCreateTime at 0.
     */
    public BbsPraiseEntity() {
    }

}
