package com.fenrivo.generatorbbs.model;

/**
 * This class contains basic instances of user's messages.
 */
public class MsgCenterModel {
	
	/**
	 * Count of system message.
	 * <P>INTEGER</P>
	 */
	public static final String COLUMN_SYSTEM_NUM = "SystemNum";
	
	/**
	 * Content of system message.
	 * <P>TEXT</P>
	 */
	public static final String COLUMN_SYSTEM_MSG = "SystemMsg";
	
	/**
	 * Count of reply message.
	 * <P>TEXT</P>
	 */
	public static final String COLUMN_REPLY_NUM = "ReplyNum";
	
	/**
	 * List of Reply Message.
	 * <P>TEXT</P>
	 */
	public static final String COLUMN_REPLY_MSG = "ReplyMsg";
	
	/**
	 * Count of private message.
	 * <P>TEXT</P>
	 */
	public static final String COLUMN_PRIVATE_MSG_NUM = "PrivateMsgNum";
	
	/**
	 * List of private message.
	 * <P>TEXT</P>
	 */
	public static final String COLUMN_PRIVATE_MSG_LIST = "PrivateMsgList";
	
	/**
	 * Count of administrator private message.
	 * <P>TEXT</P>
	 */
	public static final String COLUMN_ADMIN_NUM = "AdminNum";
	
	/**
	 * List of administrator private 
	 * <P>TEXT</P>
	 */
	public static final String COLUMN_ADMIN_MSG = "AdminMsg";
	
	/**
	 * Default cache expired time.
	 */
	public static final long sDefaultCacheExpiredTime = 60000L;
}
