package com.fenrivo.generatorbbs.model;

/**
 * This class contains basic data of the followers and fans user of which.
 */
public class FocusUserModel {

	/**
	 * The user's uid.
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_UID = "Uid";
	
	/**
	 * The user's name.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_USERNAME = "UserName";
	
	/**
	 * The type of the user.(followers or fans)
	 * <P>Type: INTEGER(boolean)</P>
	 */
	public static final String COLUMN_TYPE = "Type";
	
	/**
	 * The user's avatar address.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_AVATAR = "Avatar";
	
	/**
	 * A submodel of followers and fans models which indicates whether
	 * each other is follower and fan or not.
	 * <P>Type: INTEGER(boolean)</P>
	 */
	public static final String COLUMN_EACH = "Each";
	
	/**
	 * A submodel of selecting the Model.{@link #COLUMN_LETTER} indicates which letter of the 
	 * user's name is, such as A/B/C..., or others
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_LETTER = "Letter";
	
	/**
	 * The user followed datetime.
	 * <P>Type: INTEGER(long)</P>
	 */
	public static final String COLUMN_DATELINE = "DateLine";
	
	/**
	 * Default cache expired time.
	 */
	public static final long sDefaultCacheExpiredTime = 600000L;
}
