/*
 * Shared values for forum network calls: Y/N and 0/1 flag strings, server status codes for binding
 * and WX login, upload type names, publish limits, and key names plus an interval for the
 * postponed update prompt.
 */
package com.fenrivo.cehomemodel.constants;

public class BbsNetworkConstants {
    public static final String NOT_PRAISE = "N";
    public static final int BOUND_CODE = 4013;
    public static final int UN_BIND_CODE = 4014;
    public static final String PRAISE = "Y";
    public static final String OPERATE_ADD = "0";
    public static final String OPERATE_CANNEL = "1";
    public static final int SEND_POST_MAX_NUM = 8;
    public static final int BBS_PUBLISH_IMAGE_MAX_NUM = 100;
    public static final int BBS_PUBLISH_VIDEO_MAX_NUM = 6;
    public static final String UPLOAD_TYPE_BBS = "forum";
    public static final String UPLOAD_TYPE_JOB = "job";
    public static final String UPLOAD_TYPE_AVATAR = "avatar";
    public static final String UPLOAD_TYPE_QA = "qa";
    /**
     * UPLOAD_TYPE_AUTH and UPLOAD_TYPE_OWNER carry the same string, "owner".
     */
    public static final String UPLOAD_TYPE_AUTH = "owner";
    public static final String UPLOAD_TYPE_OWNER = "owner";
    public static final String IMG_TYPE_UGC = "ugcVideo";
    //登陆注册类型
    public static final String LOGIN_TYPE = "login";//登录
    public static final String REGISTER_TYPE = "register";//注册
    public static final String EDIT_MOBILE_TYPE = "wxBindMobile";//绑定手机号（微信）
    public static final String FIND_PWD_TYPE = "findPwd";//找回密码

    public static final int WX_LOGIN_CODE = 4012;//微信登录

    // 微信登录时后端返回的宏
    public static final String WX_LOGIN_CODE_BY_BIND = "login";
    /**
     * These reuse the "N"/"Y" strings of the praise and update flags, so compare them only against
     * their own field.
     */
    public static final String NOT_BIND_WX = "N";
    public static final String BIND_WX = "Y";
    public static final String WX_BIND_CODE_BY_BIND = "bind";
    public static final String UPDATE_NORMAL = "N";
    public static final String UPDATE_FORCED = "Y";

    //升级强制更新使用
    public static final String DELAY_UPDATE = "DELAY_UPDATE";
    public static final String DELAY_UPDATE_TIME = "DELAY_TIME";
    //间隔2小时再次弹框
    public static final long DELAY_TIME_FLAG = 1000 * 60 * 120;

}
