/*
 * Sets up the push, analytics and share SDKs and turns a clicked notification's key-value payload
 * into a screen launch. preInit passes the app key from resources and the channel to the SDK.
 * initUmeng then runs full init, sets manual page counting, the QQ and WeChat share keys and file
 * provider, push registration with its click handler, and one vendor push channel.
 * handleClickedMsg picks a target by the payload's "type" value, attaches packed statistics extras
 * and starts it in a new task.
 */
package com.fenrivo.quavelia.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import bbs.fenrivo.activity.BbsSystemMessageActivity;
import bbs.cehome.activity.BbsThreadListActivity;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.HomeActivity;
import com.fenrivo.cehomemodel.activity.BrowserActivity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.UMengExtraDataUtil;
import com.fenrivo.cehomemodel.utils.UmengChannelUtil;
import com.fenrivo.ownerservice.activity.OwnerServiceEntryActivity;
import com.quavelia.cehomeinformation.activity.InformationBrowserActivity;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.Map;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class UmengUtils {

    public void preInit(Context context) {
        String umengKey = context.getString(R.string.b_umeng_app_key);
        UMConfigure.preInit(context, umengKey, UmengChannelUtil.getChannel(context));
    }

    public void initUmeng(final Context context) {

        String channel = UmengChannelUtil.getChannel(context);
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", UmengChannelUtil.getChannel(context), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");

        AnalyticsConfig.getChannel(context);

        UMShareAPI.get(context);
        // In manual mode, pages are only counted where the app reports them itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);

        UMConfigure.setLogEnabled(false);


        // The share keys and IDs come from string resources, so changing them needs no code
        // change.
        PlatformConfig.setQQZone(context.getString(R.string.b_qq_app_id), context.getString(R.string.b_qq_app_key));

        PlatformConfig.setWeixin(context.getString(R.string.b_wechat_app_id), context.getString(R.string.b_wechat_app_secret));

        // Both share SDKs get the same authority from getFileProviderName; for package a.b.c it is
        // a.b.c.fileprovider.
        PlatformConfig.setQQFileProvider(getFileProviderName(context));
        PlatformConfig.setWXFileProvider(getFileProviderName(context));

        //初始化推送sdk
        PushAgent pushAgent = PushAgent.getInstance(context);
        // Both callbacks are empty, so the returned device token is not stored anywhere here.
        pushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });


        // Clicks on push notifications are handled by AppUmengNotificationClickHandler, not by
        // this class.
        pushAgent.setNotificationClickHandler(new AppUmengNotificationClickHandler());


        // A device that passes the Xiaomi check registers only that channel; any other device
        // registers Huawei, Oppo and Vivo together.
        if (MiPushRegistar.checkDevice()) {
            MiPushRegistar.register(context, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        } else {


            // The cast means initUmeng must be given the Application itself, or this line throws
            // ClassCastException on non-Xiaomi devices.
            HuaWeiRegister.register((Application) context);
            OppoRegister.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
            VivoRegister.register(context);

        }

    }

    /**
     * 通知消息点击处理
     */
    public static void handleClickedMsg(Context context, Map<String, String> kv) {

        Intent intent = new Intent();




        // Each missing key becomes "", so the equals checks below fail instead of throwing, and
        // builders get empty strings.
        String type = kv.containsKey("type") ? kv.get("type") : "";
        String url = kv.containsKey("url") ? kv.get("url") : "";

        String fid = kv.containsKey("fid") ? kv.get("fid") : "";
        String newsType = kv.containsKey("newsType") ? kv.get("newsType") : "";
        String authorName = kv.containsKey("authorName") ? kv.get("authorName") : "";

        String tid = kv.containsKey("tid") ? kv.get("tid") : "";
        String pid = kv.containsKey("pid") ? kv.get("pid") : "";

        String startTime = kv.containsKey("startTime") ? kv.get("startTime") : "";
        String endTime = kv.containsKey("endTime") ? kv.get("endTime") : "";

        // A thread-detail payload with an empty tid matches no later branch and falls through to
        // HomeActivity; for example, type=threadDetailPage with tid "" opens the home screen.
        if ("threadDetailPage".equals(type) && !TextUtils.isEmpty(tid)) {
            intent = ActivityRouteUtils.buildIntent(context, tid, url);
        } else if ("threadReplyDetailPage".equals(type)) {
            intent = ActivityRouteUtils.buildReplyIntent(context, tid, pid);
        } else if ("activePage".equals(type)) {
            intent = BrowserActivity.buildIntent(context, "", url);
        } else if ("systemMsgPage".equals(type)) {
            intent = BbsSystemMessageActivity.buildIntent();
        } else if ("plateListPage".equals(type)) {
            intent = BbsThreadListActivity.buildIntent("", fid);
        } else if ("newsDetailPage".equals(type)) {
            intent = InformationBrowserActivity.buildIntent(context, "", url, newsType);
        } else if ("ownerInCome".equals(type) || "ownerPay".equals(type)) {
            intent = OwnerServiceEntryActivity.buildIntent(type, startTime, endTime);
        } else if ("threadAskDetailPage".equals(type)) {
            intent = ActivityRouteUtils.buildQuestionPageIntent(context, tid, "false");
        } else if ("rankingPage".equals(type)) {
            // This branch returns early, so the ranking jump gets neither the statistics extra nor
            // the new-task flag added below.
            Uri uri = Uri.parse(url);
            RedirectUtils.parseResultThenJump(context, uri);
            return;
        } else {
            // Any unknown or missing type opens the home screen.
            intent.setClass(context, HomeActivity.class);
        }

        //基础统计数据上传
        intent.putExtra("um_msg_extra", UMengExtraDataUtil.packInfo(kv));

        // setFlags replaces any flags already on the intent; NEW_TASK is required because the
        // context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Derived from the package name at runtime rather than stored, so it follows the installed
     * application ID.
     */
    public static final String getFileProviderName(Context context) {
        return context.getPackageName() + ".fileprovider";
    }


}
