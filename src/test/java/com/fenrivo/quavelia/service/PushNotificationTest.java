/*
 * Four paths of push handling are checked. The Getui service receives a payload and posts a
 * notification whose id is the pushId; another payload's content holds a comma. The notification
 * click receiver is given a login flag. Umeng click handling maps each push type to the activity
 * it opens. The tests assume no user is signed in, which is why the class runs in its own sandbox.
 */
package com.fenrivo.quavelia.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import bbs.cehome.activity.BbsReplyActivity;
import bbs.fenrivo.activity.BbsSystemMessageActivity;

import com.fenrivo.cehomemodel.activity.BrowserActivity;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.activity.HomeActivity;
import com.fenrivo.quavelia.broadcastreceiver.NotificationClickReceiver;
import com.fenrivo.quavelia.utils.UmengUtils;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Push: a Getui message arriving at the declared service is notified and opens the page its type
 * names; a tapped notification that needs a login opens login with the page to go on to; a tapped
 * Umeng push opens its page through the manifest's deep links, an unknown type home.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: the app-wide sign-in other tests leave would change where the tap goes.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.service", "com.facebook.soloader"})
public class PushNotificationTest {

    // The Robolectric application, used by every test as context and as the source of started
    // intents.
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void replyPushIsNotifiedAndOpensTheReplies() {
        // The payload is brace-wrapped key=value pairs separated by ", ", not JSON; pushId 12
        // becomes the notification id read below.
        Robolectric.buildService(GeTuiMessageService.class).create().get().onReceiveMessageData(app, new GTTransmitMessage(
                "{type=replyMeMsgPage, pushId=12, title=有人回复你, content=挖机张回复了你的帖子}".getBytes(StandardCharsets.UTF_8)));
        // Advances the main looper by 100 ms so delayed or posted notification work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(12);
        assertEquals("有人回复你", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The tap intent saved in the notification targets the reply screen named by type
        // replyMeMsgPage.
        assertEquals(BbsReplyActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void pushWhoseTextHoldsACommaIsStillNotified() {
        // The content holds a comma with no space after it, while the pairs are split by ", "; the
        // notification with id 13 must still be posted with its title intact.
        Robolectric.buildService(GeTuiMessageService.class).create().get().onReceiveMessageData(app, new GTTransmitMessage(
                "{type=replyMeMsgPage, pushId=13, title=有人回复你, content=挖机张回复了你,快去看看}".getBytes(StandardCharsets.UTF_8)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(13);
        assertEquals("有人回复你", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void tapNeedingLoginOpensLoginWithThePage() {
        // isLogin true with no signed-in user sends the tap to login, carrying the URL to open
        // afterwards.
        new NotificationClickReceiver().onReceive(app, new Intent(app, NotificationClickReceiver.class)
                .putExtra("isLogin", true).putExtra("webViewUrl", "http://bbs.forum.example/act"));
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("http://bbs.forum.example/act", login.getStringExtra(LoginActivity.INTENT_WEBVIEW_URL));
    }

    @Test
    public void umengPushClickOpensThePageItsTypeNames() {
        Map<String, String> push = new HashMap<>();
        // The same URL is sent with every type; only activePage opens it in the browser.
        push.put("url", "https://bbs.example/active.html");
        String[][] typeAndPage = {{"systemMsgPage", BbsSystemMessageActivity.class.getName()},
                {"activePage", BrowserActivity.class.getName()}, {"somethingNew", HomeActivity.class.getName()}};
        for (String[] each : typeAndPage) {
            push.put("type", each[0]);
            UmengUtils.handleClickedMsg(app, push);
            // getNextStartedActivity removes the intent it returns, so each pass reads the intent
            // started by that pass.
            Intent opened = shadowOf(app).getNextStartedActivity();
            // Some types start an explicit intent; the others start implicit deep-link intents,
            // resolved here against the manifest's intent filters. The unknown type somethingNew
            // ends at HomeActivity.
            assertEquals(each[1], opened.getComponent() != null ? opened.getComponent().getClassName()
                    : app.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        }
    }
}
