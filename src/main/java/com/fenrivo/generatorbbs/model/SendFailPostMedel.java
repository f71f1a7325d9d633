/*
 * Keys for a post whose sending failed: its id, forum, type, title, body, image list and user.
 */
package com.fenrivo.generatorbbs.model;

public class SendFailPostMedel {

    public final static String COLUMN_FAIL_ID = "FailId";
    public final static String COLUMN_FID = "Fid";
    /**
     * Value is "FName", not the "Fname" used in PostDetailModel.
     */
    public final static String COLUMN_FNAME = "FName";
    public final static String COLUMN_TYPE_NAME = "TypeName";
    public final static String COLUMN_TYPE_ID = "TypeId";
    public final static String COLUMN_POST_TITLE = "PostTitle";
    public final static String COLUMN_POST_CONTEXT = "PostContext";
    public final static String COLUMN_IMAGE_LIST = "ImageList";
    public final static String COLUMN_USER_ID = "UserId";
}
