/*
 * Keys for a forum entry, covering parent, name, description, icon, counts, display order, title
 * flag and type list, plus a one-day expiry of 24*60*60*1000 = 86,400,000 ms. The product is
 * computed in int before widening to long. It fits now, but 25 days or more would exceed the int
 * range.
 */
package com.fenrivo.generatorbbs.model;

public class SendPostTypeModel {

	public final static String COLUMN_FID = "Fid";
    public final static String COLUMN_FUP = "Fup";
    public final static String COLUMN_NAME = "Name";
    public final static String COLUMN_DESCRIPTION = "Description";
    public final static String COLUMN_ICON = "Icon";
    public final static String COLUMN_THREADS = "Threads";
    public final static String COLUMN_POSTS = "Posts";
    public final static String COLUMN_TODAY_POSTS = "TodayPosts";
    public final static String COLUMN_DISPLAY_ORDER = "DisplayOrder";
    public final static String COLUMN_IS_TITLE = "IsTitle";
    public final static String COLUMN_TYPE_LIST = "TypeList";
    
    /**
     * 默认缓存过期时间，1天
     */
    public final static long sDefaultCacheExpiredTime = 24 * 60 * 60 * 1000;
}
