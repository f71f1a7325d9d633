package com.fenrivo.generatorbbs.model;

/**
 * This class contains basic data of the conversation between you and your chatting host.
 */
public class MyLetterModel {

	/**
	 * The chat message id
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_PMID= "Pmid";
	
	/**
	 * The uid of the sender
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_USER_ID = "UserId";
	
	/**
	 * The message content of the letter
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_MESSAGE = "Message";
	
	/**
	 * the message is new or not
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_IS_NEW = "IsNew";
	
	/**
	 * the sender's name 
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_USER_NAME = "UserName";
	
	/**
	 * the sender's Avatar 
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_AVATAR = "Avatar";
	
	/**
	 * the posted time 
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_DATELINE = "Dateline";
	
	/**
	 * Default cache expired time.
	 */
	public static final long sDefaultCacheExpiredTime = 60000L;
}
