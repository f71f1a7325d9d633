package com.fenrivo.cehomemodel.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.utils.json.JsonUtils;
import com.fenrivo.quavelia.TestApp;

import fenrivo.sdk.utils.AesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Password login as the app joins it: LoginActivity opens on the mobile page, "password login"
 * switches to LoginFragment, which posts the encrypted account to the forum API. A refusal, such as
 * a user without the fields a user needs (its mobile), shows the app's message for it and keeps the
 * screen, as does the server's refusal with its own message; an accepted login stores the user and
 * closes it.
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
        // a user sent without a mobile is no user: the body counts as unreadable
        TestApp.serve("/appPersonalCenter/login", TestApp.ok(USER.replace("\"mobile\":\"13800000000\",", "")));
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.bbs_login_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_login_mobile)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_login_password)).setText("secret1");
        activity.findViewById(R.id.llPrivacy).performClick();

        activity.findViewById(R.id.btn_login).performClick();
        String unreadable = activity.getString(R.string.json_exception);
        waitFor(() -> unreadable.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("POST", TestApp.request("/app/appPersonalCenter/login").getMethod());
        assertEquals(AesUtil.encrypt(JsonUtils.toJson("13800000000", "secret1"), "AES_KEY_PLACEHOLDER"),
                TestApp.field("/app/appPersonalCenter/login", "param"));
        assertFalse(activity.isFinishing());
        assertFalse(BbsGlobal.getInst().isLogin());

        // a refusal of the server shows its message
        TestApp.serve("/appPersonalCenter/login", "{\"ret\":1,\"msg\":\"用户名或密码错误\"}");
        activity.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        TestApp.serve("/appPersonalCenter/login", TestApp.ok(USER));
        activity.findViewById(R.id.btn_login).performClick();
        waitFor(activity::isFinishing);
        assertEquals("7", BbsGlobal.getInst().getUserEntity().getUid());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
