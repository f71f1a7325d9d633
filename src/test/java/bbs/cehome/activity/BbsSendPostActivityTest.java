package bbs.cehome.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import bbs.cehome.R;
import bbs.cehome.fragment.BHomeIndexFragment;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.utils.HybridInterface;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * A reply to a thread: the thread page's "reply" message opens BbsSendPostActivity, and the text
 * typed goes to the forum for that thread, which closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
// The sandbox of the tests that serve() (TestApp): the forum's host is read once in it.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class BbsSendPostActivityTest {

    @Test
    public void sendsTheReplyTypedForTheThread() throws Exception {
        TestApp.serve("/appTopicPage/savePost", TestApp.ok("{\"tid\":\"51\",\"pid\":\"3\",\"addMoney\":\"0\"}"));
        TestApp.signIn();
        Activity home = TestApp.open(BHomeIndexFragment.class, R.id.rb_index).getActivity();
        // The editor sets its emoji panel's height on every layout pass, which asks for the next
        // layout: frames run only as the clock moves on, as on a device.
        ShadowChoreographer.setPaused(true);
        HybridInterface.getInst().doInteractMsgHandle(home, new JSONObject("{\"function\":\"reply\",\"tid\":\"51\",\"tuid\":\"8\"}"));
        BbsSendPostActivity editor = TestApp.next(home, BbsSendPostActivity.class);
        ((EditText) editor.findViewById(R.id.et_content)).setText("镇上配件店有原厂斗齿");
        editor.findViewById(R.id.b_publish).performClick();
        TestApp.waitFor(editor::isFinishing);
        assertEquals("51 8 镇上配件店有原厂斗齿", TestApp.field("/appTopicPage/savePost", "tid") + " "
                + TestApp.field("/appTopicPage/savePost", "tuid") + " " + TestApp.field("/appTopicPage/savePost", "message"));
    }
}
