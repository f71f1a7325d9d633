package com.fenrivo.generatorbbs.model;

/**
 * This class contains instances of my replies on the thread.
 */
public class MyReplyModel {
	
	/**
	 * The thread's ID
	 * <P>Type: INTEGER</P>
	 * */
	public static final String COLUMN_TID = "Tid";
	
	/**
	 * The thread's title.
	 * <P>Type: TEXT</P>
	 * */
	public static final String COLUMN_THEME = "Theme";
	
	/**
	 * The post ID.
	 * <P>Type: INTEGER</P>
	 * */
	public static final String  COLUMN_PID = "Pid";
	
	/**
	 * The post message.
	 * <P>Type: TEXT</P>
	 * */
	public static final String COLUMN_MESSAGE = "Message";
	
	/**
	 * The count of replies.
	 * <P>Type: INTEGER</P>
	 * */
	public static final String COLUMN_REPLIES = "Replies";
	
	/**
	 * The replied time.
	 * <P>Type: TEXT</P>
	 * */
	public static final String COLUMN_DATELINE = "Dateline";
	
	/**
	 * The uid of the author who published the post.
	 * <P>Type: INTEGER</P>
	 * */
	public static final String COLUMN_AUTHOR_ID = "AuthorId";
	
	/**
	 * The name of the author who published the post.
	 * <P>Type: TEXT</P>
	 * */
	public static final String COLUMN_AUTHOR_NAME = "AuthorName";
	
	/**
	 * ocmmit quoted on which post's floor
	 * <P>Type: INTEGER</P>
	 * */
	public static final String COLUMN_REPLY_FLOOR = "ReplyFloor";
	
	/**
	 * ocmmit quoted on which post's floor in which page
	 * <P>Type: INTEGER</P>
	 * */
	public static final String COLUMN_REPLY_PAGE = "ReplyPage";
	
	/**
	 * The name of the user who was quoted in replying post
	 * <P>Type: TEXT</P>
	 * */
	public static final String COLUMN_QUOTE_USER = "QuoteUser";
	
	/**
	 * The uid of the user who was quoted in replying post
	 * <P>Type: INTEGER</P>
	 * */
	public static final String COLUMN_QUOTE_UID = "QuoteUid";
	
	/**
	 * The content of the replying post
	 * <P>Type: TEXT</P>
	 * */
	public static final String COLUMN_QUOTE_MSG = "QuoteMsg";
	
	
	/**
	 * Default cache expired time.
	 */
	public static final long sDefaultCacheExpiredTime = 86400000L;
}
