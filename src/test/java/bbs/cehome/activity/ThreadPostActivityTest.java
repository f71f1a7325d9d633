package bbs.cehome.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import bbs.cehome.R;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * Posting a moment as the app does it: ThreadPostActivity opens on the moment page, the text goes
 * through MomentPublishController to the forum gateway, and a created post credits the user's
 * coins, shows the toast and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
// The moment page's media grid uses Fresco views; SoLoader runs in its test mode.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class ThreadPostActivityTest {

    @Test
    public void postsAMomentAndCreditsTheCoins() throws Exception {
        TestApp.serve("/dynamic/create", "{\"ret\":0,\"msg\":\"\",\"data\":{\"threadUrl\":\"https://forum.example/m/5\","
                + "\"addMoney\":\"2\",\"tid\":\"5\",\"datelineStr\":\"刚刚\",\"tags\":[]}}");
        TestApp.signIn();

        // The moment page sets its emoji panel's height on every layout pass, which asks for the
        // next layout: frames run only as the clock moves on, as on a device.
        ShadowChoreographer.setPaused(true);
        Context context = RuntimeEnvironment.getApplication();

        ThreadPostActivity activity = Robolectric.buildActivity(ThreadPostActivity.class,
                ThreadPostActivity.buildDraftIntent(context, null, true)).setup().get();
        waitFor(() -> activity.findViewById(R.id.etContent) != null);
        ((EditText) activity.findViewById(R.id.etContent)).setText("今天换了斗齿");
        activity.findViewById(R.id.tvPublish).performClick();

        waitFor(() -> TestApp.count("/dynamic/create") > 0);
        JSONObject text = new JSONArray(TestApp.field("/dynamic/create", "content")).getJSONObject(0);
        assertEquals("text", text.getString("type"));
        assertEquals("今天换了斗齿", text.getString("desc"));
        assertEquals("moment", text.getString("tags"));

        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(context.getString(R.string.bbs_send_success_s, "2"), ShadowToast.getTextOfLatestToast());
        assertEquals("14", BbsGlobal.getInst().getUserEntity().getMoney());
        assertEquals("5", BbsGlobal.getInst().getUserEntity().getThread());
    }
}
