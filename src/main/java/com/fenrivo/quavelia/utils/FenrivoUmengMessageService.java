/*
 * Turns each Umeng push message into a custom notification. onMessage parses the "body" JSON and
 * picks a target activity and extras from the type in the "extra" object. It then stores url and
 * islogin in fields and calls showNotification, which reads those fields. When islogin is true,
 * the click goes through NotificationClickReceiver, which checks login before opening url;
 * otherwise the click opens the chosen activity directly. Each parsed message is then reported to
 * UTrack as clicked.
 */
package com.fenrivo.quavelia.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import bbs.cehome.activity.BbsReplyActivity;
import bbs.fenrivo.activity.BbsSystemMessageActivity;
import bbs.cehome.activity.BbsThreadListActivity;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.BbsNewBrowserActivity;
import com.fenrivo.quavelia.activity.HomeActivity;
import com.fenrivo.quavelia.broadcastreceiver.NotificationClickReceiver;
import com.fenrivo.cehomemodel.activity.BrowserActivity;
import com.quavelia.cehomeinformation.activity.InformationBrowserActivity;
import com.calvofen.activity.QADetailWebViewActivity;
import com.calvofen.activity.QAMyMessageActivity;
import com.calvofen.activity.QANormalBrowserActivity;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class FenrivoUmengMessageService extends UmengMessageService {
    /**
     * url and islogin carry values from onMessage to showNotification, so onMessage must set both
     * before calling it. A direct call to showNotification uses whatever the last message left.
     */
    private String url;
    boolean islogin = false;

    @Override
    public void onMessage(Context context, Intent intent) {
        if (intent != null) {
            try {
                String message = intent.getStringExtra("body");

                // Malformed JSON is caught below, and no notification is shown.
                JSONObject msgObj = new JSONObject(message);
                UMessage msg = new UMessage(msgObj);
                JSONObject extra = msgObj.optJSONObject("extra");
                Intent jumpIntent = new Intent();
                // With no extra, the click opens HomeActivity, and both fields are reset so values
                // from an earlier message do not carry over.
                if (extra == null) {
                    islogin = false;
                    url = null;
                    jumpIntent.setClass(context, HomeActivity.class);
                } else {
                    String type = extra.optString("type");
                    url = extra.optString("url");
                    String fid = extra.optString("fid");
                    String newsType = extra.optString("newsType");
                    // optBoolean gives false when the "islogin" key is missing.
                    islogin = extra.optBoolean("islogin");
                    String authorName = extra.optString("authorName");
                    String tid = extra.optString("tid");
                    // threadDetailPage needs a non-empty tid. With an empty tid, no later branch
                    // matches that type, so it falls through to HomeActivity.
                    if ("threadDetailPage".equals(type) && !TextUtils.isEmpty(tid)) {
                        jumpIntent.setClass(context, BbsNewBrowserActivity.class);
                        jumpIntent.putExtra("RNpagetype", "DetailPage");
                        jumpIntent.putExtra("tid", tid);
                    } else if ("activePage".equals(type)) {
                        jumpIntent.setClass(context, BrowserActivity.class);
                        jumpIntent.putExtra("pageUrl",url);
                    } else if ("systemMsgPage".equals(type)) {
                        jumpIntent.setClass(context, BbsSystemMessageActivity.class);
                    } else if ("replyMeMsgPage".equals(type)) {
                        jumpIntent.setClass(context, BbsReplyActivity.class);
                    } else if ("plateListPage".equals(type)) {
                        jumpIntent.setClass(context, BbsThreadListActivity.class);
                        jumpIntent.putExtra("Fid", fid);
                    } else if ("newsDetailPage".equals(type)) {
                        jumpIntent.setClass(context, InformationBrowserActivity.class);
                        jumpIntent.putExtra("pageUrl", url);
                        jumpIntent.putExtra("type", newsType);
                    } else if ("answerToQues".equals(type)) {
                        jumpIntent.setClass(context, QAMyMessageActivity.class);
                    } else if ("answerToFollow".equals(type) || "commentToFollow".equals(type)) {
                        jumpIntent.setClass(context, QADetailWebViewActivity.class);
                        jumpIntent.putExtra("IntentQaUrl", url);
                        jumpIntent.putExtra("AuthorName", authorName);
                    } else if ("commentToQues".equals(type) || "commentToAns".equals(type) || "replyToComment".equals(type)) {
                        jumpIntent.setClass(context, QANormalBrowserActivity.class);
                        jumpIntent.putExtra("pageUrl", url);
                    } else {
                        // Any unknown or empty type opens HomeActivity.
                        jumpIntent.setClass(context, HomeActivity.class);
                    }
                }
                // NEW_TASK is needed because the pending intent launches the activity from outside
                // any activity.
                jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                showNotification(context, msg, jumpIntent);

                boolean isClickOrDismissed = true;
                if (isClickOrDismissed) {
                    //可根据是否点击或忽略来选择性的调用以下统计接口
                    UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                } else {
                    UTrack.getInstance(getApplicationContext()).trackMsgDismissed(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void showNotification(Context context, UMessage msg, Intent intent) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(context.NOTIFICATION_SERVICE);
        // The notification is built first and then changed through its public fields: icon,
        // defaults, tickerText and contentView.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setAutoCancel(true);
        Notification mNotification = builder.build();
        //设置small icon
        mNotification.icon = R.mipmap.bbs_icon_about_fenrivo_logo;
        //设置提示音
        mNotification.defaults |= Notification.DEFAULT_SOUND;
        // The |= operators combine sound and vibration with the existing default bits instead of
        // replacing them.
        mNotification.defaults |= Notification.DEFAULT_VIBRATE;
        //设置status bar内容
        mNotification.tickerText = msg.ticker;
        //创建自定义的通知栏视图
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.upush_notification);
        // Title and text come from the parsed UMessage, and the large-icon slot shows the app
        // logo.
        contentView.setImageViewResource(R.id.notification_large_icon1, R.mipmap.bbs_icon_about_fenrivo_logo);
        contentView.setTextViewText(R.id.notification_title, msg.title);
        contentView.setTextViewText(R.id.notification_text, msg.text);
        mNotification.contentView = contentView;
        // This is seconds since the epoch cast to int; for example, 12,345,678 ms gives 12345. The
        // value is both the notification id and the request code, so messages a second or more
        // apart get separate notifications and separate pending intents.
        int id = (int) (System.currentTimeMillis() / 1000);
        if (islogin) {
            // The receiver gets isLogin and webViewUrl and decides at click time whether login
            // comes first.
            Intent clickIntent = new Intent(context, NotificationClickReceiver.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isLogin", islogin);
            bundle.putString("webViewUrl", url);
            clickIntent.putExtras(bundle);
            PendingIntent contentIntent = PendingIntent.getBroadcast(
                    context,
                    id, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Assigning flags replaces any existing bits with FLAG_AUTO_CANCEL, so the
            // notification is removed when tapped.
            mNotification.flags = Notification.FLAG_AUTO_CANCEL;
            mNotification.contentIntent = contentIntent;
            mNotificationManager.notify(id, mNotification);
        } else {
            // With request code 0 and FLAG_UPDATE_CURRENT, a later message aimed at the same
            // activity reuses this pending intent, and its extras are overwritten.
            PendingIntent contentIntent = PendingIntent.getActivity(
                    context,
                    0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            mNotification.flags = Notification.FLAG_AUTO_CANCEL;
            mNotification.contentIntent = contentIntent;
            // The fixed id 103 means each new notification on this path replaces the previous one
            // if it is still shown.
            mNotificationManager.notify(103, mNotification);
        }
    }

}
