/*
 * Holds one thread record as plain mutable fields. It is filled either all at once through the
 * full constructor, or field by field through setters after the no-argument constructor. Every
 * getter returns its field as stored and every setter overwrites it, with no checks, copies or
 * derived values. All fields but the favor flag are boxed types.
 */
package com.zalnevo.generator.entity;

public class BbsUserThreadEntity {


    /**
     * Parameters map one-to-one onto the fields, in the same order the fields are declared further
     * down. Most parameters differ from their fields only by capitalization, so the bare names on
     * the left resolve to the fields.
     */
    public BbsUserThreadEntity(Long id, Integer tid, String threadTitle, String threadUserStr, boolean threadFavor, String threadDateLine, String threadTypeId, String threadType, Integer threadViews, Integer threadReplies, Integer threadFavorite, String threadImageListStr,String threadStamp,String threadComment, String threadMore, String threadUrl,String threadPostDate, Long ModelCreateTime) {
        // The parameter id has the same name as the field, so this. is required; without it the
        // value would be assigned back to the parameter and the field would stay null.
        this.id = id;
        Tid = tid;
        ThreadTitle = threadTitle;
        ThreadUserStr = threadUserStr;
        ThreadFavor = threadFavor;
        ThreadDateLine = threadDateLine;
        ThreadTypeId = threadTypeId;
        ThreadType = threadType;
        ThreadViews = threadViews;
        ThreadReplies = threadReplies;
        ThreadFavorite = threadFavorite;
        ThreadImageListStr = threadImageListStr;
        ThreadStamp = threadStamp;
        ThreadComment = threadComment;
        ThreadMore = threadMore;
        ThreadUrl = threadUrl;
        ThreadPostDate = threadPostDate;
        // ModelCreateTime is spelled exactly like its field, so this. is needed here for the same
        // reason as with id.
        this.ModelCreateTime = ModelCreateTime;
    }

    /**
     * Leaves every boxed field null and the favor flag false until the setters fill them.
     */
    public BbsUserThreadEntity() {
    }

    public Long getModelCreateTime() {
        return ModelCreateTime;
    }

    public void setModelCreateTime(Long modelCreateTime) {
        ModelCreateTime = modelCreateTime;
    }

    public String getThreadPostDate() {
        return ThreadPostDate;
    }

    public void setThreadPostDate(String threadPostDate) {
        ThreadPostDate = threadPostDate;
    }

    public String getThreadUrl() {
        return ThreadUrl;
    }

    public void setThreadUrl(String threadUrl) {
        ThreadUrl = threadUrl;
    }

    public String getThreadMore() {
        return ThreadMore;
    }

    public void setThreadMore(String threadMore) {
        ThreadMore = threadMore;
    }

    public String getThreadComment() {
        return ThreadComment;
    }

    public void setThreadComment(String threadComment) {
        ThreadComment = threadComment;
    }

    public String getThreadStamp() {
        return ThreadStamp;
    }

    public void setThreadStamp(String threadStamp) {
        ThreadStamp = threadStamp;
    }

    public String getThreadImageListStr() {
        return ThreadImageListStr;
    }

    public void setThreadImageListStr(String threadImageListStr) {
        ThreadImageListStr = threadImageListStr;
    }

    /**
     * Like the other Integer getters, this can return null when the field was never set, and
     * unboxing that result into an int throws NullPointerException.
     */
    public Integer getThreadFavorite() {
        return ThreadFavorite;
    }

    public void setThreadFavorite(Integer threadFavorite) {
        ThreadFavorite = threadFavorite;
    }

    public Integer getThreadReplies() {
        return ThreadReplies;
    }

    public void setThreadReplies(Integer threadReplies) {
        ThreadReplies = threadReplies;
    }

    public Integer getThreadViews() {
        return ThreadViews;
    }

    public void setThreadViews(Integer threadViews) {
        ThreadViews = threadViews;
    }

    public String getThreadType() {
        return ThreadType;
    }

    public void setThreadType(String threadType) {
        ThreadType = threadType;
    }

    public String getThreadTypeId() {
        return ThreadTypeId;
    }

    public void setThreadTypeId(String threadTypeId) {
        ThreadTypeId = threadTypeId;
    }

    public String getThreadDateLine() {
        return ThreadDateLine;
    }

    public void setThreadDateLine(String threadDateLine) {
        ThreadDateLine = threadDateLine;
    }

    /**
     * Returns a primitive, so unlike the other getters it never yields null; an object built
     * without arguments reports false.
     */
    public boolean getThreadFavor() {
        return ThreadFavor;
    }

    public void setThreadFavor(boolean threadFavor) {
        ThreadFavor = threadFavor;
    }

    public String getThreadUserStr() {
        return ThreadUserStr;
    }

    public void setThreadUserStr(String threadUserStr) {
        ThreadUserStr = threadUserStr;
    }

    public String getThreadTitle() {
        return ThreadTitle;
    }

    public void setThreadTitle(String threadTitle) {
        ThreadTitle = threadTitle;
    }

    public Integer getTid() {
        return Tid;
    }

    public void setTid(Integer tid) {
        Tid = tid;
    }

    /**
     * id and Tid are separate fields with separate types and accessors, and nothing here keeps
     * them in step.
     */
    private Long id;
    private Integer Tid;
    private String ThreadTitle;
    private String ThreadUserStr;
    private boolean ThreadFavor;
    private String ThreadDateLine;
    private String ThreadTypeId;
    private String ThreadType;
    private Integer ThreadViews;
    private Integer ThreadReplies;
    private Integer ThreadFavorite;
    private String ThreadImageListStr;
    private String ThreadStamp;
    private String ThreadComment;
    private String ThreadMore;
    private String ThreadUrl;
    private String ThreadPostDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    /**
     * Declared apart from the other fields but handled the same way: stored and returned
     * unchanged, with no unit conversion.
     */
    private Long ModelCreateTime;
}
