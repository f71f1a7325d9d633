package com.fenrivo.quavelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.fenrivo.URLConstants;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.api.FenriVoServerErrorHandler;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.model.entity.UserEntity;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Feedback as the settings screen opens it: an empty text is refused on the spot; a filled form
 * goes to the server with the signed-in user, the contact and the device line, and the screen
 * thanks the user and closes.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.activity", "com.facebook.soloader"})
public class FeedbackActivityTest {

    @Test
    public void sendsTheFeedbackOfTheSignedInUserAndCloses() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"msg\":\"\"}"));
        server.start();
        Field host = URLConstants.class.getDeclaredField("SOLAR_HOST");
        host.setAccessible(true);
        host.set(URLConstants.INSTANCE, server.url("/").toString());
        Context context = RuntimeEnvironment.getApplication();
        com.fenrivo.cehomesdk.network.RequestExecutor.init(context, new FenriVoServerErrorHandler(context), false);
        UserEntity user = new UserEntity();
        user.setUserId(7);
        BbsGlobal.getInstance().saveLastUser(user);

        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class,
                FeedbackActivity.createIntent(context)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText content = activity.findViewById(R.id.et_feedback_content);
        EditText contact = activity.findViewById(R.id.et_contact);
        contact.setText("13800000000");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals(context.getString(R.string.feedback_content_empty), ShadowToast.getTextOfLatestToast());
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS));

        content.setText("  列表翻页太慢  ");
        activity.findViewById(R.id.btn_submit).performClick();
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/app/appPersonalCenter/feedback", request.getPath());
        String form = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        assertTrue(form, form.contains("uid=7"));
        assertTrue(form, form.contains("content=列表翻页太慢&") || form.endsWith("content=列表翻页太慢"));
        assertTrue(form, form.contains("contact=13800000000（版本"));

        long end = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        server.shutdown();
        assertTrue(activity.isFinishing());
        assertEquals(context.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.title_bar_title) == null);
    }
}
