/*
 * Keys for one thread in a search result, covering the thread's fields, its forum's fields and a
 * total count. It also sets a one-minute cache expiry of 60,000 ms. Most of these values equal the
 * matching keys in ThreadModel and ThreadHistoryModel.
 */
package com.fenrivo.generatorbbs.model;

public class SearchResultThreadModel {
    public final static String COLUMN_TID = "Tid";
    public final static String COLUMN_URL = "Url";
    public final static String COLUMN_TITLE = "Title";
    public final static String COLUMN_AUTHOR = "Author";
    public final static String COLUMN_AUTHORID = "AuthorId";
    public final static String COLUMN_DATELINE = "Dateline";
    public final static String COLUMN_REPLIES = "Replies";
    public final static String COLUMN_VIEWS = "Views";
    public final static String COLUMN_FORUM_ID = "ForumId";
    public final static String COLUMN_FORUM_NAME = "ForumName";
    public final static String COLUMN_FORUM_ICON = "ForumIcon";
    public final static String COLUMN_FORUM_THREADS = "ForumThreads";
    public final static String COLUMN_FORUM_TODAY_POST = "ForumTodayPost";
    public final static String COLUMN_HAS_PIC = "HasPic";
    /**
     * TotalCount appears in no other thread-list model class here; ThreadModel and
     * ThreadTopTenModel use TotalPageNum instead.
     */
    public final static String COLUMN_TOTAL_COUNT = "TotalCount";
    public final static String COLUMN_IS_DIGEST = "IsDigest";

    /**
     * 默认缓存过期时间，一分钟
     */
    public final static long sDefaultCacheExpiredTime = 1 * 60 * 1000;
}
