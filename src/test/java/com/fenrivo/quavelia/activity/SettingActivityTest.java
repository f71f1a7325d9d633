package com.fenrivo.quavelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings screen: clearing the cache empties the image disk cache after the user confirms;
 * logging out drops the stored user, tells the other pages and hides the logout button.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: Glide keeps the cache folder of the Application it first met, and each test has its own.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.constants", "com.facebook.soloader"})
public class SettingActivityTest {

    private static void confirm() {
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_dialog_buttons)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clearsTheImageCacheAndLogsOut() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestApp.signIn();
        File cached = new File(context.getCacheDir(), "image_manager_disk_cache/1.0");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());

        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class,
                SettingActivity.createIntent(context)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View logout = activity.findViewById(R.id.btn_out_login);
        assertEquals(View.VISIBLE, logout.getVisibility());

        activity.findViewById(R.id.btn_clear_cache).performClick();
        confirm();
        TestApp.waitFor(() -> !cached.exists());

        logout.performClick();
        confirm();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).contains("LastUser"));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("bbs_action_logout_success", sent.get(sent.size() - 1).getAction());
        assertEquals(View.GONE, logout.getVisibility());
    }
}
