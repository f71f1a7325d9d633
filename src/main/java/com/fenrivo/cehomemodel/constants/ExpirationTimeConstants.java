/*
 * Cache lifetimes in milliseconds, one per cached list or screen, each written as seconds
 * multiplied by 1000.
 */
package com.fenrivo.cehomemodel.constants;

public class ExpirationTimeConstants {
    /**
     * 缓存过期时间
     */
    //论坛顶部十条数据缓存过期时间  10分钟
    public static final long THREAD_TOP_TEN_EXPIRATION_TIME = 60 * 10 * 1000;

    //论坛新贴缓存过期时间 10分钟
    public static final long THREAD_NEW_THREAD_EXPIRATION_TIME = 60 * 10 * 1000;

    //论坛板块缓存过期时间
    public static final Long THREAD_FORUM_EXPIRATION_TIME = 60 * 60 * 24 * 1000L;

    public static final long BBS_MY_FAVOR_TIME = 60 * 10 * 1000;

    /**
     * 60*60*24*1000 = 86,400,000, computed in int and well within range.
     */
    public static final long BBS_FORUM_TYPE_LIST_TIME = 60 * 60 * 24 * 1000;

    public static final long QA_MY_MESSAGE_TIME_OUT = 60*3 * 1000;

    public static final long JOB_LIST_LIST_TIME = 60*3 * 1000;

    public static final long BBS_MESSAGE_LIST_TIME = 60*3 * 1000;

    public static final long SIGN_IN_TIME_OUT = 0;

    public static final long MY_RECOMMEND_TIME_OUT = 60*10 * 1000;

    /**
     * 60*60*24*5*1000 = 432,000,000 ms, or five days. The int product stays under
     * Integer.MAX_VALUE (about 2.1 billion), but about five times that would overflow before
     * widening to long.
     */
    public static final long CATEGORY_TIME_OUT = 60*60*24*5 * 1000;

    public static final long BBS_OTHER_USER_CENTER_LIST_TIME = 60*3 * 1000;

    public static final long SHARE_RANKING_LIST_TIME_OUT = 0;

    public static final long NEW_HOME_CLUB_LIST_TIME_OUT = 60*3 * 1000;

    public static final long NEW_HOME_TIME_OUT = 60*5 * 1000;

    public static final long MINI_VIDEO_TIME_OUT = 60*5 * 1000;

    public static final long QA_PUBLISH_POPUPWINDOW_TIME_OUT = 60*60*24*5 * 1000;

    public static final long BBS_SEARCH_HOT_KEYWORD_TIME = 60*10 * 1000;

    public static final long BBS_SEARCH_RESULT_TIME = 60*2 * 1000;

    public static final long BBS_NEWEST_THREAD_LIST_TIME = 60*3 * 1000;

    public static final long BBS_MY_PUBLISH_THREAD = 60*5 * 1000;
}
