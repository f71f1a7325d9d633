/*
 * Keys for a progress record, plus a ten-minute cache expiry: 10*60*1000 = 600,000 milliseconds.
 */
package com.fenrivo.generatorbbs.model;

public class ProgressModel {

	public final static String COLUMN_PID = "Pid";
	public final static String COLUMN_STATUS = "Status";
	public final static String COLUMN_COMPANY = "Company";
	public final static String COLUMN_COMPANY_EN = "Companyen";
	public final static String COLUMN_EXPRESSNUMBER = "Expressnumber";
	public final static String COLUMN_APPLYSTICKER = "Applysticker";
	/**
	 * The constant is named ORDERNUMMBER while its value is "Ordernumber", so refer to it by the
	 * constant exactly as written.
	 */
	public final static String COLUMN_ORDERNUMMBER = "Ordernumber";
	public final static String COLUMN_DATELINE = "Dateline";

	/**
     * 默认缓存过期时间，10分钟
     */
    public final static long sDefaultCacheExpiredTime = 10 * 60 * 1000;
}
