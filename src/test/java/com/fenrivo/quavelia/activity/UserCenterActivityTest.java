/*
 * Signs a user in through BbsGlobal and opens the user centre, then checks its header texts. Next
 * it follows the follow-count click into MyFocusActivity, switches that screen to its fans tab and
 * opens a fan. Last, it picks a background in the dialog and checks both the posted theme request
 * and the stored theme. The handler's answers are keyed by exact path and query, and uid=7 is the
 * saved user's id. BbsGlobal's current user is the state shared by both screens, and it is read
 * after each step.
 */
package com.fenrivo.quavelia.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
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
 * The older user centre: it shows the signed-in user; its follow count opens the follows (after the
 * default accounts) and the fans on the other tab, the user's counts kept, a fan opening that user's
 * page; a background chosen is sent and kept as the user's theme.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.fragment.UserCenterFragment", "com.facebook.soloader"})
public class UserCenterActivityTest {
    // Served with an empty object, and read back at the end for the fields the theme request
    // posted.
    private static final String THEME = "/app/appPersonalCenter/updateTheme";

    // Rows live in the pull-to-refresh widget's refreshable view; this is looked up afresh on
    // every call because the adapter may be set only after a load.
    private static ListView list(MyFocusActivity focus) {
        return (ListView) ((PullToRefreshBase<?>) focus.findViewById(R.id.pull_refresh_list)).getRefreshableView();
    }

    @Test
    public void showsTheUserItsFollowsAndFansAndKeepsTheChosenBackground() throws Exception {
        // Both list queries carry uid=7, the id of the user saved next; a user with any other id
        // would miss these answers.
        TestApp.serve(THEME, TestApp.ok("{}"),
                "/app/appPersonalCenter/focusList?uid=7", TestApp.ok("[{\"uid\":21,\"letter\":\"W\"},{\"uid\":22,\"letter\":\"C\"}]"),
                "/app/appPersonalCenter/fansList?uid=7", TestApp.ok("[{\"uid\":21}]"));
        // The stored follow count of 3 is what the header shows; the follow list later replaces
        // it.
        BbsGlobal.getInstance().saveLastUser(UserEntity.newInstance(new JSONObject(
                "{\"uid\":7,\"username\":\"铲车李\",\"coin\":12,\"myfocusnum\":3,\"theme\":0}")));

        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class,
                UserCenterActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Runs posted main-thread work so the header texts are filled in before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("铲车李", ((TextView) center.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("铁甲币：12", ((TextView) center.findViewById(R.id.tv_fenrivo_coins)).getText().toString());
        assertTrue(((TextView) center.findViewById(R.id.user_focus)).getText().toString().contains("3"));

        center.findViewById(R.id.user_focus).performClick();
        MyFocusActivity focus = Robolectric.buildActivity(MyFocusActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
        // Five rows: the two served follows plus three rows the list puts before them.
        waitFor(() -> list(focus).getAdapter() != null && list(focus).getAdapter().getCount() == 5);
        // The stored follow count becomes 2, the size of the served follow list, not the 3 saved
        // earlier.
        assertEquals(2, BbsGlobal.getInstance().getCurrentUser().getMyfocusnum());
        // rb_right switches to fans; the single served fan sets the fan count to 1 and gives one
        // row.
        focus.findViewById(R.id.rb_right).performClick();
        waitFor(() -> BbsGlobal.getInstance().getCurrentUser().getMyfansnum() == 1
                && list(focus).getAdapter() != null && list(focus).getAdapter().getCount() == 1);
        // Row 0 is uid 21, so the user page opens with that id.
        list(focus).getAdapter().getView(0, null, list(focus)).performClick();
        Intent opened = shadowOf(focus).getNextStartedActivity();
        assertEquals(UserInfoAndThreadActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(21, opened.getIntExtra(UserInfoAndThreadActivity.EXTRA_USER_ID, 0));

        // The user-info area opens the background dialog; bg_two chooses theme 2, which is posted
        // with uid 7 and then kept on the current user.
        center.findViewById(R.id.rl_user_info).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bg_two).performClick();
        waitFor(() -> BbsGlobal.getInstance().getCurrentUser().getTheme() == 2);
        assertEquals("7", TestApp.field(THEME, "uid"));
        assertEquals("2", TestApp.field(THEME, "theme"));
    }
}
