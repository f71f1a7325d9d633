/*
 * Holds shared keys and literal values for the owner-service module: list selectors, refresh and
 * intent extra names, backup database file names and sentinel ids.
 */
package com.fenrivo.ownerservice;

import android.content.Context;

public class OwnerServiceConstants {
	private Context context = null;

	/**
	 * UNLIMITE_ID and PARENT_ID are different strings, "0" and "-1", though both are marked 不限, so
	 * code comparing ids must pick the one its data uses.
	 */
	public static final String UNLIMITE_ID = "0"; // 不限
	
	public static final String PARENT_ID = "-1"; // 不限

	/** 显示字母 */
	public static final String SHOW_LETTER_HOT = "热"; // 热

	public static final String SHOW_LETTER_ALL = "全"; // 全

	/** syn db */
	public static final String TEMP_DB = "temp.bak";// 创建备份数据库
	public static final String TARGET_DB = "target.db";// 待移动数据库

	// 获取类型列表常量
	public static String TYPE_LIST = "type_list"; // 类型
	/**
	 * Like TYPE_LIST and the keys below, this is not final and so not a compile-time constant; an
	 * assignment anywhere changes the key for every reader in the process.
	 */
	public static String WORK_TYPE = "work_type"; // 工种

	// 刷新列表切换的
	public static String REFRESH_INCOME_ENTITY = "refresh_income_entity";
	public static String REFRESH_INCOME_LIST =  "owner_refresh_incomelist";
	public static String REFRESH_SUPPLY_ENTITY = "refresh_supply_entity";
	public static String REFRESH_SUPPLY_LIST =  "owner_refresh_commonlist";
	
	public static String FROME =  "from"; 
	
	public static String JOB_RESUME_WORKTYPE =  "job_resume_worktype"; 
	
	/** class entity **/
	public static final String OWNERRECORDPAY_ENTITY = "ownerrecordpayentity"; // 支付实体

	/**
	 * 侧滑
	 */
	// 侧滑选中的tag
	public static final String INTENT_DRAWER_SELECTED_TAG = "DrawerSelectedTag";
	public static final String INTENT_DRAWER_BUS_OPEN_TAG = "DrawerBusOpenTag";
	public static final String INTENT_DRAWER_BUS_CLOSE_TAG = "DrawerBusCloseTag";
}
