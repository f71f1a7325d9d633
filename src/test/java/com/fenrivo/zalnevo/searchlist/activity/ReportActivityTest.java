package com.fenrivo.zalnevo.searchlist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.fenrivo.URLConstants;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.zalnevo.entity.UserEntity;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Reporting a listing: the form asks for a mobile first, then sends the device's report to the
 * market server and closes on success.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class ReportActivityTest {

    private MockWebServer server;
    private String marketUrl;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        marketUrl = URLConstants.INSTANCE.getSERVER_URL_RELEASE();
        setMarketUrl(server.url("/api").toString());
    }

    @After
    public void tearDown() throws Exception {
        setMarketUrl(marketUrl);
        ZalneVoGlobal.getInst().setUser(null);
        server.shutdown();
    }

    private static void setMarketUrl(String url) throws Exception {
        Field field = URLConstants.class.getDeclaredField("SERVER_URL_RELEASE");
        field.setAccessible(true);
        field.set(URLConstants.INSTANCE, url);
    }

    @Test
    public void asksForAMobileThenSendsTheReport() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserEntity user = new UserEntity();
        user.setuId(9);
        ZalneVoGlobal.getInst().setUser(user);
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"msg\":\"\"}"));

        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class,
                ReportActivity.buildIntent(context, "31")).setup().get();
        ((EditText) activity.findViewById(R.id.et_report_content)).setText("价格与实际不符");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals(context.getString(R.string.not_input_mobile), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        ((EditText) activity.findViewById(R.id.et_phone_nub)).setText("13800000009");
        activity.findViewById(R.id.btn_submit).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/api/personal/report", request.getPath());
        String form = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        assertTrue(form, form.contains("eqId=31") && form.contains("type=1") && form.contains("mobile=13800000009")
                && form.contains("content=价格与实际不符"));
        assertTrue(activity.isFinishing());
        assertEquals(context.getString(R.string.report_success), ShadowToast.getTextOfLatestToast());
    }
}
