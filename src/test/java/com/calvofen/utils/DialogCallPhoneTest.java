/*
 * Checks that the call-back dialog refuses a number that is too short. A seven-digit entry shows
 * the mobile-number error toast and the dialog stays open.
 */
package com.calvofen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.calvofen.R;
import com.fenrivo.quavelia.ShadowSoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The call-back dialog of a question's page (its "callCenter" message): the number typed is checked
 * before the call-back is asked for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class DialogCallPhoneTest {

    @Test
    public void aWrongNumberKeepsTheDialogOpen() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Builds the dialog with a question id, a type and a prefilled phone number, then shows
        // it, so ShadowDialog can return it as the latest dialog.
        DialogCallPhone.init(page).setId("5").setType("1").setMyPhone("13800000000").builder().setPositiveButton().show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("1380000");
        dialog.findViewById(R.id.bt_phone_confirm).performClick();
        assertEquals(page.getString(R.string.bbs_mobile_error), ShadowToast.getTextOfLatestToast());
        // The dialog is still showing, so confirming a bad number does not dismiss it.
        assertTrue(dialog.isShowing());
    }
}
