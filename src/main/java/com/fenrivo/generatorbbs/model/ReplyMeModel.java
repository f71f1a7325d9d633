/*
 * Keys for one reply record, covering the reply itself, the post it quotes, its floor and page,
 * and the author's group title and avatar. It also sets a one-minute cache expiry of 60,000 ms.
 */
package com.fenrivo.generatorbbs.model;

public class ReplyMeModel {

	public final static String COLUMN_RID = "Rid";
	public final static String COLUMN_TID = "Tid";
	public final static String COLUMN_PID = "Pid";
	public final static String COLUMN_AUTHOR_NAME = "AuthorName";
	public final static String COLUMN_AUTHOR_ID = "AuthorId";
	public final static String COLUMN_DATELINE = "Dateline";
	public final static String COLUMN_MESSAGE = "Message";
	public final static String COLUMN_QUOTE_MSG = "QuoteMsg";
	public final static String COLUMN_QUOTE_DATE = "QuoteDate";
	public final static String COLUMN_QUOTE_UID = "QuoteUid";
	/**
	 * Value is "QuoteUser", while PostDetailModel uses "Quoteuser", so the two keys are different
	 * strings.
	 */
	public final static String COLUMN_QUOTE_USER = "QuoteUser";
	public final static String COLUMN_REPLY_FLOOR = "ReplyFloor";
	public final static String COLUMN_REPLY_PAGE = "ReplyPage";
	public final static String COLUMN_GROUP_TITLE = "GroupTitle";
	public final static String COLUMN_THEME_NAME = "ThemeName";
	public final static String COLUMN_AVATAR = "Avatar";
	
	/**
     * 默认缓存过期时间，1分钟
     */
    public final static long sDefaultCacheExpiredTime = 1 * 60 * 1000;
}
