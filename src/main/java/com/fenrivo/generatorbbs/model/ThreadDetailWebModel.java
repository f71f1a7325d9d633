/*
 * Keys for a thread's detail page: title, total pages, thread URL, the Favor key and share text
 * and link. Separate keys cover the author page count and author URL. It also sets a one-minute
 * cache expiry of 60,000 ms.
 */
package com.fenrivo.generatorbbs.model;

public class ThreadDetailWebModel {

    public final static String COLUMN_TID = "Tid";
    public final static String COLUMN_TITLE = "Title";
    public final static String COLUMN_TOTAL_PAGE_AUTHOR = "TotalPageAuthor";
    public final static String COLUMN_FAVOR = "Favor";
    public final static String COLUMN_SHARE_CONTENT = "ShareContent";
    public final static String COLUMN_SHARE_URL= "ShareUrl";
    public final static String COLUMN_TOTAL_PAGE = "TotalPage";
    public final static String COLUMN_THREAD_URL = "ThreadUrl";
    public final static String COLUMN_THREAD_URL_AUTHOR = "ThreadUrlAuthor";

    /**
     * 默认缓存过期时间，一分钟
     */
    public final static long sDefaultCacheExpiredTime = 1 * 60 * 1000;
}
