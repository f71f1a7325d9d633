/*
 * Keys for three list strings, plus a 24-hour cache expiry of 86,400,000 ms.
 */
package com.fenrivo.generatorbbs.model;

/**
 * Because it implements AbstractModelColumns, any constants that interface declares are also
 * reachable through this class.
 */
public class ThreadTypeOptionModel implements AbstractModelColumns {

	public final static String COLUMN_LOCATION_LIST_STRING = "LocationListStr";
	public final static String COLUMN_SALARY_LIST_STRING = "SalaryListStr";
	public final static String COLUMN_AGES_LIST_STRING = "AgesListStr";
	
	/**
     * 默认缓存过期时间，24小时
     */
    public final static long sDefaultCacheExpiredTime = 24 * 60 * 60 * 1000;
}
