package com.fenrivo.generatorbbs.model;

/**
 * This class contains all instances including Provinces, Cities and Districts..
 */
public class AllCitiesModel {

	/**
	 * The name of province, city, district
	 * <P>Type: TEXT</P>
	 */
	public static final String COLOMN_NAME = "Name";
	
	/**
	 * The sort letter of province, city, district
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_LETTER = "Letter";
}
