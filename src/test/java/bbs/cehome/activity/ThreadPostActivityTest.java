package bbs.cehome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import bbs.cehome.R;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.fenrivo.URLConstants;
import com.fenrivo.cehomemodel.constants.BbsConfig;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.quavelia.api.FenriVoHttpErrorHandler;
import com.fenrivo.utils.BbsSharedPrefUtil;

import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * Posting a moment as the app does it: ThreadPostActivity opens on the moment page, the text goes
 * through MomentPublishController to the forum gateway, and a created post credits the user's
 * coins, shows the toast and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
// The moment page's media grid uses Fresco views; SoLoader runs in its test mode.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"bbs.cehome.activity", "com.facebook.soloader"})
public class ThreadPostActivityTest {

    @Test
    public void postsAMomentAndCreditsTheCoins() throws Exception {
        final BlockingQueue<String> created = new LinkedBlockingQueue<>();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String form = request.getBody().readUtf8();
                if (!form.contains("surl=%2Fdynamic%2Fcreate")) {
                    return new MockResponse().setBody("{\"ret\":1,\"msg\":\"\"}");
                }
                created.add(form);
                return new MockResponse().setBody("{\"ret\":0,\"msg\":\"\",\"data\":{\"threadUrl\":\"https://forum.example/m/5\","
                        + "\"addMoney\":\"2\",\"tid\":\"5\",\"datelineStr\":\"刚刚\",\"tags\":[]}}");
            }
        });
        server.start();
        TestApp.forumAt(server);

        // The moment page sets its emoji panel's height on every layout pass, which asks for the
        // next layout: frames run only as the clock moves on, as on a device.
        ShadowChoreographer.setPaused(true);
        Context context = RuntimeEnvironment.getApplication();
        Fresco.initialize(context);
        BbsSharedPrefUtil.Companion.init(context);
        BbsGlobal.init(context, new BbsConfig("321", null));
        FenrivoRequestClient.init(context, new FenriVoHttpErrorHandler(context), false);
        UserEntity user = new UserEntity();
        user.setUid("7");
        user.setMoney("10");
        user.setThread("2");
        BbsGlobal.getInst().setUserEntity(user);

        ThreadPostActivity activity = Robolectric.buildActivity(ThreadPostActivity.class,
                ThreadPostActivity.buildDraftIntent(context, null, true)).setup().get();
        waitFor(() -> activity.findViewById(R.id.etContent) != null);
        ((EditText) activity.findViewById(R.id.etContent)).setText("今天换了斗齿");
        activity.findViewById(R.id.tvPublish).performClick();

        waitFor(() -> !created.isEmpty());
        String form = created.poll();
        assertNotNull(form);
        String content = null;
        for (String pair : form.split("&")) {
            if (pair.startsWith("content=")) {
                content = URLDecoder.decode(pair.substring("content=".length()), "UTF-8");
            }
        }
        JSONObject text = new JSONArray(content).getJSONObject(0);
        assertEquals("text", text.getString("type"));
        assertEquals("今天换了斗齿", text.getString("desc"));
        assertEquals("moment", text.getString("tags"));

        waitFor(activity::isFinishing);
        server.shutdown();
        assertTrue(activity.isFinishing());
        assertEquals(context.getString(R.string.bbs_send_success_s, "2"), ShadowToast.getTextOfLatestToast());
        assertEquals("12", BbsGlobal.getInst().getUserEntity().getMoney());
        assertEquals("3", BbsGlobal.getInst().getUserEntity().getThread());
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }
}
