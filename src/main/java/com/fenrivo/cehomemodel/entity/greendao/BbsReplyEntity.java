/*
 * Holds one reply, comment or mention record as plain mutable fields: the replier, the content
 * replied to, the thread and comment authors, honor badge display values, and list paging values.
 * An instance is filled either by the all-arguments constructor or by the no-argument constructor
 * followed by setters. Neither path validates or converts anything, so every String field stays
 * null until assigned and dbCreateTime stays 0. No method derives one field from another, so code
 * that reads a record must decide which group of fields applies to it.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * 回复/评论/"@我的" 的实体
 */
public class BbsReplyEntity {


    /**
     * 总共
     */
    private String total;
    /**
     * 当前页
     */
    private String pageNo;
    /**
     * 回复人的名字
     */
    private String username;
    /**
     * 回复人的头像
     */
    private String avatar;
    /**
     * 自己的名字
     */
    private String selfname;
    /**
     * 回复内容
     */
    private String postContent;
    /**
     * 被回复人的名字
     */
    private String postUsername;
    /**
     * Identifier of the user whose post was replied to, kept as a String beside postUsername and
     * postAvatar; it is only stored and returned, never parsed.
     */
    private String postUid;
    /**
     * 被回复人的头像
     */
    private String postAvatar;


    // 下面字段是当type为"comment" 被评论内容
    /**
     * 帖子的名字
     */
    private String threadSubject;
    /**
     * 帖子的作者的名字
     */
    private String threadAuthor;
    /**
     * 帖子的作者的头像
     */
    private String authorAvatar;
    /**
     * 评论别人的内容
     */
    private String commentContent;
    /**
     * 评论别人的用户名
     */
    private String commentAuthor;
    /**
     * 评论别人的头像
     */
    private String commentAuthorAvatar;

    /**
     * 帖子作者id
     */
    private String threadAuthorid;

    /**
     * 评论人id
     */
    private String commentAuthorid;

    /**
     * ac 等于comment的话，这个actionUid是comment的id
     * 如果是其他消息类型的话，这个actionUid是thread的id
     */
    private String actionUid;
    /**
     * 创建时间
     */
    private long dbCreateTime;

    /**
     * Thread id as a String, stored apart from actionUid; nothing in this class keeps the two
     * consistent.
     */
    private String tid;

    /**
     * Post id stored exactly as given; like tid it is never parsed, so any text passed in is
     * returned unchanged.
     */
    private String pid;

    //荣誉板块字段
    private String davColor,davImg,davName,threadType;

    /**
     * Accessor for isDynamic, which is declared further down; field order inside a Java class does
     * not affect access, so this getter works even though the field comes after it.
     */
    public String getIsDynamic() {
        return isDynamic;
    }

    public void setIsDynamic(String isDynamic) {
        this.isDynamic = isDynamic;
    }

    /**
     * Kept as a String rather than a boolean, so callers compare its text; it is null until the
     * constructor or setIsDynamic assigns it.
     */
    private String isDynamic;

    /**
     * Positional constructor taking all 26 fields in declaration order, with dbCreateTime the only
     * long, at position 19. The other 25 parameters are all Strings, so swapping two of them still
     * compiles; when a field is added or moved, check every call against this signature.
     */
    public BbsReplyEntity(String total, String pageNo, String username, String avatar, String selfname, String postContent, String postUsername, String postUid, String postAvatar, String threadSubject, String threadAuthor, String authorAvatar, String commentContent, String commentAuthor, String commentAuthorAvatar, String threadAuthorid, String commentAuthorid, String actionUid, long dbCreateTime, String tid, String pid, String davColor, String davImg, String davName, String threadType, String isDynamic) {
        this.total = total;
        this.pageNo = pageNo;
        this.username = username;
        this.avatar = avatar;
        this.selfname = selfname;
        this.postContent = postContent;
        this.postUsername = postUsername;
        this.postUid = postUid;
        this.postAvatar = postAvatar;
        this.threadSubject = threadSubject;
        this.threadAuthor = threadAuthor;
        this.authorAvatar = authorAvatar;
        this.commentContent = commentContent;
        this.commentAuthor = commentAuthor;
        this.commentAuthorAvatar = commentAuthorAvatar;
        this.threadAuthorid = threadAuthorid;
        this.commentAuthorid = commentAuthorid;
        this.actionUid = actionUid;
        // The only primitive assignment; as a long it cannot be null and stays 0 when an instance
        // is built with the no-argument constructor instead.
        this.dbCreateTime = dbCreateTime;
        this.tid = tid;
        this.pid = pid;
        this.davColor = davColor;
        this.davImg = davImg;
        this.davName = davName;
        this.threadType = threadType;
        this.isDynamic = isDynamic;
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

    /**
     * Returns the creation time exactly as stored; no unit conversion or formatting is applied
     * here.
     */
    public long getDbCreateTime() {
        return dbCreateTime;
    }

    public void setDbCreateTime(long dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    /**
     * Returns actionUid unchanged; which kind of id it holds depends on the record, and nothing in
     * this class checks or records that kind.
     */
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

    public String getCommentAuthorAvatar() {
        return commentAuthorAvatar;
    }

    public void setCommentAuthorAvatar(String commentAuthorAvatar) {
        this.commentAuthorAvatar = commentAuthorAvatar;
    }

    public String getCommentAuthor() {
        return commentAuthor;
    }

    public void setCommentAuthor(String commentAuthor) {
        this.commentAuthor = commentAuthor;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public String getThreadAuthor() {
        return threadAuthor;
    }

    public void setThreadAuthor(String threadAuthor) {
        this.threadAuthor = threadAuthor;
    }

    public String getThreadSubject() {
        return threadSubject;
    }

    public void setThreadSubject(String threadSubject) {
        this.threadSubject = threadSubject;
    }

    /**
     * Leaves every String field null and dbCreateTime at 0, for code that fills the record
     * afterwards through the setters.
     */
    public BbsReplyEntity() {

    }


    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public String getSelfname() {
        return selfname;
    }

    public void setSelfname(String selfname) {
        this.selfname = selfname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Paging values are stored on each record as Strings. Neither pageNo nor total is parsed here,
     * so a non-numeric value only fails where a caller converts it to a number.
     */
    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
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

    /**
     * threadType is assigned together with davColor, davImg and davName in the constructor, but no
     * method here reads it to choose anything.
     */
    public String getThreadType() {
        return threadType;
    }

    public void setThreadType(String threadType) {
        this.threadType = threadType;
    }

    public String getPostUsername() {
        return postUsername;
    }

    public void setPostUsername(String postUsername) {
        this.postUsername = postUsername;
    }

    public String getPostUid() {
        return postUid;
    }

    public void setPostUid(String postUid) {
        this.postUid = postUid;
    }

    public String getPostAvatar() {
        return postAvatar;
    }

    public void setPostAvatar(String postAvatar) {
        this.postAvatar = postAvatar;
    }
}
