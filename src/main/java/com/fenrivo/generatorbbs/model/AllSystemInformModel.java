package com.fenrivo.generatorbbs.model;

/**
 * Holds column names only and does not implement AbstractModelColumns, so it has no _id or
 * CreateTime constant. 60000L is 60 × 1000, one minute in milliseconds.
 */
public class AllSystemInformModel {

	/**
	 * The ID for a row.
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_SID = "Sid";
	
	/**
	 * The message type
	 *	<P>1:comment;2:recommend;3:follow</P>
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_TYPE = "Type";
	
	/**
	 * The author's avatar.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_AVATAR = "Avatar";
	
	/**
	 * The message content
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_MSG = "Message";
	
	/**
	 * The message date.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_DATELINE = "Dateline";
	
	/**
	 * New Message Flag.
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_NEW = "New";
	
	/**
	 * The subject of thread.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_SUB = "Sub";
	
	/**
	 * Default cache expired time.
	 */
	public static final long sDefaultCacheExpiredTime = 60000L;
}
