package com.fenrivo.zalnevo.searchlist.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.api.FenriVoHttpErrorHandler;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A tree API run through FenrivoRequestClient and the RxVolley stand-in against a local server:
 * the parsed result on success, and failures turned into error responses by the handler the
 * Application installs.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoApiGetCouponListTest {

    private MockWebServer server;
    private Context context;
    private final List<FenrivoBasicResponse> intercepted = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        context = RuntimeEnvironment.getApplication();
        FenrivoRequestClient.init(context, new FenriVoHttpErrorHandler(context) {
            @Override
            public FenrivoBasicResponse interceptError(FenrivoBasicResponse basicResponse) {
                intercepted.add(basicResponse);
                return super.interceptError(basicResponse);
            }
        }, false);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The api's own server setting, pointed at the local server. */
    private InfoApiGetCouponList api() {
        final String base = server.url("/api").toString();
        return new InfoApiGetCouponList("42") {
            @Override
            protected String getServerUrl() {
                return base;
            }
        };
    }

    private FenrivoBasicResponse run(InfoApiGetCouponList api) throws InterruptedException {
        final List<FenrivoBasicResponse> result = new ArrayList<>();
        FenrivoRequestClient.execute(api, result::add);
        long end = System.currentTimeMillis() + 10000;
        while (result.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, result.size());
        return result.get(0);
    }

    @Test
    public void getsAndParsesCoupons() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"msg\":\"ok\",\"items\":["
                + "{\"name\":\"oil\",\"discountAmount\":50,\"status\":2,\"useEndTimeStr\":\"2024-01-01\"}]}"));

        FenrivoBasicResponse response = run(api());

        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("/api/app/couponList/42", request.getPath());
        assertEquals(FenrivoBasicResponse.SUCCESS, response.mStatus);
        InfoApiGetCouponList.InfoApiGetCouponListResponse coupons =
                (InfoApiGetCouponList.InfoApiGetCouponListResponse) response;
        assertEquals(1, coupons.entityList.size());
        assertEquals("oil", coupons.entityList.get(0).getName());
        assertEquals(50, coupons.entityList.get(0).discountAmount);
        assertTrue(coupons.entityList.get(0).isExpired());
        assertTrue(intercepted.isEmpty());
    }

    @Test
    public void serverErrorAndBadBodyReachTheCallbackAsErrors() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        FenrivoBasicResponse failed = run(api());
        assertEquals(500, failed.mStatus);
        assertEquals(context.getString(R.string.http_error_code_500), failed.mMsg);

        server.enqueue(new MockResponse().setBody("<html>busy</html>"));
        FenrivoBasicResponse unreadable = run(api());
        assertEquals(3, unreadable.mStatus);
        assertEquals(context.getString(R.string.json_exception), unreadable.mMsg);

        server.enqueue(new MockResponse().setBody("{\"ret\":7,\"msg\":\"no coupons\"}"));
        FenrivoBasicResponse refused = run(api());
        assertEquals(7, refused.mStatus);
        assertEquals("no coupons", refused.mMsg);

        assertEquals(2, intercepted.size());
        assertSame(unreadable, intercepted.get(0));
        assertSame(refused, intercepted.get(1));
    }
}
