/*
 * Three keys for a province entry: its id, its name and its city list.
 */
package com.fenrivo.generatorbbs.model;

public class ProvinceAndCityModel {

	/**
	 * Value is "PId", not the "Pid" used by other classes in this package.
	 */
	public final static String COLUMN_PID = "PId";
	public final static String COLUMN_PROVINCE_NAME = "ProvinceName";
	public final static String COLUMN_CITY_LIST = "CityList";
	
}
