/*
 * Keys for a stuck thread: a Stick key, the forum and thread ids, the thread's details and its
 * HasPic and IsDigest flags. It also sets a one-minute cache expiry of 60,000 ms. It has none of
 * the Forum* keys that ThreadModel and ThreadTopTenModel declare.
 */
package com.fenrivo.generatorbbs.model;

public class ThreadStickModel {
    public final static String COLUMN_STICK = "Stick";
    public final static String COLUMN_FID = "Fid";
    public final static String COLUMN_TID = "Tid";
    public final static String COLUMN_URL = "Url";
    public final static String COLUMN_TITLE = "Title";
    public final static String COLUMN_AUTHOR = "Author";
    public final static String COLUMN_AUTHORID = "AuthorId";
    public final static String COLUMN_DATELINE = "Dateline";
    public final static String COLUMN_REPLIES = "Replies";
    public final static String COLUMN_VIEWS = "Views";
    public final static String COLUMN_HAS_PIC = "HasPic";
    public final static String COLUMN_IS_DIGEST = "IsDigest";

    /**
     * 默认缓存过期时间，1分钟
     */
    public final static long sDefaultCacheExpiredTime = 1 * 60 * 1000;
}
