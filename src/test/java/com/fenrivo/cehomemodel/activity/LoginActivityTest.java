package com.fenrivo.cehomemodel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.fenrivo.URLConstants;
import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.constants.BbsConfig;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.quavelia.api.FenriVoHttpErrorHandler;
import com.fenrivo.utils.BbsSharedPrefUtil;
import com.fenrivo.utils.json.JsonUtils;
import com.fenrivo.quavelia.TestApp;

import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.utils.AesUtil;

import java.net.URLEncoder;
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
 * Password login as the app joins it: LoginActivity opens on the mobile page, "password login"
 * switches to LoginFragment, which posts the encrypted account to the forum API. A server error, or a
 * user without the fields a user needs (its mobile), shows the app's message for it and keeps the
 * screen; an accepted login stores the user and closes it.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(instrumentedPackages = "com.fenrivo.cehomemodel.activity")
public class LoginActivityTest {

    private static final String USER = "{\"uid\":\"7\",\"euid\":\"e7\",\"username\":\"digger\",\"avatar\":\"a.png\","
            + "\"mobile\":\"13800000000\",\"lv\":\"3\",\"honor\":[],\"money\":\"10\",\"post\":\"5\",\"bindWx\":\"0\","
            + "\"thread\":\"2\",\"isRecommend\":\"0\",\"ques\":\"1\",\"davColor\":\"\",\"davImg\":\"\",\"davName\":\"\"}";

    @Test
    public void passwordLoginRefusedThenAccepted() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"msg\":\"\",\"data\":" + USER.replace("\"mobile\":\"13800000000\",", "") + "}"));
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"msg\":\"\",\"data\":" + USER + "}"));
        server.start();
        TestApp.forumAt(server);

        Context context = RuntimeEnvironment.getApplication();
        BbsSharedPrefUtil.Companion.init(context);
        BbsGlobal.init(context, new BbsConfig("321", null));
        FenrivoRequestClient.init(context, new FenriVoHttpErrorHandler(context), false);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        activity.findViewById(R.id.bbs_login_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_login_mobile)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_login_password)).setText("secret1");
        activity.findViewById(R.id.llPrivacy).performClick();

        activity.findViewById(R.id.btn_login).performClick();
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("POST", request.getMethod());
        assertEquals("/app/appPersonalCenter/login", request.getPath());
        String param = AesUtil.encrypt(JsonUtils.toJson("13800000000", "secret1"), "AES_KEY_PLACEHOLDER");
        assertTrue(request.getBody().readUtf8().contains("param=" + URLEncoder.encode(param, "UTF-8")));
        String refused = context.getString(R.string.http_error_code_500);
        waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(BbsGlobal.getInst().isLogin());

        // a user sent without a mobile is no user: the body counts as unreadable
        activity.findViewById(R.id.btn_login).performClick();
        assertNotNull(server.takeRequest(10, TimeUnit.SECONDS));
        String unreadable = context.getString(R.string.json_exception);
        waitFor(() -> unreadable.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(unreadable, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(BbsGlobal.getInst().isLogin());

        activity.findViewById(R.id.btn_login).performClick();
        assertNotNull(server.takeRequest(10, TimeUnit.SECONDS));
        waitFor(activity::isFinishing);
        server.shutdown();
        assertTrue(BbsGlobal.getInst().isLogin());
        assertEquals("7", BbsGlobal.getInst().getUserEntity().getUid());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
