/*
 * Keys for a user-search entry; the values equal SearchModel's Content, CreateTime and Type.
 */
package com.fenrivo.generatorbbs.model;

public class SearchUserModel {

    public final static String COLUMN_CONTENT = "Content";
    public final static String COLUMN_CREATE_TIME = "CreateTime";
    public final static String COLUMN_TYPE = "Type";
}
