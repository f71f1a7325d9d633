/*
 * Holds one row of the digest thread table: the thread's id, title, link, author, counters and
 * flags, the forum it belongs to with that forum's counts and icon, two parameter strings and a
 * creation time. Every field is a boxed type, so any column can be null, and the class is only
 * constructors plus plain getters and setters, with no checks or derived values.
 */
package com.fenrivo.teibaobeibbs.dao;

public class DigestEntity {

    /**
     * Stays null after the no-argument constructor; callers set it through setId or a constructor.
     */
    private Long id;
    private Integer Tid;
    private String Title;
    private String Url;
    private String Author;
    private Integer AuthorId;
    private Long Dateline;
    /**
     * Views and Replies are Integer, so unboxing them into int arithmetic throws
     * NullPointerException for a row where they were never set.
     */
    private Integer Views;
    private Integer Replies;
    private Integer HasPic;
    /**
     * HasPic, IsDigest and Original are stored as Integer rather than Boolean, so callers compare
     * numbers and have to handle null as well.
     */
    private Integer IsDigest;
    private Integer Original;
    private String ForumName;
    private Integer ForumId;
    private Integer ForumTodayPost;
    private Integer ForumThreads;
    private String ForumIcon;
    /**
     * ParamFilter and ParamType are kept with each row as plain strings; nothing in this class
     * checks or interprets them.
     */
    private String ParamFilter;
    private String ParamType;
    private Long CreateTime;

    /**
     * Leaves every field null, including id; callers fill the object through the setters.
     */
    public DigestEntity() {
    }

    /**
     * Sets only the key, with every other column null.
     */
    public DigestEntity(Long id) {
        this.id = id;
    }

    /**
     * Assigns the arguments in parameter order. Many neighbouring parameters share a type (Views,
     * Replies, HasPic, IsDigest and Original are all Integer), so two swapped arguments still
     * compile and silently land in the wrong columns.
     */
    public DigestEntity(Long id, Integer Tid, String Title, String Url, String Author, Integer AuthorId, Long Dateline, Integer Views, Integer Replies, Integer HasPic, Integer IsDigest, Integer Original, String ForumName, Integer ForumId, Integer ForumTodayPost, Integer ForumThreads, String ForumIcon, String ParamFilter, String ParamType, Long CreateTime) {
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
        this.ParamFilter = ParamFilter;
        this.ParamType = ParamType;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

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

    public String getParamFilter() {
        return ParamFilter;
    }

    public void setParamFilter(String ParamFilter) {
        this.ParamFilter = ParamFilter;
    }

    public String getParamType() {
        return ParamType;
    }

    public void setParamType(String ParamType) {
        this.ParamType = ParamType;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    /**
     * CreateTime changes only through this setter or the full constructor; nothing in the class
     * fills it in automatically.
     */
    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
