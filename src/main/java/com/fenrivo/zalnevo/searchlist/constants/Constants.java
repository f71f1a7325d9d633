/*
 * Holds app-wide constant values: server and H5 page addresses, regular expressions for input
 * checks, intent and event-bus tags, preference keys, and size and time limits. It also holds a
 * few public mutable flags that screens set and read to signal each other. Most entries are
 * compile-time constants inlined where they are used. Those computed at class load (the storage
 * path, the version-stamped home page and the database download links) depend on the order of
 * static initialization.
 */
package com.fenrivo.zalnevo.searchlist.constants;

import android.os.Environment;

import com.fenrivo.zalnevo.searchlist.MainApp;

import java.io.File;

/**
 * 存放所有的常量
 */
public class Constants {
    /**
     * As a constant variable, its value is inlined into every class that reads it, so changing it
     * only takes effect once those classes are recompiled.
     */
    public final static boolean RELEASE_SERVER = true;//是否切换请求路径  true 切正式   false 切测试
    public final static String SERVER_URL_TEST = "http://api2.test.usedmachine.example/api";
    public final static String SERVER_URL_RELEASE = "https://api2.usedmachine.example/api";
    /**
     * Refers forward to H5_SERVER_URL through the class-qualified name, which Java allows. Because
     * H5_SERVER_URL is a compile-time constant, the concatenation is folded at compile time and
     * never sees null.
     */
    public static final String MY_BOUGHT_ITEM_URL = Constants.H5_SERVER_URL + "myBuyCar.html";
    /**
     * Used with matches(), this accepts one or more CJK ideographs, ASCII letters, digits or
     * underscores; an empty nickname fails because of the +.
     */
    public static final String NICK_FORMAT = "^[\\u4E00-\\u9FA5A-Za-z0-9_]+$";//昵称格式 不能输入：~！@#$%^&*()_+-=' 这些
    public static final int PUBLISH_MIN_IMAGE_NUM = 5;//最小发布的图片张数
    public static final String AES_KEY = "AES_KEY_16_CHARS";
    /**
     * Letters and digits only, at least one character: 'AB12' passes, 'AB-12' fails.
     */
    public static final String SN_FORMAT = "^[A-Za-z0-9]+$";//大小写字母和数字
    public static final int IMPORT = 1; // 1 导入
    public static final int NOT_IMPORT = 0; // 0 不导入
    public static final int IS_BIND = 1; // 1 绑定
    public static final int UNBIND = 2; // 2 取消绑定
    public static final int EMPTY_INT = 0;
    public static final String INTENT_LEAGUE_LIST_ACTITY = "LeagueEquipmentListActivity";//加盟机构设备列表
    public static final String INTENT_H5_UPLOAD_PHOTO_ACTIVITY = "LeagueChooseImageActivity";//h5跳转上传图片界面
    public static final String MD5_KEY = "YOUR_MD5_KEY";//md5一个随意key
    public static final double PRICE = 10000.0;//显示成元
    /**
     * With matches(), the leading and trailing .* make this true for any string that contains at
     * least one digit; for example, 'PC200' matches.
     */
    public static final String CHAR_FORMAT = ".*\\d+.*";//品牌包含数字判断
    public static final String CHAR_FORMAT_CHINESE = "[\u4e00-\u9fa5]+";//全部都是汉字的判断
    public static final String MAIN_PROCESS_NAME = "com.fenrivo.zalnevo";//主进程名
    /**
     * The single %s is meant to be filled by String.format.
     */
    public static final String EQUIPMENT_HELP_URL = "https://m.usedmachine.example/help/eq/%s";//判断设备在那些概念版本中存在
    public static final String VENDOR_BUS_JUMP_ACTIVITY_TAG = "vendorjumpActivity";
    public static final String BUS_JUMP_NATIVE_ACTIVITY_TAG = "jumpNativeActivity";//h5跳原生界面
    public static final String BUS_SEND_EQ_MSG = "BusSendEqMsg";//聊天中发送设备消息
    public static final String BUS_START_CONVERSATION = "BusStartConversation";//打开聊天会话
    /**
     * Same string value as WEBVIEW_INTERFACE_NAME but a separate constant, so changing one does
     * not change the other.
     */
    public static final String APP_SCHEME = "tiebaobeiapp";//app的协议头
    public static final String INTENT_DRAWER_SELECTED_TAG = "DrawerSelectedTag";
    public static final String INTENT_DRAWER_BUS_OPEN_TAG = "DrawerBusOpenTag";//侧拉栏
    public static final String INTENT_DRAWER_BUS_CLOSE_TAG = "DrawerBusCloseTag";//侧拉栏
    public static final String INTENT_MYBUYCARLIST = "MyBuyCarList";
    public static final String INTENT_REPAIR_SHOP_LIST = "RepairShopList";//维修列表
    public static final String INTENT_MY_EQUIPMENT_LIST = "IntentMyEquipmentList";
    public static final String INTENT_QRCODE_SCAN = "QrCodeScan";//二维码扫描回来标志
    public static final String INTENT_START_ACTIVITY_FOR_RESULT = "IntentStartActivityForResult";//activity的跳转
    public static final String INTENT_START_ACTIVITY = "IntentStartActivity";//activity的跳转
    public static final String INTENT_START_SERVICE_EVALUATION = "IntentStartServiceEvaluation";//服务评估
    public static final String INTENT_EXTER_CLASS = "IntentExterClass";//存储class的Key值
    public static final String INTENT_HISTORY_ACTIVITY = "IntentHistoryActivity";//消息界面
    public static final String INTENT_HOME_ACTIVITY = "HomeActivitIntent";
    public static final String HOME_START_ACTIVITY = "HomeStartActivity";
    public static final String INTENT_LOGIN_ACTIVITY = "loginActivity";//登录界面
    public static final String INTENT_EXALUATEAXTIVITY = "IntentEXaluateActivity";//评价
    public static final String INTENT_LOGIN_RESULT_ACTIVITY = "loginForResultActivity";//登录后返回界面
    public static final String INTENT_HELPMEFINDCAR_FROM_CLASS = "IntentToHelpMeFindCarFromDeatil";//我要求购  由详情过来
    public static final String INTENT_HELPMEFINDCAR_FALSE_CLASS = "IntentFalseHelpMeFindCar";//我要求购   出售
    public static final String INTENT_HELPMEFINDCAR_TRUE_CLASS = "IntentTrueHelpMeFindCar";//我要求购   求购
    public static final String INTENT_REPORT_ACTIVITY = "IntentReportActivity";//举报
    public static final String INTENT_COUPAN_LIST = "IntentStartCoupanList";//优惠券列表
    public static final String INTENT_BARGEN_LIST = "IntentStartBargainRecord";//议价记录
    public static final String OPEN_SOURCE_BY_EVALUATE = "OpenSourceByEvaluate";
    public static final String WEBVIEW_INTERFACE_NAME = "tiebaobeiapp";
    public static final String ADD_WEBVIEW_INTERFACE_NAME = "appHandler";
    public static final String VISITING_HISTORY_URL = Constants.H5_SERVER_URL + "lookCarNote.html";
    public static final String H5_SERVER_URL = "https://h5.usedmachine.example/res/hweb/";     //项目的URL地址
    public final static String REGIEST_PROTOCOL_URL = "https://h5.usedmachine.example/res/hweb/aggreement.html"; //注册协议
    public final static String LEAGUE_REGISTER_PROCESSE_URL = "https://h5.usedmachine.example/res/hweb/operationHandbook.html"; //加盟入驻流程链接
    /**
     * Computed when the class initializes, from the external storage root, and always ends with a
     * separator so file names can be appended directly.
     */
    public final static String TJ_PHOTO_LOCAL_PATH = Environment.getExternalStorageDirectory() + File.separator + "ershouji" + File.separator; //推荐高层、机构经理生成的临时地址
    public final static String EVALUATE_URL = "https://m.usedmachine.example/html/eval.html?hideAppHeader=true&source=cehomeapp"; //c評價H5地址
    public final static String SHOW_LETTER_HOT_CHARACTER = "热";
    public static final String PARENT_ID = "-1";//父级
    public static final String NO_SERIALS = "no-serials";//类目ID
    public final static String TARGET_DB = "target.db";
    public final static String TEMP_DB = "temp.bak";
    public final static int BROWSE_HISTORY_TYPE_LOCAL = 1;
    public final static String GET_CHEAP_EQLIST_URL = H5_SERVER_URL + "getCheap.html";//跳批发设备
    public static final String TKO_UCENTER_URL = "https://tko.usedmachine.example/manager-h5/#/mine?tiebaobeiapp=myauction";  //天科眼我的拍卖中心
    public static final String AUCTION_MY_INTENTION = H5_SERVER_URL + "tiejiapai/offerPriceCar.html";  //我出过价的设备
    public static final String AUCTION_CASH_AVAILABLE = H5_SERVER_URL + "tiejiapai/deposit.html";  //获取可提现金额
    /**
     * Five %s placeholders, filled in order: eqId, purchaseViewCnt, browseCnt, inqueryCnt, status.
     * Passing fewer arguments to String.format throws MissingFormatArgumentException.
     */
    public final static String MY_SELLING_PROCESS = H5_SERVER_URL + "saleCarProgress5030.html?eqId=%s&purchaseViewCnt=%s&browseCnt=%s&inqueryCnt=%s&status=%s";  //我卖出的-转让进度
    public final static String PRIVACY_URL = H5_SERVER_URL + "privacy.html"; //登录隐私协议
    public static final String CONTRACT_PREVIEW_URL = H5_SERVER_URL + "pdfViewer.html?contractUrl=%s";//签署的合同
    public static final String PREVIEW_CONTRACT = "preview_contract";
    /**
     * These tags are plain public static fields rather than finals, so they are read at run time
     * and any code can reassign them.
     */
    public static String BUY_CAR = "buycar"; //求购
    public static String SELL_CAR = "sellcar";
    public static String I_WANT_SELLER = "iWantSellCar";
    public static String FIND_CAR = "findCarList";
    public static String BBS = "bbs";
    public static String HOT_RECOMMEND = "hotRecommend"; //热点推荐
    public static String REPAIR = "repair"; //修理
    public final static String UPDATE_USER_LIST = "update_user_list"; //修改了设备列表的图片 如果是在我的收藏界面需要刷新
    /*
    * 引导界面   开屏广告页设置
    * */
    public final static String THEME_READY = "theme_ready"; //引导界面  是否当天已有广告
    public final static String THEME_DATA = "theme_data"; //引导界面  广告图片
    public final static int ADVER_MAX_TIME = 3;//开屏广告页停留3s
    public static final int SEARCH_HISTORY_MAX = 15; //搜索记录条数
    public static final String UNLIMITE_ID = "0";//筛选全部的ID
    public final static String SHOW_LETTER_ALL = "全";
    public final static String SHOW_LETTER_HOT = "热";//购买设备热门品牌的小写字母
    public final static String SHOW_LETTER_STAR = "★";//购买设备热门品牌的小写字母
    /**
     * The forward reference through the class name works because UPLOAD_IMAGE_SERVER_URL_RELEASE
     * is a compile-time constant. This field is not final, so the upload address can be switched
     * while the app runs.
     */
    public static String UPLOAD_IMAGE_URL = Constants.UPLOAD_IMAGE_SERVER_URL_RELEASE;
    private static final String UPLOAD_IMAGE_SERVER_URL_TEST = "https://tmp-img.usedmachine.example/";//测试
    private static final String UPLOAD_IMAGE_SERVER_URL_RELEASE = "https://upimg.usedmachine.example";//正式
    /**
     * Not final, unlike PUBLISH_MIN_IMAGE_NUM, so the maximum can be changed at run time.
     */
    public static int PUBLISH_MAX_IMAGE_NUM = 20;//最大发布的图片张数
    public static final int UPLOAD_MAX_HEIGHT = 510;//上传图片的大小
    public static final int UPLOAD_MAX_WIDTH = 680;//上传图片的大小
    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more; '13912345678' matches, while
     * '12912345678' fails at the second digit.
     */
    public static final String PHONE_FORMAT = "^1[3-9]\\d{9}$";     //手机验证码注 手机号的格式
    /**
     * The two lookaheads reject all-digit and all-letter input, and the class then allows 6 to 16
     * letters or digits. Example: 'abc123' passes, '123456' and 'abcdef' fail, and 'abc12' is too
     * short.
     */
    public static final String PASSWORD_FORMAT = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$"; //密码输入规则
    /**
     * 30 * 60 is int arithmetic, and multiplying by 1000L makes the result long: 1,800,000 ms,
     * half an hour, boxed as a Long.
     */
    public static final Long SESSION_EXPIRATION = 30 * 60 * 1000L;
    /**
     * Like NICK_FORMAT but without digits or underscore, and it still needs at least one
     * character.
     */
    public static final String USER_NAME_FORMAT = "^[\\u4E00-\\u9FA5A-Za-z]+$"; //用户名输入规则
    public static final int USER_GENDER_MAN = 1;
    public static final int USER_GENDER_WOMAN = 2;
    public static final boolean ISSHOWCOUNTRY = true;//是否显示国家
    /**
     * Not a compile-time constant: MainApp.mAppVersionCode is read once when Constants
     * initializes, so a later change to that field is not reflected here.
     */
    public static final String HOME_HTML_URL = H5_SERVER_URL + "index.html?client=2&version=" + MainApp.mAppVersionCode;
    public static final String DATABASE_NAME = "newtiebaobei.db";
    /**
     * 1000 * 3600L is long arithmetic, and doubling it gives 7,200,000 ms, two hours.
     */
    public static final long DELAY_TIME_FLAG = 1000 * 3600L * 2;
    public static final String DELAY_UPDATE_TIME = "DELAY_TIME";
    public static final String DELAY_UPDATE = "DELAY_UPDATE";
    public static final String NOT_SHOW_LETTER = "热";
    public static final String FILE_STR = "file://";
    public static final String FROME_PAGE_TYPE_E = "E";
    public static final String FROME_PAGE_TYPE_L = "L";
    public static final int BROWSE_HISTORY_TYPE = 0;//优质好物历史类型
    /**
     * Upper bound on the number of items kept in the browse history stored under the keys below.
     */
    public static final int BROWSER_HISTORY_MAX_NUMBER = 20;//优质好物历史列表最大可存放器械条数
    public static final String BROWSE_HISTORY_VER = "1.0";//优质好物浏览历史数据版本号,用于对比防止实体改变顺序导致数据错乱
    public static final String BROWSE_HISTORY_ITEM_COUNT = "browse_history_item_count";//历史记录总量记录preference_key
    public static final String BROWSE_HISTORY_ITEM_N = "browse_history_item_";//历史记录项目preference_key前缀,结合下标即为key
    public static final String BROWSE_HISTORY_DATA_VER = "browse_history_ver";//历史记录数据版本号preference_key
    public static final String PUSH_TYPE_GR = "gr";//个人消息
    public static final String PUSH_TYPE_XT = "xt";//系统消息
    public static final String SP_LOCATION_LIST = "spLocationList";//定位城市

    /**
     * These three blank finals are assigned in the static block below and must each be set exactly
     * once before class initialization finishes.
     */
    private static final String DB_UPDATE_URL_TEST;
    private static final String DB_UPDATE_URL_RELEASE;
    public static final String DB_UPDATE_URL_RELEASE_TEMP;

    static {
        // Each link ends with 'version=' so a caller can append the version number; client is
        // fixed at 2, the same value HOME_HTML_URL sends.
        DB_UPDATE_URL_TEST = String.format("%s?client=%s&version=", "http://192.168.0.13:8094/task/downloadFileDB", "2");
        DB_UPDATE_URL_RELEASE = String.format("%s?client=%s&version=", "https://upimg.usedmachine.example/static/data-db/data.db", "2");
        DB_UPDATE_URL_RELEASE_TEMP = String.format("%s?client=%s&version=", "https://upimg.usedmachine.example/static/data-db/data2.db", "2");
    }

    /**
     * The static block above runs first in textual order, so DB_UPDATE_URL_RELEASE is already set
     * here; moving the block below this line would leave DB_UPDATE_URL null.
     */
    public static final String DB_UPDATE_URL = Constants.DB_UPDATE_URL_RELEASE;
    public final static Boolean IS_SHOW_VIRTUAL_ADDRESS = false; //是否点击虚拟地址
    public static final Boolean SHOW_VIRTUAL_ADDRESS = true;
    /**
     * Copies the boxed values declared just above, so IS_FROM_CARDETAIL is false and
     * FROM_CARDETAIL is true. They must stay below their sources so the values exist when these
     * are initialized.
     */
    public static final Boolean IS_FROM_CARDETAIL = IS_SHOW_VIRTUAL_ADDRESS;
    public static final Boolean FROM_CARDETAIL = SHOW_VIRTUAL_ADDRESS;
    /**
     * Not final, so one screen can set it and another can read it later. It lives only in memory
     * and returns to its initial value when the process restarts.
     */
    public static boolean MYFAVOUT_ISREFRESHLIST = false;  //我的收藏详情状态改变后返回刷新列表
    public static boolean ENQUIRY_RECORD_ISREFRESHDATA = false;  //询价记录里卖家有过新回复时刷新返回列表
    public static String BUS_FINISH_ACTIVITY = "finishActivity";  //注销登录所有界面
    public static String BUS_UPDATE_USERINFO = "BusUpdateUserInfo";  //更新用户信息
    public static String BUS_SHARE_SUCESS_TAG = "BusShareSucessTag";  //用于判断是否分享成功返回
    public static boolean IS_REJECT_EVENTBUS = false;  //是否拦截EventBus广播

}
