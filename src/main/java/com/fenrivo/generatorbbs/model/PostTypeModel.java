/*
 * Keys for a post-type record, plus a seven-day cache expiry in milliseconds: 7*24*60*60*1000 =
 * 604,800,000.
 */
package com.fenrivo.generatorbbs.model;

public class PostTypeModel {

	public final static String COLUMN_TYPE_ID = "TypeId";
	public final static String COLUMN_TYPE_NAME = "TypeName";
	public final static String COLUMN_FID = "Fid";

	/**
     * 默认缓存过期时间，7天
     */
    public final static long sDefaultCacheExpiredTime = 7 * 24 * 60 * 60 * 1000;
}
