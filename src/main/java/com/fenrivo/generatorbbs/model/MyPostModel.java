package com.fenrivo.generatorbbs.model;

/**
 * This class contains all my posted threads's basic information.
 */
public class MyPostModel {
	
	/**
	 * The thread's tid.
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_TID = "Tid";
	
	/**
	 * The thread's title. 
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_TITLE = "Title";

	/**
	 * The thread's url 
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_URL = "Url";
	
	/**
	 * The user who push the thread 
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_AUTHOR = "Author";
	
	/**
	 * The user's Authorid who push the thread 
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_AUTHORID = "AuthorId";
	
	/**
	 * The time that the thread pushed
	 * <P>Type: INTEGER(long)</P>
	 */
	public static final String COLUMN_DATELINE = "Dateline";
	
	/**
	 * The Views's count
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_VIEWS = "Views";
	
	/**
	 * The Replies's count
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_REPLIES = "Replies";
	
	/**
	 * Whether the thread has Pic
	 * <P>Type: INTEGER(boolean)</P>
	 */
	public static final String COLUMN_HAS_PIC = "HasPic";
	
	/**
	 * Whether the thread has been digist
	 * <P>Type: INTEGER(boolean)</P>
	 */
	public static final String COLUMN_IS_DIGEST = "IsDigest";

	/**
	 * The name of forum where the thread belongs to.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_THEME_NAME = "ThemeName";
	
	/**
	 * Default cache expired time.
	 */
	public static final long sDefaultCacheExpiredTime = 86400000L;
}
