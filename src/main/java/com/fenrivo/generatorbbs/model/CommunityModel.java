package com.fenrivo.generatorbbs.model;

/**
 * This class contains all threads's community information.
 */
public class CommunityModel {
	
	/**
	 * The thread's content.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_CONTENT = "Content";
	
	/**
	 * The user who push it.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_AUTHOR = "Author";

	/**
	 * The thread's post location 
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_LOCATION = "Location";
	
	/**
	 * The user's avatar who push the thread 
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_AVATAR = "Avatar";
	
	/**
	 * The user's Authorid who push the thread 
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_AUTHORID = "Authorid";
	
	/**
	 * The time that the thread pushed
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_DATELINE = "Dateline";
	
	/**
	 * The Replies's count
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_REPLY = "Reply";
	
	/**
	 * The Comment's count
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_COMMENT = "Comment";
	
	/**
	 * The Focus's count
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_FOCUS = "Focus";
	
	/**
	 * The Images
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_IMAGES = "Images";
	
	/**
	 * The CommunityId
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_COMMUNITYID = "CommunityId";
	
	/**
	 * The Groupid
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_GROUPID = "Groupid";
	
	/**
	 * The Grgoup
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_GROUP = "Grgoup";
	
	/**
	 * whether the image filed has data
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_MORE = "More";
	
	/**
	 * Default cache expired time.
	 */
	public static final long sDefaultCacheExpiredTime = 1000L;
}
