/*
 * Wraps the HzSDK singleton in an app-wide singleton that is created on first use. init sets up
 * the SDK in a fixed order: app key, main init, crash capture and auto statistics, then analysis
 * and deep links. It also registers a callback that opens an SDK activity whenever a deep link
 * carries a token. trackActivity and triggerHuoDong only build an HzSDKBean holding user details,
 * icon behaviour and a listener. The tigger overloads then put an event on such a bean and hand it
 * to the SDK, using either its default container or a ViewGroup the caller supplies. The string
 * constants are event keys for those String event parameters.
 */
package com.fenrivo.huodonghezi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.pelnovik.hezisdk.HzSDK;
import com.pelnovik.hezisdk.bean.HzSDKAppLinksBean;
import com.pelnovik.hezisdk.bean.HzSDKBean;
import com.pelnovik.hezisdk.enums.HzSDKEventType;
import com.pelnovik.hezisdk.listener.HzSDKAppLinksListener;
import com.pelnovik.hezisdk.listener.HzSDKListener;

/**
 * 活动盒子SDK集成
 */

public class HuoDongHeZi {

    /**
     * Only these first three keys are read from the SDK's event enum, when the class loads; every
     * other key below is a fixed literal.
     */
    public static final String ACTIVITY_TYPE_LOGIN = HzSDKEventType.LOGIN.getType();
    public static final String ACTIVITY_TYPE_REGISTER = HzSDKEventType.REGISTER.getType();
    public static final String ACTIVITY_TYPE_PAY = HzSDKEventType.PAY.getType();
    public static final String ACTIVITY_TYPE_SHARE = "type_share";//分享
    public static final String ACTIVITY_TYPE_EVALUATION = "evaluation";//评价
    public static final String ACTIVITY_TYPE_COLLECT = "collect";//收藏
    public static final String ACTIVITY_TYPE_LIKE = "like";//点赞
    public static final String ACTIVITY_TYPE_SENDPOST = "type_sendpost";//发帖
    public static final String ACTIVITY_TYPE_REPLYPOST = "type_replypost";//回帖
    public static final String ACTIVITY_TYPE_REPLYQA = "type_replyqa";//回复问答
    public static final String ACTIVITY_TYPE_SENDQA = "type_sendqa";//发问答
    public static final String ACTIVITY_TYPE_COMMIT = "type_commit";//提交
    public static final String ACTIVITY_TYPE_STARTUP = "startup";//打开app
    public static final String ACTIVITY_TYPE_SPECIAL_STARTUP = "specialstartup";//特殊的打开
    public static final String ACTIVITY_TYPE_SEARCH = "search";//搜索
    public static final String ACTIVITY_TYPE_EXCHANGE = "type_exchange";//兑换
    public static final String ACTIVITY_TYPE_SUBSCRIPTION = "subscription";//订阅
    public static final String ACTIVITY_TYPE_OWNER_SHOW = "type_owner_show";
    public static final String ACTIVITY_TYPE_OWNER_INCOME = "type_owner_income";//收益
    public static final String ACTIVITY_TYPE_OWNER_EXPEND = "type_owner_expend";//支出
    public static final String ACTIVITY_TYPE_OWNER_EQUIPMENT = "type_owner_equipment";//我的设备列表
    public static final String ACTIVITY_TYPE_ADD_NUM = "type_owner_add_num";
    public static final String ACTIVITY_TYPE_PUBLISHJOB = "type_publishjob";//招聘发布
    public static final String ACTIVITY_TYPE_JOB_HOME = "activity_type_job_home";//招聘首页




    /**
     * Holder class, initialised on the first getInstance call, so the instance is created lazily;
     * class initialisation runs once, so threads calling getInstance at the same time still get
     * the same object.
     */
    private static class InstanceHandler {
        private static final HuoDongHeZi mInstance = new HuoDongHeZi();
    }

    /**
     * get Instance
     *
     * @return HuoDongHeZi
     */
    public static HuoDongHeZi getInstance() {
        return InstanceHandler.mInstance;
    }

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private HuoDongHeZi() {

    }

    /**
     * 初始化SDK
     *
     * @param context context
     */
    public void init(final Context context, String key, final String mMobile, final String mUserName, final HzSDKListener hzSDKListener) {
        /**设置Appkey*/
        HzSDK.getInstance().setAppkey(key);

        //设置是否使用腾讯x5内核。
        HzSDK.getInstance().useTencentX5(true);

        /**设置debug日志展示，release版需设置false*/
        HzSDK.getInstance().openDebug(false).init(context);

        /**集成SDK崩溃异常捕获*/
        HzSDK.getInstance().crashException(context);

        /**开启自动监听状态*/
        HzSDK.getInstance().setAutoStatistics(true);

        /**初始化SDK数据分析能力模块，放在初始化主库之后*/
        HzSDK.getInstance().initAnalysis(context);

        //初始化Deep Links（iOS：universallinks/Android：applink），放在初始化主库之后
        HzSDK.getInstance().initDeepLinks(context, new HzSDKAppLinksListener() {
            // Called by the SDK with deep-link data. context, mMobile, mUserName and hzSDKListener
            // are captured from the init call, so this callback always uses the values passed to
            // that call.
            @Override
            public void getHzSDKAppLinksInfo(HzSDKAppLinksBean linksBean) {
                // A null bean is ignored and no activity opens.
                if (null != linksBean) {
                    String token = linksBean.getToken();
                    linksBean.getUid();
                    linksBean.getCustome();
                    String invitation = linksBean.getInvitation();
                    // The token becomes the event; with a null or empty token nothing opens and
                    // the invitation is dropped too. Example: token "t1", mMobile "" and mUserName
                    // "u" give a bean with event "t1", user name "u" and no mobile set.
                    if (!TextUtils.isEmpty(token)) {
                        HzSDKBean hzSDKBean = new HzSDKBean();
                        hzSDKBean.setEvent(token);
                        // Null or empty user details are left unset instead of being written as
                        // empty strings.
                        if (!TextUtils.isEmpty(mMobile)) {
                            hzSDKBean.setMobile(mMobile);
                        }
                        if (!TextUtils.isEmpty(mUserName)) {
                            hzSDKBean.setUserName(mUserName);
                        }
                        // The invitation is passed through even when it is null or empty.
                        hzSDKBean.setInvitation(invitation);
                        hzSDKBean.setHzSDKListener(hzSDKListener);
                        HzSDK.getInstance().openActivityWithToken(context, hzSDKBean);
                    }

                }
            }
        });
    }

    /**
     * 创建打开效果的bean
     *
     * @param mUserName 用户名称
     * @param mMobile   电话号码
     * @param iconId    指定的图片id
     * @return HzSDKBean
     */
    public HzSDKBean trackActivity(String event,String mUserName, String mMobile, String currentCity, String currentProvince, String sex, int iconId, HzSDKListener hzSDKListener) {
        // A new bean is built on every call and nothing is stored in this singleton, so beans from
        // different calls never share state.
        HzSDKBean hzSDKBean = new HzSDKBean();
        hzSDKBean.setEvent(event);
        hzSDKBean.setUserName(mUserName);
        hzSDKBean.setMobile(mMobile);
        hzSDKBean.setCity(currentCity);
        hzSDKBean.setProvince(currentProvince);
        hzSDKBean.setSex(sex);
        // These three icon flags and the white title colour are the same for every bean made here.
        hzSDKBean.setIconAutoPullOver(true);
        hzSDKBean.setIconAutoHidden(true);// 自动靠边隐藏,注意不是隐藏主页按钮
        hzSDKBean.setIconAutoTransparent(true);// 靠边半透明，true是半透，false是全透
        hzSDKBean.setHzBarTitleColor(Color.WHITE);//标题字体颜色
        // A zero or negative iconId keeps the SDK's own icons; a positive resource id is used for
        // both the right-corner icon and the back icon.
        if (iconId > 0) {
            hzSDKBean.setHzRightIcon(iconId); //问卷页面显示右上角的icon图标
            hzSDKBean.setHzBackIcon(iconId);  //全屏问卷页面显示返回的icon图标
        }
        hzSDKBean.setHzSDKListener(hzSDKListener);
        // The bean is only returned, not triggered; it must be passed to one of the tigger
        // overloads before anything is shown.
        return hzSDKBean;
    }


    public HzSDKBean triggerHuoDong(String event,String mUserName, String mMobile, int iconId, HzSDKListener hzSDKListener) {
        // City, province and sex are passed as empty strings rather than null. For example,
        // triggerHuoDong("search", "u", "m", 0, l) equals trackActivity("search", "u", "m", "",
        // "", "", 0, l).
        return trackActivity(event, mUserName, mMobile, "", "", "", iconId, hzSDKListener);
    }

    /**
     * 触发问卷，展示 悬浮球（火箭） 使用默认ViewGroup父容器
     *
     * @param context  Activity环境
     * @param hzSDKBean 原始bean
     * @param event    问卷触发点
     */
    public void tigger(Activity context, HzSDKBean hzSDKBean, String event) {
        /**触发问卷事件*/
        hzSDKBean.setEvent(event);
        // setEvent changes the passed bean in place and overwrites the event set when it was
        // built, so a bean reused across calls carries the last event given.
        HzSDK.getInstance().trigger(context, hzSDKBean);
    }

    /**
     * 触发问卷，展示 悬浮球（火箭） 使用自定义ViewGroup父容器
     *
     * @param context    context
     * @param viewGroup  自定义的容器
     * @param lhsdkBean     原始Bean
     * @param triggerTag 事件点
     */
    public void tigger(Activity context, ViewGroup viewGroup, HzSDKBean lhsdkBean, String triggerTag) {
        /**触发问卷事件*/
        lhsdkBean.setEvent(triggerTag);
        // Same flow as the default-container overload, but the SDK places its view inside the
        // supplied viewGroup.
        HzSDK.getInstance().triggerWithViewGroup(context, viewGroup, lhsdkBean);
    }

}
