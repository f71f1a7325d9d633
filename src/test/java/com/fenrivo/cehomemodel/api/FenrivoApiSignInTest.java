package com.fenrivo.cehomemodel.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.fenrivo.cehomemodel.constants.BbsConfig;
import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.quavelia.api.FenriVoHttpErrorHandler;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.utils.AesUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An API on the forum base (BaseNewApiServer): POSTed with the app's headers, reply parsed.
 */
@RunWith(RobolectricTestRunner.class)
public class FenrivoApiSignInTest {

    @Test
    public void postsWithAppHeadersAndParsesTheReward() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BbsGlobal.init(context, new BbsConfig("321", null));
        FenrivoRequestClient.init(context, new FenriVoHttpErrorHandler(context), false);
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"msg\":\"\",\"data\":{\"money\":\"5\"}}"));
        server.start();
        final String base = server.url("/app").toString();

        final List<FenrivoBasicResponse> result = new ArrayList<>();
        FenrivoRequestClient.execute(new FenrivoApiSignIn() {
            @Override
            protected String getServerUrl() {
                return base;
            }
        }, result::add);
        long end = System.currentTimeMillis() + 10000;
        while (result.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        RecordedRequest request = server.takeRequest();
        server.shutdown();

        assertEquals("POST", request.getMethod());
        assertEquals("/app/appPersonalCenter/sign", request.getPath());
        assertEquals("android", request.getHeader("client"));
        assertEquals("321", request.getHeader("version"));
        String visitorId = request.getHeader("visitorid");
        assertFalse(visitorId.isEmpty());
        assertEquals(AesUtil.encrypt("cehomeapp@" + visitorId, BbsConstants.AES_KEY), request.getHeader("token"));
        assertEquals("", request.getHeader("userToken"));
        assertEquals(1, result.size());
        assertEquals(0, result.get(0).mStatus);
        assertEquals("5", ((FenrivoApiSignIn.FenrivoApiSignInResponse) result.get(0)).sAffect);
    }
}
