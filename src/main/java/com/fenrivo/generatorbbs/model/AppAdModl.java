package com.fenrivo.generatorbbs.model;

/**
 * Gets COLUMN_ID, COLUMN_CREATE_TIME and COLUMN_HIT_COUNT from AbstractModelColumns. Unlike
 * AppBannerModel, it defines no cache expiry.
 */
public class AppAdModl implements AbstractModelColumns{

	/**
	 * The apps adv pic.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_PIC = "Pic";
	
	/**
	 * The apps adv position.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_PLACE = "Place";
	
	/**
	 * The apps adv show time.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_SHOW_TIME = "ShowTime";
	
	/**
	 * The apps adv link address.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_LINK = "Link";
}
