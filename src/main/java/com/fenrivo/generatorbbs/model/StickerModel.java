/*
 * Keys for a sticker entry (id, name, picture, count and flag), plus a one-day cache expiry of
 * 86,400,000 ms.
 */
package com.fenrivo.generatorbbs.model;

public class StickerModel {

	public final static String COLUMN_SID = "Sid";
    public final static String COLUMN_NAME = "Name";
    public final static String COLUMN_PIC = "Pic";
    public final static String COLUMN_COUNT= "Count";
    public final static String COLUMN_FLAG = "Flag";
    /**
     * 默认缓存过期时间,1天
     */
    public final static long sDefaultCacheExpiredTime = 24 * 60 * 60 * 1000;
}
