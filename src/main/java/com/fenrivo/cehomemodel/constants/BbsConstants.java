/*
 * Shared constants for the forum module: server and page addresses, user-facing labels, event
 * tags, keys for resuming drafts, content type codes, push target names and upload limits. Most
 * page addresses are built once, when the class is initialized, by appending a path to a host read
 * from URLConstants, so they keep whatever host it reported at that moment. The rest are fixed
 * literals. Several addresses end in an open query such as uid= or mobile=, ready for a value to
 * be appended directly.
 */
package com.fenrivo.cehomemodel.constants;

import com.fenrivo.URLConstants;

public class BbsConstants {

    public static final String LOG_TAG = "QuaveLia";

    //最新服务地址
    public static final String BBS_SERVER_NEW_URL_RELEASE = "https://bbsapi.forum.example";
    /**
     * Test-environment counterpart of the release address on the line above.
     */
    public static final String BBS_SERVER_NEW_URL_TEST = "http://192.168.0.11:8888";

    /**
     * Appends app straight onto the host with no slash added, so any separator has to come from
     * the host value itself.
     */
    public static final String SERVER_URL = URLConstants.INSTANCE.getSOLAR_HOST() + "app";
    //上传图片
    public static final String NEW_UPLOAD_IMAGE_URL = "https://bbsapi.forum.example";
    //全部
    public static final String ALL_CHOICE_PAGE_URL = URLConstants.INSTANCE.getHOST() + "/zt/choices/hotList.html";

    /**
     * Unlike the other base addresses in this class, this one ends with a slash.
     */
    public static final String IMAGE_SERVER_BASE_URL = "https://upbbsimg.forum.example/";



    //绑定手机号的URL
    public static final String BIND_MOBILE_URL =  URLConstants.INSTANCE.getHOST() + "/bbsapph5/bindMobile.html";
    //信息免责声明
    public static final String FENRIVO_LEGAL_INFOMATION_URL = URLConstants.INSTANCE.getHOST() + "/bbsapph5/disclaimer.html";
    //改绑原手机号的URL
    public static final String CHANGE_MOBILE_URL = "https://bbs.forum.example/bbsapph5/changeMobile.html?mobile=";
    //分享的图片
    public static final String FENRIVO_LOGO_URL = URLConstants.INSTANCE.getHOST() + "/bbsapph5/img/logoShared.png";
    //帖币规则
    public static final String FENRIVO_USER_BILL_URL = URLConstants.INSTANCE.getHOST() + "/cehomeapph5/bbs/lottery/dist/coinCheck.html?uid=";
    //邀请
    public static final String FENRIVO_INVITATION = URLConstants.INSTANCE.getHOST() + "/cehomeapph5/bbs/share.html?uid=";
    //商品首页
    public static final String FENRIVO_PRODUCTS_HOME_URL = URLConstants.INSTANCE.getHOST() + "/cehomeapph5/product/index.html";
    //我的排名
    public static final String MY_SHARE_RANK_URL = URLConstants.INSTANCE.getHOST() + "/cehomeapph5/zt/wap/myrange/index.html?uid=";
    //商城链接
    public static final String FENRIVO_MALL_URL = URLConstants.INSTANCE.getHOST() + "/bbsapph5/mallList.html";
    //评论（帖子）
    public static final String COMMENT_STR = "回帖";
    //转发（帖子）
    public static final String SHARE_STR = "转发";
    //点赞（帖子）
    public static final String PRIAISE_STR = "赞";

    //我的中心页文案
    public static final String USER_LOGIN = "LOGININFO";
    /**
     * The login, logout and profile-change names here are plain strings, so a receiver that
     * matches by value treats any two constants with equal values as the same event.
     */
    public static final String USER_LOGOUT = "LOGOUTINFO";
    public static final String USER_INFO_CHANGED = "UserInfoChanged";
    public static final String USER_INFO_NAME = "UserInfoNameChanged";
    public static final String USER_INFO_BIO = "UserInfoBioChanged";
    public static final String USER_INFO_AVATAR = "UserInfoAvatarChanged";
    /**
     * Has the same value as BBS_TAG_INFO, so the two constants name one identical tag string.
     */
    public static final String BBS_TAG_ISFRESH = "bbs_tag_info";  //首页刷新标签类型
    public static final String PUBLISH_PAGE_BUS_TAG = "PublishPage";
    /**
     * Its value differs from PublishPage, so the plain tag and the with-params tag never match
     * each other.
     */
    public static final String PUBLISH_PAGE_WITH_PARAM_BUS_TAG = "PublishPageWithParams";
    public static final String FORUM_REFRESH_LIST = "RefreshList";  //回复右上角按钮区域的点击消息
    //乐团发布帖子的tag
    public static final String ACTIVITY_TYPE_OWNER_EQUIPMENT = "type_owner_equipment";
    //json key
    public static final String IS_LOGIN = "IS_LOGIN";
    //json key
    public static final String HOME_PAGE_MENU = "HomePageMenu";
    /**
     * RADIO_SWITCH and OPEN_BBS_PAGE use their own names as their values, like IS_LOGIN above.
     */
    public static final String RADIO_SWITCH = "RADIO_SWITCH";
    public static final String OPEN_BBS_PAGE = "OPEN_BBS_PAGE";
    public static final String BBS_TAG_INFO = "bbs_tag_info";  //首页频道切换
    public static final String START_ACTIVITY = "Start_Activity";  //actity 跳转
    public static final String IMAGESTR = "image";  //断点续传图片
    public static final String VIDEOSTR = "video";  //断点续传视频
    public static final String TITLESTR = "title";  //断点续传标题
    public static final String TEXTSTR = "text";  //断点续传正文
    public static final String DRAFT_ID = "draft_id"; //断点续传的唯一标识 id
    public static final String IMAGE_PATH = "imagePath";  //断点续传图片本地地址
    public static final String IMAGE_NAME = "imageName"; // 断点续传的图片地址
    public static final String IMAGE_STATE = "imageState"; // 断点续传的图片上传状态
    public static final String VIDEO_PATH = "videoPath";  //断点续传视频本地地址
    public static final String VIDEO_THUMAIL = "video_thumail"; // 断点续传视频的本地截图路径
    /**
     * Lives alongside the draft-resume keys above, and like them is a plain string key.
     */
    public static final String VIDEO_TID = "video_tid";
    public static final String TAGSTR = "tag";  //标签
    public static final String BBSTAGRECOFRAGMENT_INFRESH = "bbstagreco";//推荐页面的数据刷新
    public static final String BBSTAGALLLIST_INFRESH = "bbstagall"; //全部页面的数据刷新
    public static final String BBSVIDEOLIST_INFRESH = "bbstagvideo";  //视频页面的数据刷新
    public static final String PUBLISH_BTN_CONTROLLER = "tag_publish_btn_controller";
    public static final String PUBLISH_VIDEO_BUS_TAG = "publish_video_bus_tag";
    public static final String BUG_TAG_FINISH_ACTIVITY = "FinishBusTag";
    public static final String USER_LOGIN_FAILED = "LGOIN_FAILED";
    public static final String MINISEARCHLIST_INFRESH = "minisearch";
    //小工具value
    public static final String SMALL_TOOL_YEAR = "yearTool";
    /**
     * Small tool identifiers are camel-case strings ending in Tool and are compared by exact
     * value.
     */
    public static final String SMALL_TOOL_ZALNEVO = "zalnevoTool";
    public static final String SMALL_TOOL_CODE = "codeTool";
    public static final String SMALL_TOOL_MAINTANCE = "maintanceTool";
    //帖子内容类型
    //文章
    public static final String TYPE_ARTCL = "2";
    //图片
    public static final String TYPE_PIC = "3";
    //视频
    public static final String TYPE_VIDEO = "4";
    /**
     * Content type codes are numeric strings, so they are compared as text. From the notes here: 1
     * is a thread, 2 an article, 3 a picture, 4 a video and 5 an ad, while 101 to 106 cover the
     * tag, focus, navigator and video list blocks.
     */
    public static final String TYPE_TAGS = "103"; //标签
    public static final String TYPE_FOCUS = "104"; //焦点图
    public static final String TYPE_NAVIGATOR = "105";// 超级导航
    public static final String TYPE_VIDEOLIST = "106"; // 视频列表
    //标签
    public static final String TYPE_INTREST = "101";
    /**
     * Shares the 10x range with TYPE_INTREST and the block codes from 103 to 106, so each value in
     * that range must stay unique.
     */
    public static final String TYPE_BRAND = "102";
    //帖子类型帖子
    public static final String TYPE_THREAD = "1";
    //广告
    public static final String TYPE_AD = "5";
    //文章类型
    public static final String LINKTYPE_THREAD = "thread";
    /**
     * Link type values are lowercase words. thread here is the same string as SEARCH_THREAD below.
     */
    public static final String LINKTYPE_NEWS = "news";
    public static final String LINKTYPE_HOME = "home";
    //建造师
    public static final String LINKTYPE_ASSIST = "assist";
    //N --> 话题
    public static final String LINKTYPE_NEWSTYPE_N = "N";
    //V --> 视频
    public static final String LINKTYPE_NEWSTYPE_V = "V";
    /**
     * One key serves both the token header in the request base and the refresh-token parameter
     * encryption, so changing it affects both.
     */
    public static final String AES_KEY = "YOUR_AES_KEY_16B";
    //刷新帮助列表的数据
    public static final String ASSIST_STATUS_CHANGED = "ASSIST_STATUS_CHANGED";
    public static final String ASSIST_ITEM_DELETED = "ASSIST_ITEM_DELETED";
    /**
     * Holds the scheme name only, without a colon or slashes.
     */
    public static final String APP_SCHEME = "cehomeapp";
    //小建议图片的第一张图片地址
    public static final String FIRST_IMAGE_URL = "firstImageUrl";
    public static final String FAVOR_BUS_TAG = "FavorBusTag";
    //从乐聘哪里用户点击意向
    public static final String FROM_TAG_JOB = "Job";
    public static final String MAIN_ENTRY_AD_PAGE = "MainEntryAdPage";
    public static final String FINISH_NEW_BROWSER_ACTIVITY = "FinishNewBrowserActivity";
    public static final String TIEJIALIHE_PAGE = "TiejialihePage";
    //从主页进入更多标签专区
    public static final String START_SEARCH_RESULT_PAGE = "StartSearchResultPage";
    /**
     * Upload state flags run from 1 to 4 in this order: waiting, uploading, succeeded, failed.
     * Zero is not one of the states.
     */
    public static final int FLAG_WAIT_UPLOAD = 1;
    public static final int FLAG_UPLOADING = 2;
    public static final int FLAG_UPLOAD_SUCCESS = 3;
    public static final int FLAG_UPLOAD_FAIL = 4;
    //晒单发布返回时准备发起乐团某个规则提交
    public static final String SHARE_TYPE_BY_JOB = "EM";
    //从问答贴发帖
    public static final String SHARE_TYPE_BY_QA = "QA";
    public static final String FROM_TAG_ADD_BY_JOB = "addByJob";
    public static final String FROM_TAG_ADD_BY_QA = "from_tag_add_by_qa";
    //大图最大分辨率
    public static final int UPLOAD_MAX_WIDTH = 1080;
    /**
     * Together with UPLOAD_MAX_WIDTH, this bounds a large image to 1080 by 1920 pixels, a portrait
     * frame.
     */
    public static final int UPLOAD_MAX_HEIGHT = 1920;
    /**
     * The share type codes in this class are EM for the job flow, QA for questions and T for
     * threads.
     */
    public static final String SHARE_TYPE_BY_THREAD = "T";
    public static final String FROM_TAG_MODEL_ASK = "from_tag_model_ask";
    /**
     * Caps the number of tool entries on the home page at eight.
     */
    public static final int MAX_COUNT_BY_HOME_TOOLS = 8;
    public static final String FROM_TAG_USERINFO_ADDRESS = "userinfo_address";
    /**
     * Push target names are case-sensitive camel-case literals, so each one is matched only by its
     * exact value.
     */
    public static final String PUSH_OWNER_SERVICE_ENTRY_INCOME = "ownerInCome";
    public static final String PUSH_OWNER_SERVICE_ENTRY_PAY = "ownerPay";
    public static final String PUSH_THREAD_DETAIL_PAGE = "threadDetailPage";
    public static final String PUSH_THREAD_REPLY_PAGE = "threadReplyDetailPage";
    public static final String PUSH_NEWS_DETAIL_PAGE = "newsDetailPage";
    public static final String PUSH_QA_BROWSER_DETAIL_BY_COMMENT = "commentToFollow";
    public static final String PUSH_QA_BROWSER_DETAIL_BY_FOLLOW = "answerToFollow";
    public static final String PUSH_QA_REPLY_TO_COMMENT = "replyToComment";
    public static final String PUSH_QA_MESSAGE_PAGE = "answerToQues";
    public static final String PUSH_QA_ANSER_DETAIL_TO_ANS = "commentToAns";
    public static final String PUSH_QA_ANSWER_DETAIL_TO_QUES = "commentToQues";
    public static final String PUSH_ASSIST_DETAIL_PAGE = "threadAskDetailPage";
    public static final String PUSH_ACTION_PAGE = "activePage";
    public static final String PUSH_PLATE_LIST_PAGE = "plateListPage";
    public static final String PUSH_SYSTEM_MSG_PAGE = "systemMsgPage";
    public static final String RANK_NO_JOIN = "0";  //免费账户 不能排名 老排名也不能显示 有跟老版本进行适配如果免费账户但是有座位号也显示前三名
    public static final String RANK_LASTWEEK_NO_JOIN = "1"; //免费账户 能排名 没有座位号则显示上期第三名
    public static final String RANK_JOIN = "2"; //付费账户 肯定有排名 当前如果没排名显示无排名
    //是否加V
    public static final String IS_RECOMMEND_Y = "Y";
    /**
     * Together with IS_RECOMMEND_Y, this gives the two single-letter flag values, uppercase Y and
     * N.
     */
    public static final String IS_RECOMMEND_N = "N";
    //代表不需要筛选uid,查询用户发布的所有帖子
    public static final String ZERO = "0";
    //是否滑动返回
    public static final String IS_SWIPE = "&isswipe=true";
    /**
     * SEARCH_THREAD and SEARCH_VIDEO have the same values as LINKTYPE_THREAD and VIDEOSTR, so a
     * map keyed by these strings would merge the pairs.
     */
    public static final String SEARCH_THREAD = "thread";
    public static final String SEARCH_USER = "user";
    public static final String SEARCH_ARTICLE = "article";
    public static final String SEARCH_QA = "ask";
    public static final String SEARCH_VIDEO = "video";
    public static final String BBS_WEBVIEW_INTERFACE_NAME = "bbsHandler";
    /**
     * The three privacy and permission keys are plain strings with a BBS prefix. BBS_PERM_AND_PRIV
     * has a value that differs from its name, while the other two use their names as values.
     */
    public static final String BBS_PERM_AND_PRIV = "BBS_PrivacyAndServiceTerm";
    public static final String BBS_PERMISSION = "BBS_PERMISSION";
    public static final String BBS_PRIVACY = "BBS_PRIVACY";
}
