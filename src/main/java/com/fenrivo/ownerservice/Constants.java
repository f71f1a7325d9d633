/*
 * Shared constants: intent extra keys, event-bus tags, index-letter labels, id markers, database
 * file names and a server flag.
 */
package com.fenrivo.ownerservice;

import android.content.Context;

public class Constants {

	public static final String OWNERRECORDPAY_ENTITY = "ownerrecordpayentity";

	public static String TYPE_LIST = "type_list";

	public static String WORK_TYPE = "work_type";

	public static String JOB_RESUME_WORKTYPE = "job_resume_worktype";

	public static String FROME = "from";

	public static String REFRESH_SUPPLY_LIST = "owner_refresh_commonlist";
	/**
	 * Event-bus tag; posting a Boolean on it makes the income list screen reload its entries from
	 * the server.
	 */
	public static String REFRESH_INCOME_LIST = "owner_refresh_incomelist";

	//commonlist 刷新返回list存在的对象
	public static String REFRESH_SUPPLY_ENTITY = "refresh_supply_entity";
	/**
	 * Event-bus tag on which the income list screen posts the entry the user tapped, just before
	 * it closes.
	 */
	public static String REFRESH_INCOME_ENTITY = "refresh_income_entity";

	/**
	 * 值传递打开或关闭
	 */
	public static final String INTENT_DRAWER_BUS_OPEN_TAG = "DrawerBusOpenTag";
	public static final String INTENT_DRAWER_BUS_CLOSE_TAG = "DrawerBusCloseTag";
	/**
	 * 值传递选中对象
	 */
	public static final String INTENT_DRAWER_SELECTED_TAG = "DrawerSelectedTag";

	/**
	 * 热门标识
	 */
	public static final String SHOW_LETTER_HOT = "热";
	/**
	 * 全部标识
	 */
	public static final String SHOW_LETTER_ALL = "全";

	public static final String PARENT_ID = "-1";

	public static final String UNLIMITE_ID = "0";



	public static final String TARGET_DB = "target.db";

	public static final String TEMP_DB = "temp.bak";


	public static final boolean RELEASE_SERVER = true;


	private Context context = null;

}
