/*
 * Keys for a thread in history, giving the thread's fields first and then its forum's fields.
 * Every value here also appears in ThreadModel. Unlike SearchResultThreadModel, it has Original
 * and no TotalCount. It declares no cache expiry.
 */
package com.fenrivo.generatorbbs.model;

public class ThreadHistoryModel {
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
    public final static String COLUMN_IS_DIGEST = "IsDigest";
}
