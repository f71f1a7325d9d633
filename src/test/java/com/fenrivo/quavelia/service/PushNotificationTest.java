package com.fenrivo.quavelia.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.broadcastreceiver.NotificationClickReceiver;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import bbs.cehome.activity.BbsReplyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Push: a Getui message arriving at the declared service becomes a notification that opens the page
 * its type names; a tapped notification that needs a login opens login with the page to go on to.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: the app-wide sign-in other tests leave would change where the tap goes.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.service", "com.facebook.soloader"})
public class PushNotificationTest {

    @Test
    public void replyPushIsNotifiedAndOpensTheReplies() {
        Application app = RuntimeEnvironment.getApplication();
        GeTuiMessageService service = Robolectric.buildService(GeTuiMessageService.class).create().get();
        service.onReceiveMessageData(app, new GTTransmitMessage(
                "{type=replyMeMsgPage, pushId=12, title=有人回复你, content=挖机张回复了你的帖子}"
                        .getBytes(StandardCharsets.UTF_8)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(12);
        assertEquals("有人回复你", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(BbsReplyActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void tapNeedingLoginOpensLoginWithThePage() {
        Application app = RuntimeEnvironment.getApplication();
        new NotificationClickReceiver().onReceive(app, new Intent(app, NotificationClickReceiver.class)
                .putExtra("isLogin", true).putExtra("webViewUrl", "http://bbs.forum.example/act"));

        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("http://bbs.forum.example/act", login.getStringExtra(LoginActivity.INTENT_WEBVIEW_URL));
    }
}
