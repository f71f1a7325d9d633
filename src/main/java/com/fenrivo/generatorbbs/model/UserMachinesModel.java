/*
 * Keys for a Machines list and for the Name, Iid, Pid, Pname and SortLetters fields, plus a
 * one-day cache expiry of 86,400,000 ms.
 */
package com.fenrivo.generatorbbs.model;

public class UserMachinesModel {

	public final static String COLUMN_MACHINES_LIST = "Machines";
	
	public final static String COLUMN_NAME = "Name";
	/**
	 * The constant is named COLUMN_ID but its value is "Iid".
	 */
	public final static String COLUMN_ID = "Iid";
	public final static String COLUMN_PID = "Pid";
	public final static String COLUMN_PNAME = "Pname";
	public final static String COLUMN_SORTLETTERS = "SortLetters";

	/**
     * 默认缓存过期时间,1天
     */
    public final static long sDefaultCacheExpiredTime = 24 * 60 * 60 * 1000;
}
