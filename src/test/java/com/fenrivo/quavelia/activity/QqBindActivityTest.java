package com.fenrivo.quavelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.quavelia.api.FenriVoServerErrorHandler;
import com.fenrivo.quavelia.constants.BbsGlobal;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Binding a QQ: the account's name and password go out with the QQ open id; the answer's user becomes
 * the older screens' current user and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.fragment.QqBindFragment", "com.facebook.soloader"})
public class QqBindActivityTest {

    @Test
    public void bindsTheOpenIdWithTheAccount() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"msg\":\"\",\"data\":{\"uid\":11,\"username\":\"压路机张\"}}"));
        server.start();
        TestApp.forumAt(server);
        Context context = RuntimeEnvironment.getApplication();
        com.fenrivo.cehomesdk.network.RequestExecutor.init(context, new FenriVoServerErrorHandler(context), false);

        QqBindActivity bind = Robolectric.buildActivity(QqBindActivity.class,
                QqBindActivity.createIntent(context, "qq-open-77")).setup().get();
        ((EditText) bind.findViewById(R.id.et_bind_user_name)).setText("zhang");
        ((EditText) bind.findViewById(R.id.et_bind_passwd)).setText("secret1");
        bind.findViewById(R.id.btn_bind_qq).performClick();
        TestApp.waitFor(bind::isFinishing);
        RecordedRequest sent = server.takeRequest();
        server.shutdown();
        assertEquals("/app/appUser/login", sent.getPath());
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("username=zhang") && body.contains("qqOpenId=qq-open-77"));
        assertEquals(11, BbsGlobal.getInstance().getCurrentUser().getUserId());
    }
}
