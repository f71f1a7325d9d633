package com.fenrivo.quavelia.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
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
        TestApp.serve("/app/appUser/login", TestApp.ok("{\"uid\":11,\"username\":\"压路机张\"}"));
        Context context = RuntimeEnvironment.getApplication();

        QqBindActivity bind = Robolectric.buildActivity(QqBindActivity.class,
                QqBindActivity.createIntent(context, "qq-open-77")).setup().get();
        ((EditText) bind.findViewById(R.id.et_bind_user_name)).setText("zhang");
        ((EditText) bind.findViewById(R.id.et_bind_passwd)).setText("secret1");
        bind.findViewById(R.id.btn_bind_qq).performClick();
        TestApp.waitFor(bind::isFinishing);
        assertEquals(1, TestApp.count("/app/appUser/login"));
        assertEquals("zhang", TestApp.field("/app/appUser/login", "username"));
        assertEquals("qq-open-77", TestApp.field("/app/appUser/login", "qqOpenId"));
        assertEquals(11, BbsGlobal.getInstance().getCurrentUser().getUserId());
    }
}
