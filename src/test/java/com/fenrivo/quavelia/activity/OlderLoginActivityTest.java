package com.fenrivo.quavelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.quavelia.constants.BbsGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The older login: a refused password shows the server's reason and keeps the page; the user's name
 * and password signed in make the answer's user the older screens' current user, remember the
 * account for the next visit and close the page. Its QQ button opens the forum's QQ connect page.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.js", "com.facebook.soloader"})
public class OlderLoginActivityTest {

    @Test
    public void signsInAndRemembersTheAccount() throws Exception {
        TestApp.serve("password=wrong", "{\"ret\":1,\"msg\":\"用户名或密码错误\"}",
                "/app/appUser/login", TestApp.ok("{\"uid\":9,\"username\":\"铲车李\",\"coin\":30}"));
        Context context = RuntimeEnvironment.getApplication();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, LoginActivity.createIntent(context)).setup().get();
        ((EditText) login.findViewById(R.id.et_login_user)).setText("铲车李");
        ((EditText) login.findViewById(R.id.et_login_passwd)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        TestApp.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(BbsGlobal.getInstance().getCurrentUser());

        ((EditText) login.findViewById(R.id.et_login_passwd)).setText("secret1");
        login.findViewById(R.id.btn_login).performClick();
        TestApp.waitFor(login::isFinishing);
        assertEquals(2, TestApp.count("/app/appUser/login"));
        assertEquals("铲车李", TestApp.field("/app/appUser/login", "username"));
        assertEquals("secret1", TestApp.field("/app/appUser/login", "password"));
        assertEquals(9, BbsGlobal.getInstance().getCurrentUser().getUserId());
        assertEquals("铲车李", PreferenceManager.getDefaultSharedPreferences(context).getString("userName", null));
    }

    @Test
    public void qqButtonOpensTheConnectPage() {
        Context context = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, LoginActivity.createIntent(context)).setup().get();
        login.findViewById(R.id.iv_qq_login).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(QqLoginBrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(QqLoginBrowserActivity.QQ_LOGIN_SOURCE, next.getStringExtra(QqLoginBrowserActivity.REQUEST_SOURCE_KEY));

        QqLoginBrowserActivity page = Robolectric.buildActivity(QqLoginBrowserActivity.class, next).setup().get();
        WebView web = page.findViewById(com.fenrivo.cehomesdk.R.id.fenrivo_browser_web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("connect.php?mod=mlogin"));
    }
}
