/*
 * Deep-link URIs for in-app navigation, each formed by appending a path to one of the private host
 * prefixes.
 */
package com.fenrivo.cehomemodel.constants;

public class SchemeLinkUtils {
    /**
     * Callers can test a link against this public prefix. The hosts below spell it out literally
     * instead of concatenating it, so changing it alone leaves them unchanged.
     */
    public static final String SCHEME_START = "cehomeapps://";
    private static final String HOST_NEWS = "cehomeapps://news/";
    private static final String HOST_BBS = "cehomeapps://bbs/";
    private static final String HOST_QA = "cehomeapps://qa/";
    private static final String HOST_PUBLIC = "cehomeapps://public/";
    private static final String HOST_OWNER = "cehomeapps://owner/";
    /**
     * The base hosts stay private, so only complete links are exposed to callers.
     */
    private static final String HOST_RANK = "cehomeapps://rank/";


    //回复我的消息
    public static final String REPLY_MSG = HOST_BBS + "reply_msg";

    //车站系统消息
    public static final String SYS_MSG = HOST_BBS + "system_msg";

    //论坛列表
    public static final String THREAD_LIST = HOST_BBS + "thread_list";

    //问答： 我的消息
    public static final String MY_QA_MSG = HOST_QA + "my_msg";

    //问答：问答详情
    public static final String QA_DETAIL = HOST_QA + "detail";

    //进入内网浏览页
    public static final String PUBLIC_BROWSER = HOST_PUBLIC + "browser_detail";

    //车主服务：车主服务首页
    public static final String OWNER_ENTRY = HOST_OWNER + "owner_entry";

    //问答  问答文章详情
    public static final String QA_NORMAL_DETAIL = HOST_QA + "floor_detail";

    //等级
    public static final String USER_RANK = HOST_RANK + "user_rank";

    public static final String NEW_DETAIL = HOST_NEWS + "new_detail";
}
