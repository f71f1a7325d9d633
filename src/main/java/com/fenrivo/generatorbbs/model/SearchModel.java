/*
 * Keys for a saved search entry: its id, type, content and creation time.
 */
package com.fenrivo.generatorbbs.model;

public class SearchModel {

    public final static String COLUMN_SID = "Sid";
    public final static String COLUMN_TYPE = "Type";
    public final static String COLUMN_CONTENT = "Content";
    public final static String COLUMN_CREATE_TIME = "CreateTime";
}
