/*
 * Keys for a user's profile (id, name, group, avatar, focus, thread count, province, city, coin
 * and creation time), plus a ThreadListStr key.
 */
package com.fenrivo.generatorbbs.model;

public class UserInfoAndThreadModel {

	public final static String COLUMN_UID  = "Uid";
	public final static String COLUMN_USER_NAME  = "UserName";
	/**
	 * Value is "Group", while PostDetailModel's COLUMN_GROUP is "GroupName".
	 */
	public final static String COLUMN_GROUP = "Group";
	public final static String COLUMN_AVATAR = "Avatar";
	public final static String COLUMN_FOCUS = "Focus";
	public final static String COLUMN_THREAD_NUM = "ThreadNum";
	public final static String COLUMN_PROVINCE = "Province";
	public final static String COLUMN_CITY = "City";
	public final static String COLUMN_COIN = "Coin";
	public final static String COLUMN_CREATED = "Created";
	public final static String COLUMN_THREAD_LIST_STR = "ThreadListStr";
}
