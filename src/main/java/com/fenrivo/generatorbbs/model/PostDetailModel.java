/*
 * Holds the string keys for a post-detail record as public compile-time constants, with no
 * instance state or behavior, so callers name a key by constant rather than repeating the literal.
 * Java inlines compile-time constants into each class that reads them, so a changed value takes
 * effect only in dependents that are recompiled.
 */
package com.fenrivo.generatorbbs.model;

public class PostDetailModel {
    public final static String COLUMN_TID = "Tid";
    public final static String COLUMN_FID = "Fid";
    public final static String COLUMN_PID = "Pid";

    public final static String COLUMN_TITLE = "Title";
    public final static String COLUMN_THREAD_URL = "ThreadUrl";

    public final static String COLUMN_DATE_LINE = "DateLine";
    public final static String COLUMN_AUTHOR_ID = "AuthorId";
    public final static String COLUMN_FNAME = "Fname";
    public final static String COLUMN_DIGEST = "Digest";
    /**
     * Value is lowercase "first", unlike the capitalised keys around it; keep the exact case when
     * changing it.
     */
    public final static String COLUMN_FIRST = "first";
    public final static String COLUMN_GROUP = "GroupName";
    public final static String COLUMN_TOTAL_PAGE = "TotalPage";
    public final static String COLUMN_PARAM_AUTHOR_ID = "ParamAuthorId";
    public final static String COLUMN_POST_URL = "PostUrl";
    public final static String COLUMN_AVATAR = "Avatar";
    public final static String COLUMN_AUTHOR = "Author";
    public final static String COLUMN_MESSAGE = "Message";
    public final static String COLUMN_QUOTEMSG = "QuoteMsg";
    public final static String COLUMN_QUOTEUSER = "Quoteuser";
    public final static String COLUMN_FLOOR = "Floor";


    public final static String COLUMN_REPLIES = "Replies";
    public final static String COLUMN_VIEWS = "Views";
    public final static String COLUMN_FAVOR = "Favor";
}
