package bbs.cehome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import bbs.cehome.R;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.utils.UmengUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The screen shown once the account is cancelled: confirming it signs the user out and takes the
 * device off that account's push alias.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowSoLoader.class, BbsCancellationSuccessActivityTest.ShadowPushAgent.class},
        instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp", "com.umeng.message"})
public class BbsCancellationSuccessActivityTest {

    /** Push as the device's service sees it: the alias calls made. */
    @Implements(value = PushAgent.class, isInAndroidSdk = false)
    public static class ShadowPushAgent {
        static final List<String> CALLS = new ArrayList<>();

        @Implementation
        protected void addAlias(String alias, String type, UTrack.ICallBack callback) {
            CALLS.add("add " + alias);
        }

        @Implementation
        protected void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
            CALLS.add("delete " + alias);
        }
    }

    @Test
    public void confirmingTakesTheDeviceOffTheCancelledUsersAlias() throws Exception {
        TestApp.serve();
        TestApp.signIn();
        // as signing in left it: the device under user 7's alias
        new UmengUtils(RuntimeEnvironment.getApplication()).setAlias("7");
        ShadowPushAgent.CALLS.clear();

        BbsCancellationSuccessActivity page = Robolectric.buildActivity(BbsCancellationSuccessActivity.class).setup().get();
        page.findViewById(R.id.sureTv).performClick();

        assertEquals(Arrays.asList("delete 7"), ShadowPushAgent.CALLS);
        assertFalse(BbsGlobal.getInst().isLogin());
    }
}
