/*
 * Keys for a thread in a forum list: the thread's fields, its forum's fields, a sort-order key and
 * a post-type key. It also sets a five-minute cache expiry of 5*60*1000 = 300,000 ms. This is the
 * widest thread model here, and every key of ThreadHistoryModel and ThreadTopTenModel except
 * "type" also appears in it.
 */
package com.fenrivo.generatorbbs.model;

public class ThreadModel {

    public final static String COLUMN_TID = "Tid";
    public final static String COLUMN_FID = "Fid";
    public final static String COLUMN_URL = "Url";
    public final static String COLUMN_TITLE = "Title";

    public final static String COLUMN_DIGEST = "Digest";
    public final static String COLUMN_HAS_PIC = "HasPic";
    public final static String COLUMN_IS_DIGEST = "IsDigest";
    public final static String COLUMN_AUTHOR = "Author";
    public final static String COLUMN_AUTHORID = "AuthorId";

    public final static String COLUMN_DATELINE = "Dateline";
    public final static String COLUMN_REPLIES = "Replies";
    public final static String COLUMN_TOTAL_PAGE_NUM = "TotalPageNum";
    public final static String COLUMN_VIEWS = "Views";
    public final static String COLUMN_ORIGINAL = "Original";
    public final static String COLUMN_FORUM_ID = "ForumId";
    public final static String COLUMN_FORUM_NAME = "ForumName";
    public final static String COLUMN_FORUM_ICON = "ForumIcon";
    public final static String COLUMN_FORUM_THREADS = "ForumThreads";
    public final static String COLUMN_FORUM_TODAY_POST = "ForumTodayPost";
    /**
     * The constant is named ORDER_BY but its value is "ThreadOrderBy". Likewise COLUMN_TYPEID
     * holds "PostTypeId", so a value cannot be inferred from its constant name.
     */
    public final static String COLUMN_ORDER_BY = "ThreadOrderBy";
    public final static String COLUMN_TYPEID = "PostTypeId";
    


    /**
     * 默认缓存过期时间，5分钟
     */
    public final static long sDefaultCacheExpiredTime = 5 * 60 * 1000;
}
