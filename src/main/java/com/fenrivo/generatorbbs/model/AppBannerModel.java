package com.fenrivo.generatorbbs.model;

/**
 * This class contains basic instances of app banner.
 */
public class AppBannerModel implements AbstractModelColumns{

	/**
	 * The apps banner pic.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_PIC = "Pic";
	
	/**
	 * The apps banner link address.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_LINK = "Link";
	
	/**
	 * Default cache expired time.
	 */
	public static final long sDefaultCacheExpiredTime = 86400000L;
}
