package com.fenrivo.generatorbbs.model;

/**
 * This class contains basic information of a user who is near to you.
 */
public class NearbyModel {

	/**
	 * The user's id
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_NID = "Nid";
	
	/**
	 * The user's name
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_USERNAME = "Username";
	
	/**
	 * The user's location
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_LOCATION = "Location";
	
	/**
	 * The user's distance from you
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_DISTANCE = "Distance";
	
	/**
	 * The user's avatar
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_AVATAR = "Avatar";
	
	/**
	 * Default cache expired time
	 */
	public static final long sDefaultCacheExpiredTime = 180000L;
}
