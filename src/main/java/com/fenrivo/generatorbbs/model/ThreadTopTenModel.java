/*
 * Keys for a thread in a top-ten list, sharing its thread and forum keys with ThreadModel. It also
 * sets a one-hour cache expiry of 60*60*1000 = 3,600,000 ms.
 */
package com.fenrivo.generatorbbs.model;

public class ThreadTopTenModel {
    public final static String COLUMN_TID = "Tid";
    public final static String COLUMN_URL = "Url";
    public final static String COLUMN_TITLE = "Title";
    public final static String COLUMN_AUTHOR = "Author";
    public final static String COLUMN_AUTHORID = "AuthorId";
    public final static String COLUMN_DATELINE = "Dateline";
    public final static String COLUMN_REPLIES = "Replies";
    public final static String COLUMN_VIEWS = "Views";
    public final static String COLUMN_ORIGINAL = "Original";
    public final static String COLUMN_FORUM_ID = "ForumId";
    public final static String COLUMN_FORUM_NAME = "ForumName";
    public final static String COLUMN_FORUM_ICON = "ForumIcon";
    public final static String COLUMN_FORUM_THREADS = "ForumThreads";
    public final static String COLUMN_FORUM_TODAY_POST = "ForumTodayPost";
    public final static String COLUMN_HAS_PIC = "HasPic";
    public final static String COLUMN_TOTAL_PAGE_NUM = "TotalPageNum";
    public final static String COLUMN_IS_DIGEST = "IsDigest";
    /**
     * Value is lowercase "type", and the name marks it as PARAM rather than COLUMN. It is the only
     * key in this class whose value is not also a ThreadModel key.
     */
    public final static String COLUMN_PARAM_TYPE = "type";

    /**
     * 默认缓存过期时间，一小时
     */
    public final static long sDefaultCacheExpiredTime = 60 * 60 * 1000;
}
