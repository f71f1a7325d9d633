package com.fenrivo.generatorbbs.model;

/**
 * This class contains basic instances of Gold Coin Rank.
 */
public class CoinRankModel {

	/**
	 * The user's rank
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_RANK = "Rank";
	
	/**
	 * The author's uid.
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_UID = "Uid";
	
	/**
	 * The author's name.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_USER_NAME = "UserName";
	
	/**
	 * The user's gold coin
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_COIN = "Coin";
	
	/**
	 * The user's sign in count
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_SIGN_COUNT = "SignCount";
	
	/**
	 * The Start time of the rank
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_START_TIME = "StartTime";
	
	/**
	 * The End time of the rank
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_END_TIME = "EndTime";
	
	/**
	 * Default cache expired time.
	 */
	public static final long sDefaultCacheExpiredTime = 86400000L;
}
