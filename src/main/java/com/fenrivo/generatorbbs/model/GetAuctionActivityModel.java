package com.fenrivo.generatorbbs.model;

/**
 * Column names for auction activity rows. Its cache expiry, 86400000L, is 24 × 60 × 60 × 1000, one
 * day in milliseconds.
 */
public class GetAuctionActivityModel {

	/**
	 * The apps adv pic.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_PIC = "Pic";
	
	/**
	 * The name.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_NAME = "Name";
	
	/**
	 * The category.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_CATEGORY = "Category";
	
	/**
	 * The location.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_LOCATION = "Location";
	
	/**
	 * The Time.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_TIME = "Time";
	
	/**
	 * The status.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_STATUS = "Status";
	
	/**
	 * The brand.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_BRAND = "Brand";
	
	/**
	 * The apps adv link address.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_LINK = "Link";
	
	/**
	 * Default cache expired time.
	 */
	public static final long sDefaultCacheExpiredTime = 86400000L;
}
