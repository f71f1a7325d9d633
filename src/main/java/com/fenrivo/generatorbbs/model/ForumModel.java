package com.fenrivo.generatorbbs.model;

/**
 * This class contains all instances of forum which can shows forums, subforums and categories on the UI.
 */
public class ForumModel {
	
	/**
	 * The unique ID for a row.
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_FID = "Fid";
	
	/**
	 * The name of forum.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_NAME = "Name";
	
	/**
	 * This identifies whether the forum is a subforum or a regular forum or a category.
	 * <P>0:category;1:forum;2:sub-forum;</P>
	 * <P=Type: INTEGER</P>
	 */
	public static final String COLUMN_IS_TITLE = "IsTitle";
	
	/**
	 * The description icon of forum which maybe a vector graph
	 * <P=Type: TEXT</P>
	 */
	public static final String COLUMN_ICON = "Icon";

	/**
	 * The display order
	 * <P=Type: INTEGER</P>
	 */
	public static final String COLUMN_DISPLAY_ORDER = "DisplayOrder";
	
	/**
	 * The introduction of forum.
	 * <P=Type: TEXT</P>
	 */
	public static final String COLUMN_DESCRIPTION = "Description";
	
	/**
	 * Where the forum or subforum belongs to.The value is zero if it's a top forum category.
	 * <P=Type: INTEGER</P>
	 */
	public static final String COLUMN_FUP = "Fup";
	
	/**
	 * the count of Posts of a forum or subforum
	 * <P=Type: INTEGER</P>
	 */
	public static final String COLUMN_POSTS = "Posts";
	
	/**
	 * the count of Threads of a forum or subforum
	 * <P=Type: INTEGER</P>
	 */
	public static final String COLUMN_THREADS = "Threads";
	
	/**
	 * the count of Today posts of a forum or subforum
	 * <P=Type: INTEGER</P>
	 */
	public static final String COLUMN_TODAY_POSTS = "TodayPosts";
	
	/**
	 * Default cache expired time.
	 */
	public static final long sDefaultCacheExpiredTime = 86400000L;
}
