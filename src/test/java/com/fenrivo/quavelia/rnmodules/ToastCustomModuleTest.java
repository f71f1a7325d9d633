/*
 * Builds ToastCustomModule on a ReactApplicationContext whose current activity is a plain test
 * activity. It shows the loading dialog, keeps that dialog instance, calls dismissLoading, and
 * checks the same instance is no longer showing.
 */
package com.fenrivo.quavelia.rnmodules;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.facebook.react.bridge.ReactApplicationContext;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The toast module JS reaches as CHRNToastModule: the loading dialog it shows is the one it dismisses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader"})
public class ToastCustomModuleTest {

    @Test
    public void dismissLoadingClosesTheShownDialog() throws Exception {
        final Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The override hands the module the test activity through getCurrentActivity.
        ToastCustomModule module = new ToastCustomModule(new ReactApplicationContext(page) {
            @Override
            public Activity getCurrentActivity() {
                return page;
            }
        });
        module.showLoading();
        // The dialog may appear only after posted work runs, so the test polls for it.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Captured now so the final check is on this instance, not on whichever dialog is latest
        // later.
        Dialog loading = ShadowDialog.getLatestDialog();

        module.dismissLoading();
        // Runs posted main-thread work so a posted dismiss takes effect before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
    }
}
