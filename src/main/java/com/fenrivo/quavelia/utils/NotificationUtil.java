/*
 * Turns a JSON push payload into a notification that opens a screen chosen by the payload. The
 * public showNotification parses the text and reads its fields with optString, so missing keys
 * give empty strings. It picks a target Intent from the type field, adds FLAG_ACTIVITY_NEW_TASK
 * and passes the Intent with pushId, title and content to the private overload. That overload
 * turns pushId into the notification id and posts the notification. showFullScreen is separate and
 * posts a fixed notification under id 3.
 */
package com.fenrivo.quavelia.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;

import bbs.cehome.activity.BbsReplyActivity;
import bbs.fenrivo.activity.BbsSystemMessageActivity;
import bbs.cehome.activity.BbsThreadListActivity;

import fenrivo.sdk.loghandler.Log;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.HomeActivity;
import com.fenrivo.cehomemodel.activity.BrowserActivity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.ownerservice.activity.OwnerServiceEntryActivity;
import com.quavelia.cehomeinformation.activity.InformationBrowserActivity;
import com.calvofen.activity.QADetailWebViewActivity;
import com.calvofen.activity.QAMyMessageActivity;
import com.calvofen.activity.QANormalBrowserActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信鸽 推送消息跳转
 * 三部分组成：标题，内容，自定义内容（json数据）
 */
public class NotificationUtil {
    /**
     * Payload key whose value becomes the notification id; the value must be absent, empty or
     * decimal integer text.
     */
    public static final String PUSH_ID = "pushId";

    /**
     * The channel argument is only logged; routing depends entirely on pushMessage.
     */
    public static void showNotification(Context context, String channel, String pushMessage) {
        Intent intent = new Intent();
        Log.w("QuaveLia", "---->channel:" + channel + "\n" + "----->pushMessage:" + pushMessage);

        if (TextUtils.isEmpty(pushMessage)) {
            intent.setClass(context, HomeActivity.class);

        } else {
            try {
                // Trace: {"pushId":"7","type":"systemMsgPage","title":"Hi"} builds the
                // system-message Intent and posts it under id 7. A string that is not a JSON
                // object throws JSONException, and nothing is posted.
                JSONObject obj = new JSONObject(pushMessage);
                String pushId = obj.optString(PUSH_ID);
                String title = obj.optString("title");
                String content = obj.optString("content");
                String type = obj.optString("type");
                String url = obj.optString("url");
                String fid = obj.optString("fid");
                String newsType = obj.optString("newsType");
                String nickName = obj.optString("authorName");
                String tid = obj.optString("tid");
                String pid = obj.optString("pid");
                obj.optString("pageIndex");
                String startTime = obj.optString("startTime");
                String endTime = obj.optString("endTime");

                // A threadDetailPage push with an empty tid matches no later branch and ends up
                // opening HomeActivity.
                if ("threadDetailPage".equals(type) && !TextUtils.isEmpty(tid)) {//type=threadDetailPage&tid=108090
                    intent = ActivityRouteUtils.buildIntent(context, tid, url);//使用url
                } else if ("threadReplyDetailPage".equals(type)) {//type=threadReplyDetailPage&tid=108090&pid=1088400（回复、回复楼层、回复评论
                    // tid and pid are passed without an emptiness check, so missing keys arrive as
                    // empty strings.
                    intent = ActivityRouteUtils.buildReplyIntent(context, tid, pid);
                } else if ("activePage".equals(type)) {//活动
                    intent = BrowserActivity.buildIntent(context, "", url);//使用url
                } else if ("systemMsgPage".equals(type)) {
                    intent = BbsSystemMessageActivity.buildIntent();
                } else if ("replyMeMsgPage".equals(type)) {//type=replyMeMsgPage
                    intent = BbsReplyActivity.buildIntent(context);
                } else if ("plateListPage".equals(type)) {//版块
                    intent = BbsThreadListActivity.buildIntent("", fid);
                } else if ("newsDetailPage".equals(type)) {//资讯 type=newsDetailPage&newsType=gaoduan&url=/h5/news/gaoduan-167-1
                    intent = InformationBrowserActivity.buildIntent(context, "", url, newsType);
                } else if ("answerToQues".equals(type)) {//我的提问被回答
                    intent = QAMyMessageActivity.buildIntent();
                } else if ("answerToFollow".equals(type) || "commentToFollow".equals(type)) {//我关注的提问被回答或被评论
                    // answerToFollow and commentToFollow open the same detail page, with the
                    // authorName value passed as the nickname.
                    intent = QADetailWebViewActivity.buildIntent(context, url, nickName);
                } else if ("commentToQues".equals(type) || "commentToAns".equals(type) || "replyToComment".equals(type)) {
                    //我的提问被评论;我的回答被评论;我的评论收到回复：用web浏览器打开
                    intent = QANormalBrowserActivity.buildIntent(context, url);
                } else if ("ownerInCome".equals(type) || "ownerPay".equals(type)) {//车主服务
                    // The raw type string is forwarded, so the entry screen receives which of the
                    // two types arrived; startTime and endTime are passed as read and may be
                    // empty.
                    intent = OwnerServiceEntryActivity.buildIntent(type, startTime, endTime);
                } else {
                    // Unknown or missing types fall back to HomeActivity on the Intent created at
                    // the top.
                    intent.setClass(context, HomeActivity.class);
                }

                // setFlags replaces any flags the builders added. NEW_TASK lets the activity start
                // from a non-Activity context such as a service.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                showNotification(context,pushId, title, content, intent);
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    private static void showNotification(Context context, String channel, String title, String content, Intent intent) {

        // channel must be empty or a decimal int string. Anything else throws
        // NumberFormatException, which the caller catches, so no notification is shown. Every
        // push without a pushId shares id -1, so each one replaces the last.
        int id = TextUtils.isEmpty(channel) ? -1 : Integer.parseInt(channel);

        // The cast keeps the low 32 bits of the millisecond clock, so the code can be negative. It
        // only has to differ between calls so that each PendingIntent stays distinct.
        int requestCode = (int) System.currentTimeMillis(); //requestcode 设置唯一，防止因一个intent没有更换requestcode而导致消息相互覆盖
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.fenrivo_icon));
        builder.setSmallIcon(R.mipmap.fenrivo_icon);
        builder.setTicker(title);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setPriority(androidx.core.app.NotificationCompat.PRIORITY_DEFAULT);
        // Tapping the notification dismisses it, and because it is not ongoing it can be swiped
        // away.
        builder.setAutoCancel(true);
        builder.setOngoing(false);
        builder.setWhen(System.currentTimeMillis());
        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        NotificationManager manager = (NotificationManager) context.getSystemService(
            Context.NOTIFICATION_SERVICE);
        // Without a NotificationManager nothing is posted and no error is raised.
        if (manager != null) {
            manager.notify(id, notification);
        }
    }


    /**
     * Posts a notification with a fixed title that opens a fixed web address in a viewer. The id 3
     * is fixed, so each call replaces the previous notification, and request code 0 reuses one
     * PendingIntent.
     */
    public static void showFullScreen(Context context) {
        androidx.core.app.NotificationCompat.Builder builder =
            new androidx.core.app.NotificationCompat.Builder(context);
        Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://blog.example/"));
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, mIntent, 0);
        builder.setContentIntent(contentIntent);
        builder.setSmallIcon(R.mipmap.fenrivo_icon);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.fenrivo_icon));
        builder.setAutoCancel(true);
        builder.setWhen(System.currentTimeMillis());
        builder.setPriority(androidx.core.app.NotificationCompat.PRIORITY_DEFAULT);
        builder.setAutoCancel(true);
        builder.setOngoing(false);
        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        builder.setContentTitle("悬挂式通知");
        Notification notification = builder.build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int fullid = 3;
        manager.notify(fullid, notification);
    }

}
