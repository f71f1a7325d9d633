package com.fenrivo.quavelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.model.entity.UserEntity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older user centre: it shows the signed-in user, its follow count opens the follow list, and a
 * background chosen is sent and kept as the user's theme.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.fragment.UserCenterFragment", "com.facebook.soloader"})
public class UserCenterActivityTest {

    @Test
    public void showsTheUserOpensFollowsAndKeepsTheChosenBackground() throws Exception {
        TestApp.serve("/app/appPersonalCenter/updateTheme", TestApp.ok("{}"));
        BbsGlobal.getInstance().saveLastUser(UserEntity.newInstance(new JSONObject(
                "{\"uid\":9,\"username\":\"铲车李\",\"groupName\":\"中士\",\"myfocusnum\":3,\"theme\":0}")));

        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class,
                UserCenterActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("铲车李", ((TextView) center.findViewById(R.id.tv_user_name)).getText().toString());
        assertTrue(((TextView) center.findViewById(R.id.user_focus)).getText().toString().contains("3"));

        center.findViewById(R.id.user_focus).performClick();
        assertEquals(MyFocusActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());

        center.findViewById(R.id.rl_user_info).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bg_two).performClick();
        TestApp.waitFor(() -> BbsGlobal.getInstance().getCurrentUser().getTheme() == 2);
        assertEquals("9", TestApp.field("/app/appPersonalCenter/updateTheme", "uid"));
        assertEquals("2", TestApp.field("/app/appPersonalCenter/updateTheme", "theme"));
    }
}
