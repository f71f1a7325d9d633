/*
 * Holds one row of the THREAD_ENTITY table as 23 nullable fields, filled either through the full
 * constructor or one field at a time through the setters, the two ways ThreadEntityDao reads rows
 * back. Every field uses a wrapper type, so a missing value is null. ThreadEntityDao's bindValues
 * leaves a null unbound so it is stored as NULL, and its readEntity turns a NULL back into null.
 * The class does no checking or conversion: getters return and setters store values exactly as
 * given.
 */
package com.fenrivo.teibaobeibbs.dao;

/**
 * Entity mapped to table THREAD_ENTITY.
 */
public class ThreadEntity {

    /**
     * Stays null until it is set by hand, loaded by readEntity, or filled by
     * ThreadEntityDao.updateKeyAfterInsert with the new row id after an insert.
     */
    private Long id;
    private Integer Fid;
    private Integer PostTypeId;
    private String ThreadOrderBy;
    private Integer Digest;
    private Integer Tid;
    private String Title;
    private String Url;
    private String Author;
    private Integer AuthorId;
    /**
     * Dateline and CreateTime are the only Long fields besides id, and ThreadEntityDao reads them
     * with getLong. The other numeric fields are Integer and are read with getInt.
     */
    private Long Dateline;
    private Integer Views;
    private Integer Replies;
    private Integer HasPic;
    private Integer IsDigest;
    private Integer Original;
    private String ForumName;
    private Integer ForumId;
    private Integer ForumTodayPost;
    private Integer ForumThreads;
    private String ForumIcon;
    private Integer TotalPageNum;
    private Long CreateTime;

    /**
     * Leaves every field null, ready for ThreadEntityDao's in-place readEntity to overwrite
     * through the setters.
     */
    public ThreadEntity() {
    }

    /**
     * Sets only the key and leaves all other fields null.
     */
    public ThreadEntity(Long id) {
        this.id = id;
    }

    /**
     * Parameter order follows the column offsets 0 to 22 that ThreadEntityDao.readEntity passes
     * positionally. Many neighbours share a type, such as Views and Replies, so reordering them
     * would swap values silently instead of failing to compile.
     */
    public ThreadEntity(Long id, Integer Fid, Integer PostTypeId, String ThreadOrderBy, Integer Digest, Integer Tid, String Title, String Url, String Author, Integer AuthorId, Long Dateline, Integer Views, Integer Replies, Integer HasPic, Integer IsDigest, Integer Original, String ForumName, Integer ForumId, Integer ForumTodayPost, Integer ForumThreads, String ForumIcon, Integer TotalPageNum, Long CreateTime) {
        this.id = id;
        this.Fid = Fid;
        this.PostTypeId = PostTypeId;
        this.ThreadOrderBy = ThreadOrderBy;
        this.Digest = Digest;
        this.Tid = Tid;
        this.Title = Title;
        this.Url = Url;
        this.Author = Author;
        this.AuthorId = AuthorId;
        this.Dateline = Dateline;
        this.Views = Views;
        this.Replies = Replies;
        this.HasPic = HasPic;
        this.IsDigest = IsDigest;
        this.Original = Original;
        this.ForumName = ForumName;
        this.ForumId = ForumId;
        this.ForumTodayPost = ForumTodayPost;
        this.ForumThreads = ForumThreads;
        this.ForumIcon = ForumIcon;
        this.TotalPageNum = TotalPageNum;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    /**
     * Also called by ThreadEntityDao.updateKeyAfterInsert and by readEntity. Setting null before
     * an insert lets SQLite assign the key.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Integer getFid() {
        return Fid;
    }

    public void setFid(Integer Fid) {
        this.Fid = Fid;
    }

    public Integer getPostTypeId() {
        return PostTypeId;
    }

    public void setPostTypeId(Integer PostTypeId) {
        this.PostTypeId = PostTypeId;
    }

    public String getThreadOrderBy() {
        return ThreadOrderBy;
    }

    public void setThreadOrderBy(String ThreadOrderBy) {
        this.ThreadOrderBy = ThreadOrderBy;
    }

    public Integer getDigest() {
        return Digest;
    }

    public void setDigest(Integer Digest) {
        this.Digest = Digest;
    }

    public Integer getTid() {
        return Tid;
    }

    public void setTid(Integer Tid) {
        this.Tid = Tid;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String Author) {
        this.Author = Author;
    }

    public Integer getAuthorId() {
        return AuthorId;
    }

    public void setAuthorId(Integer AuthorId) {
        this.AuthorId = AuthorId;
    }

    public Long getDateline() {
        return Dateline;
    }

    public void setDateline(Long Dateline) {
        this.Dateline = Dateline;
    }

    public Integer getViews() {
        return Views;
    }

    public void setViews(Integer Views) {
        this.Views = Views;
    }

    public Integer getReplies() {
        return Replies;
    }

    public void setReplies(Integer Replies) {
        this.Replies = Replies;
    }

    public Integer getHasPic() {
        return HasPic;
    }

    public void setHasPic(Integer HasPic) {
        this.HasPic = HasPic;
    }

    public Integer getIsDigest() {
        return IsDigest;
    }

    public void setIsDigest(Integer IsDigest) {
        this.IsDigest = IsDigest;
    }

    public Integer getOriginal() {
        return Original;
    }

    public void setOriginal(Integer Original) {
        this.Original = Original;
    }

    public String getForumName() {
        return ForumName;
    }

    public void setForumName(String ForumName) {
        this.ForumName = ForumName;
    }

    public Integer getForumId() {
        return ForumId;
    }

    public void setForumId(Integer ForumId) {
        this.ForumId = ForumId;
    }

    public Integer getForumTodayPost() {
        return ForumTodayPost;
    }

    public void setForumTodayPost(Integer ForumTodayPost) {
        this.ForumTodayPost = ForumTodayPost;
    }

    public Integer getForumThreads() {
        return ForumThreads;
    }

    public void setForumThreads(Integer ForumThreads) {
        this.ForumThreads = ForumThreads;
    }

    public String getForumIcon() {
        return ForumIcon;
    }

    public void setForumIcon(String ForumIcon) {
        this.ForumIcon = ForumIcon;
    }

    public Integer getTotalPageNum() {
        return TotalPageNum;
    }

    public void setTotalPageNum(Integer TotalPageNum) {
        this.TotalPageNum = TotalPageNum;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    /**
     * Like every setter here, stores the value without checks. Null is allowed and is written as a
     * NULL column on insert.
     */
    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
