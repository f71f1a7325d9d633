/*
 * Edits the signed-in user's info through EditUserInfoActivity, with the province list and the
 * update answered by TestApp. The first test confirms a province wheel and then the city wheel
 * that follows it, and waits until the stored user's city changes. The second test replaces one of
 * two stored machines through a dialog and an activity result. Both tests read the update
 * request's parameters back with TestApp.field.
 */
package com.fenrivo.quavelia.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * Editing the user's info: the page shows the stored user with the mobile masked; picking a
 * province and then a city (the list comes from the server when none is stored) saves the address
 * on the server and in the stored user.
 */
@RunWith(RobolectricTestRunner.class)
// The sandbox of the tests that serve() (TestApp): the forum's host is read once in it.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class EditUserInfoActivityTest {
    // The update path, whose parameters both tests check.
    private static final String UPDATE = "/app/appPersonalCenter/updateUserInfo";

    @Test
    public void picksProvinceAndCityAndSavesThem() throws Exception {
        // One province with one city, so confirming both wheels without turning them picks 山东 and
        // 济南.
        TestApp.serve("/app/appPersonalCenter/provinceList",
                TestApp.ok("[{\"id\":1,\"name\":\"山东\",\"cities\":[{\"id\":11,\"name\":\"济南\"}]}]"),
                UPDATE, "{\"ret\":0,\"msg\":\"\"}");
        TestApp.signIn();
        Context context = RuntimeEnvironment.getApplication();

        // With null as the second argument, the page is expected to show the user that signIn
        // stored.
        EditUserInfoActivity activity = Robolectric.buildActivity(EditUserInfoActivity.class,
                EditUserInfoActivity.createIntent(context, null)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("老王", ((TextView) activity.findViewById(R.id.edit_show_user_nickname)).getText().toString());
        // The mobile keeps its first three and last four digits, with four stars between them.
        assertEquals("138****0000", ((TextView) activity.findViewById(R.id.edit_user_mobile)).getText().toString());

        // Kept so the wait can tell the province wheel apart from any dialog shown earlier.
        final Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.edit_show_user_from).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.wheel_view) != null);
        Dialog provinceWheel = ShadowDialog.getLatestDialog();
        provinceWheel.findViewById(R.id.wheel_button_ok).performClick();
        // The city wheel is shown only after the province's OK is handled, so the main looper runs
        // first.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog cityWheel = ShadowDialog.getLatestDialog();
        assertTrue(cityWheel != provinceWheel && cityWheel.isShowing());
        cityWheel.findViewById(R.id.wheel_button_ok).performClick();

        // The wait is on the stored user, not the view: the picked city must also be saved there.
        waitFor(() -> "济南".equals(BbsGlobal.getInstance().getCurrentUser().getCity()));
        assertEquals("7", TestApp.field(UPDATE, "uid"));
        assertEquals("山东", TestApp.field(UPDATE, "province"));
        assertEquals("济南", TestApp.field(UPDATE, "city"));
        // On the page, the province and city are joined by 、.
        assertEquals("山东、济南", ((TextView) activity.findViewById(R.id.edit_user_address)).getText().toString());
    }

    @Test
    public void replacesTheSecondOfTwoMachines() throws Exception {
        TestApp.serve(UPDATE, "{\"ret\":0,\"msg\":\"\"}");
        TestApp.signIn();
        // Two machines are stored, separated by a comma; the second slot holds 装载机B.
        BbsGlobal.getInstance().getCurrentUser().setMachines("挖掘机A,装载机B");
        Context context = RuntimeEnvironment.getApplication();

        EditUserInfoActivity activity = Robolectric.buildActivity(EditUserInfoActivity.class,
                EditUserInfoActivity.createIntent(context, null)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The second slot's dialog starts a pick screen for a result, which the test answers with
        // Name 挖掘机C.
        activity.findViewById(R.id.edit_show_have_machines_two).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cexcavator).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("Name", "挖掘机C"));

        waitFor(() -> TestApp.count(UPDATE) == 1);
        // Only the second entry changes; the first stays, and the list is sent separated by a
        // comma.
        assertEquals("挖掘机A,挖掘机C", TestApp.field(UPDATE, "machines"));
    }
}
