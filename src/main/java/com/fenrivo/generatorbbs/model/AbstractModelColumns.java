package com.fenrivo.generatorbbs.model;

/**
 * Models that implement this inherit these names. Each value must equal the column spelling used
 * in the entity definitions.
 */
public interface AbstractModelColumns {

	/**
	 * The unique ID for a row.
	 * <P>Type: INTEGER (long)</P>
	 */
	public static final String COLUMN_ID = "_id";
	
	/**
	 * The timestamp of create time.
	 * <P>Type: INTEGER(long)</P>
	 */
	public static final String COLUMN_CREATE_TIME = "CreateTime";
	
	/**
	 * The Model's hit counts.
	 * <P>Type: INTEGER</P>
	 */
	public static final String COLUMN_HIT_COUNT = "HitCount";
}
