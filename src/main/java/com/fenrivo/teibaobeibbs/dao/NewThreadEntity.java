/*
 * Holds one row of thread data as eighteen boxed fields, read and written through plain getters
 * and setters. NewThreadEntityDao builds instances with the full constructor, or fills them
 * through the setters, and reads the getters when binding insert values. Every field is a wrapper
 * type, so a SQL NULL column can stay null instead of being forced to 0. The id field is the table
 * key: it is null until an insert assigns it.
 */
package com.fenrivo.teibaobeibbs.dao;

/**
 * Entity mapped to table "NEW_THREAD_ENTITY".
 */
public class NewThreadEntity {

    /**
     * Null until the DAO writes back the inserted row id. A null id also makes the insert let
     * SQLite pick the key.
     */
    private Long id;
    /**
     * Integer fields are read with getInt and written with bindLong, so they round-trip through
     * INTEGER columns.
     */
    private Integer Tid;
    private String Title;
    private String Url;
    private String Author;
    private Integer AuthorId;
    /**
     * Kept as Long, unlike most numeric fields here, and read with getLong.
     */
    private Long Dateline;
    private Integer Views;
    private Integer Replies;
    /**
     * Held as Integer, not boolean, to match the INTEGER column it is stored in.
     */
    private Integer HasPic;
    private Integer IsDigest;
    private Integer Original;
    private String ForumName;
    private Integer ForumId;
    private Integer ForumTodayPost;
    private Integer ForumThreads;
    /**
     * Stored in a TEXT column like the other String fields.
     */
    private String ForumIcon;
    /**
     * A Long, read with getLong. It is the last column in the table's order.
     */
    private Long CreateTime;

    /**
     * Leaves every field null. readEntity with an existing instance can fill such an object
     * afterwards.
     */
    public NewThreadEntity() {
    }

    /**
     * Sets only the key and leaves all other fields null.
     */
    public NewThreadEntity(Long id) {
        this.id = id;
    }

    /**
     * The parameters follow the table's column order, id through CreateTime.
     * NewThreadEntityDao.readEntity depends on this order, so reordering parameters puts values
     * into the wrong fields without any compile error wherever two adjacent parameters share a
     * type.
     */
    public NewThreadEntity(Long id, Integer Tid, String Title, String Url, String Author, Integer AuthorId, Long Dateline, Integer Views, Integer Replies, Integer HasPic, Integer IsDigest, Integer Original, String ForumName, Integer ForumId, Integer ForumTodayPost, Integer ForumThreads, String ForumIcon, Long CreateTime) {
        this.id = id;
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
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    /**
     * Also called by the DAO after an insert to store the generated row id.
     */
    public void setId(Long id) {
        this.id = id;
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

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
