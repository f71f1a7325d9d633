/*
 * Builds BbsTipDialog on a plain activity without a layout, sets its message and button text, and
 * shows it. It checks both texts in their views, then checks that a button click closes the
 * dialog.
 */
package com.fenrivo.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.quavelia.ShadowSoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The tip dialog in its default mode (no layout given): a message and one button that closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class BbsTipDialogTest {

    @Test
    public void theDefaultDialogShowsItsTextAndClosesOnItsButton() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Only a context is given, which selects the default mode.
        BbsTipDialog dialog = new BbsTipDialog(page);
        // The first argument is the message, the second the button label, as the checks below read
        // them.
        dialog.setText("网络异常", "知道了");
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals("网络异常", ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());
        TextView button = dialog.findViewById(R.id.btn_dialog_action);
        assertEquals("知道了", button.getText().toString());
        // The click closes the dialog at once; no looper run comes between the click and the
        // check.
        button.performClick();
        assertFalse(dialog.isShowing());
    }
}
