/*
 * Walks the older login screen through a refused sign-in and then an accepted one, against served
 * answers for the login path. The wrong password gets ret 1: its msg must appear as a toast, the
 * page must stay open and no current user may be set. The QQ button is followed into the connect
 * page, whose result hands an open id back. The second press must send the new password and that
 * open id, finish the page, set uid 9 as current user and store the user name in the default
 * preferences.
 */
package com.fenrivo.quavelia.activity;

import static com.fenrivo.quavelia.TestApp.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.webkit.WebView;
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
 * The older login: a refused password shows the server's reason and keeps the page; the QQ button
 * opens the forum's QQ connect page, whose open id is bound as the account signs in; the answer's
 * user becomes the older screens' current user, the account is remembered and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.js", "com.facebook.soloader"})
public class OlderLoginActivityTest {
    // Path of the login request; the served answers and the request fields read back afterwards
    // are both keyed by it.
    private static final String LOGIN = "/app/appUser/login";

    @Test
    public void signsInBindingTheQqAndRemembersTheAccount() throws Exception {
        // Two answers on one path: a request carrying password=wrong gets the refusal, and the
        // plain login path answers with uid 9. The same path therefore answers differently for
        // each password.
        TestApp.serve("password=wrong", "{\"ret\":1,\"msg\":\"用户名或密码错误\"}", LOGIN, TestApp.ok("{\"uid\":9,\"username\":\"铲车李\"}"));
        Context context = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, LoginActivity.createIntent(context)).setup().get();
        ((EditText) login.findViewById(R.id.et_login_user)).setText("铲车李");
        ((EditText) login.findViewById(R.id.et_login_passwd)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        // The refusal arrives asynchronously, so the test waits for the toast carrying the
        // server's msg rather than checking at once.
        TestApp.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(BbsGlobal.getInstance().getCurrentUser());

        login.findViewById(R.id.iv_qq_login).performClick();
        // The QQ button starts the connect page for a result. Its intent is used both to build
        // that page and to deliver the result back to the login screen.
        Intent connect = shadowOf(login).getNextStartedActivityForResult().intent;
        Activity page = Robolectric.buildActivity(QqLoginBrowserActivity.class, connect).setup().get();
        WebView web = page.findViewById(com.fenrivo.cehomesdk.R.id.fenrivo_browser_web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("connect.php?mod=mlogin"));
        // Delivers the open id as if the connect page had finished with RESULT_OK; the login
        // screen must keep it for the next attempt.
        shadowOf(login).receiveResult(connect, Activity.RESULT_OK, new Intent().putExtra("QqOpenId", "qq-open-77"));

        ((EditText) login.findViewById(R.id.et_login_passwd)).setText("secret1");
        login.findViewById(R.id.btn_login).performClick();
        // The page finishing is the sign that the accepted answer was handled, so it is awaited
        // before the sent fields are checked.
        TestApp.waitFor(login::isFinishing);
        // The password sent on the second attempt must be the new one, not the refused one.
        assertEquals("secret1", field(LOGIN, "password"));
        assertEquals("qq-open-77", field(LOGIN, "qqOpenId"));
        assertEquals(9, BbsGlobal.getInstance().getCurrentUser().getUserId());
        assertEquals("铲车李", PreferenceManager.getDefaultSharedPreferences(context).getString("userName", null));
    }
}
