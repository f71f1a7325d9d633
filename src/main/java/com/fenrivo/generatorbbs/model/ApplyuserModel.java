package com.fenrivo.generatorbbs.model;

/**
 * Column names only, with no cache expiry and no inherited _id or CreateTime constants.
 */
public class ApplyuserModel {

	/**
	 * The user name
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_NAME = "Name";
	
	/**
	 * The user mobile.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_MOBILE = "Mobile";
	
	/**
	 * The user address.
	 * <P>Type: TEXT</P>
	 */
	public static final String COLUMN_ADDRESS = "Address";
}
