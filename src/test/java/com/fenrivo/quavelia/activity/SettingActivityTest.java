package com.fenrivo.quavelia.activity;

import static com.fenrivo.quavelia.TestApp.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings screen: clearing the cache empties the image disk cache after the user confirms;
 * logging out drops the stored user, tells the other pages and hides the logout button. Its feedback
 * page refuses an empty text, sends the signed-in user's text, contact and device line, and closes.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: Glide keeps the cache folder of the Application it first met, and each test has its own.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.constants", "com.facebook.soloader"})
public class SettingActivityTest {
    private static final String FEEDBACK = "/app/appPersonalCenter/feedback";
    private final Context context = RuntimeEnvironment.getApplication();
    private Activity settings;

    @Before
    public void openSettings() throws Exception {
        TestApp.serve(FEEDBACK, "{\"ret\":0,\"msg\":\"\"}");
        TestApp.signIn();
        settings = Robolectric.buildActivity(SettingActivity.class, SettingActivity.createIntent(context)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm() {
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_dialog_buttons)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clearsTheImageCacheAndLogsOut() throws Exception {
        File cached = new File(context.getCacheDir(), "image_manager_disk_cache/1.0");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        View logout = settings.findViewById(R.id.btn_out_login);
        assertEquals(View.VISIBLE, logout.getVisibility());

        settings.findViewById(R.id.btn_clear_cache).performClick();
        confirm();
        TestApp.waitFor(() -> !cached.exists());

        logout.performClick();
        confirm();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).contains("LastUser"));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("bbs_action_logout_success", sent.get(sent.size() - 1).getAction());
        assertEquals(View.GONE, logout.getVisibility());
    }

    @Test
    public void feedbackSendsTheSignedInUsersTextAndCloses() throws Exception {
        settings.findViewById(R.id.btn_feedback).performClick();
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("13800000000");
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals(context.getString(R.string.feedback_content_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("  列表翻页太慢  ");
        feedback.findViewById(R.id.btn_submit).performClick();
        TestApp.waitFor(feedback::isFinishing);
        assertEquals("7", field(FEEDBACK, "uid"));
        assertEquals("列表翻页太慢", field(FEEDBACK, "content"));
        assertTrue(field(FEEDBACK, "contact").startsWith("13800000000（版本"));
        assertEquals(context.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
    }
}
