/*
 * Keys for a forum entry in a history log: id, icon, counts and title.
 */
package com.fenrivo.generatorbbs.model;

public class ThreadHistoryLogModel {
    public final static String COLUMN_FID = "Fid";
    /**
     * Value is lowercase "icon", unlike the capitalised keys beside it.
     */
    public final static String COLUMN_ICON = "icon";
    public final static String COLUMN_THREADS = "Threads";
    public final static String COLUMN_TOADYPOSTS = "ToadyPosts";
    public final static String COLUMN_TITLE = "Title";
}
