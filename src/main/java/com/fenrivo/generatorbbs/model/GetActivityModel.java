package com.fenrivo.generatorbbs.model;

/**
 * This class contains basic instances of activities.
 */
public class GetActivityModel {

	/**
	 * The apps adv pic.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_PIC = "Pic";
	
	/**
	 * The activity subject.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_SUBJECT = "Subject";
	
	/**
	 * The activity time.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_TIME = "Time";
	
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
