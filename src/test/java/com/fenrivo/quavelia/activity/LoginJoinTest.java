package com.fenrivo.quavelia.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import bbs.cehome.activity.BbsUserInformationActivity;

import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.activity.RegisterActivity;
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

/**
 * The older screens' user is the one signed in through the app's login: after a password login on
 * LoginActivity, it is the older screens' current user, its counts then fetched, as is a user who
 * has just registered on RegisterActivity; logging out on the app's profile page leaves the older screens with no user.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.cehomemodel.activity", "com.facebook.soloader"})
public class LoginJoinTest {

    @Test
    public void olderScreensActAsTheUserSignedInByTheApp() throws Exception {
        TestApp.serve("/app/appPersonalCenter/login", user("31", "装载机刘"), "/appPersonalCenter/userInfo",
                TestApp.ok("{\"uid\":31,\"username\":\"装载机刘\",\"myfocusnum\":2,\"myfansnum\":3,\"mythreadnum\":4}"));
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(BbsGlobal.getInstance().isLoggedIn());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(com.fenrivo.cehomemodel.R.id.bbs_login_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(com.fenrivo.cehomemodel.R.id.et_login_mobile)).setText("13800000031");
        ((EditText) login.findViewById(com.fenrivo.cehomemodel.R.id.et_login_password)).setText("secret1");
        login.findViewById(com.fenrivo.cehomemodel.R.id.llPrivacy).performClick();
        login.findViewById(com.fenrivo.cehomemodel.R.id.btn_login).performClick();
        waitFor(login::isFinishing);

        assertEquals(31, BbsGlobal.getInstance().getCurrentUser().getUserId());
        // then filled in from the older user info, as the older start does
        waitFor(() -> BbsGlobal.getInstance().getCurrentUser().getMyfansnum() == 3);
        assertEquals(4, BbsGlobal.getInstance().getCurrentUser().getMyThreadNum());

        BbsUserInformationActivity profile = Robolectric.buildActivity(BbsUserInformationActivity.class,
                BbsUserInformationActivity.buildIntent(context)).setup().get();
        profile.findViewById(bbs.cehome.R.id.info_logout).performClick();
        assertFalse(BbsGlobal.getInstance().isLoggedIn());
        assertFalse(com.fenrivo.cehomemodel.constants.BbsGlobal.getInst().isLogin());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void olderScreensActAsTheUserRegisteredByTheApp() throws Exception {
        TestApp.serve("/app/appPersonalCenter/register", user("32", "13800000032"));
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(com.fenrivo.cehomemodel.R.id.et_login_mobile)).setText("13800000032");
        ((EditText) register.findViewById(com.fenrivo.cehomemodel.R.id.et_verificaiton_code)).setText("123456");
        ((EditText) register.findViewById(com.fenrivo.cehomemodel.R.id.et_login_password)).setText("secret1");
        ((CheckBox) register.findViewById(com.fenrivo.cehomemodel.R.id.cbPrivacy)).setChecked(true);
        register.findViewById(com.fenrivo.cehomemodel.R.id.btn_login).performClick();
        waitFor(register::isFinishing);

        assertEquals(32, BbsGlobal.getInstance().getCurrentUser().getUserId());
    }

    /** The forum's answer to a login or a registration: the user signed in. */
    private static String user(String uid, String name) {
        return TestApp.ok("{\"uid\":\"" + uid + "\",\"euid\":\"e" + uid + "\",\"username\":\"" + name + "\",\"avatar\":\"\","
                + "\"mobile\":\"138000000" + uid + "\",\"lv\":\"1\",\"honor\":[],\"money\":\"0\",\"post\":\"0\",\"bindWx\":\"0\","
                + "\"thread\":\"0\",\"isRecommend\":\"0\",\"ques\":\"0\",\"davColor\":\"\",\"davImg\":\"\",\"davName\":\"\"}");
    }
}
