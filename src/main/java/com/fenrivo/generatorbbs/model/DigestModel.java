package com.fenrivo.generatorbbs.model;

/**
 * This class contains all daily digest's thread's information.
 */
public class DigestModel {
	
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
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_HAS_PIC = "HasPic";
	
	/**
	 * Whether the thread has been digist
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_IS_DIGEST = "IsDigest";

	/**
	 * Whether the thread has original title
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_ORIGINAL = "Original";
	
	/**
	 * The forum's name.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_FORUM_NAME = "ForumName";
	
	/**
	 * The forum's fid.
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_FORUM_ID = "ForumId";
	
	/**
	 * The forum description icon.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_FORUM_ICON = "ForumIcon";
	
	/**
	 * The forum's posts.
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_FORUM_TODAY_POST = "ForumTodayPost";
	
	/**
	 * The forum's threads count.
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_FORUM_THREADS = "ForumThreads";
	
	/**
	 * The parameters which will be use to get the list.
	 * Type:TEXT
	 */
	public static final String COLUMN_PARAM_TYPE = "ParamType";
	
	/**
	 * The paramters's value which will be use to get the list.
	 * Type:TEXT
	 */
	public static final String COLUMN_PARAM_FILTER = "ParamFilter";
	
	/**
	 * Default cache expired time.
	 */
	public static final long sDefaultCacheExpiredTime = 3600000L;
}
