package com.fenrivo.generatorbbs.model;

/**
 * This class contains basic instances of user's private message.
 */
public class ChatMsgModel {

	/**
	 * The user's UID
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_UID = "Uid";
	
	/**
	 * The user's name.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_USERNAME = "UserName";
	
	/**
	 * The user's avatar.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_AVATAR = "Avatar";
	
	/**
	 * The user you talk with's UID
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_TO_UID = "ToUid";
	
	/**
	 * message content
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_MESSAGE = "Message";
	
	/**
	 * the message generated time
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_DATELINE = "Dateline";
	
	/**
	 * whether the message is sent from you or the specified user whose uid is same with {@link #COLUMN_TO_UID}
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_IS_RECIEVE = "IsRevieve";
	
	/**
	 * the message send status
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_SEND_STATUS = "SendStatus";
}
