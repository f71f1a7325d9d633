package com.fenrivo.quavelia.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Feedback: an empty text is refused on the spot; a filled form goes out with the signed-in user, the
 * contact and the device line, and the screen thanks the user and closes.
 */
@RunWith(RobolectricTestRunner.class)
// The sandbox of the tests that serve() (TestApp): the forum's host is read once in it.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class FeedbackActivityTest {
    private static final String FEEDBACK = "/app/appPersonalCenter/feedback";

    @Test
    public void sendsTheFeedbackOfTheSignedInUserAndCloses() throws Exception {
        TestApp.serve(FEEDBACK, "{\"ret\":0,\"msg\":\"\"}");
        TestApp.signIn();
        Context context = RuntimeEnvironment.getApplication();

        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class,
                FeedbackActivity.createIntent(context)).setup().get();
        EditText content = activity.findViewById(R.id.et_feedback_content);
        ((EditText) activity.findViewById(R.id.et_contact)).setText("13800000000");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals(context.getString(R.string.feedback_content_empty), ShadowToast.getTextOfLatestToast());

        content.setText("  列表翻页太慢  ");
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals("7", TestApp.field(FEEDBACK, "uid"));
        assertEquals("列表翻页太慢", TestApp.field(FEEDBACK, "content"));
        assertTrue(TestApp.field(FEEDBACK, "contact").startsWith("13800000000（版本"));
        assertEquals(context.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
    }
}
