package com.fenrivo.quavelia.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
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

/**
 * Follows and fans (1: follows, 2: fans): the followed users after the default accounts, the fans on
 * the other tab; the user's counts are kept; a fan opens that user's page.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.activity", "com.fenrivo.quavelia.adapter", "com.facebook.soloader"})
public class MyFocusActivityTest {

    @Test
    public void listsFollowsAndFans() throws Exception {
        TestApp.serve("/app/appPersonalCenter/focusList?uid=7", TestApp.ok("[{\"uid\":21,\"letter\":\"W\"},{\"uid\":22,\"letter\":\"C\"}]"),
                "/app/appPersonalCenter/fansList?uid=7", TestApp.ok("[{\"uid\":21}]"));
        TestApp.signIn();
        MyFocusActivity focus = Robolectric.buildActivity(MyFocusActivity.class,
                MyFocusActivity.createIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        final ListView follows = (ListView) ((PullToRefreshBase<?>) focus.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        waitFor(() -> follows.getAdapter() != null && follows.getAdapter().getCount() == 5);
        assertEquals(2, BbsGlobal.getInstance().getCurrentUser().getMyfocusnum());

        focus.findViewById(R.id.rb_right).performClick();
        waitFor(() -> BbsGlobal.getInstance().getCurrentUser().getMyfansnum() == 1);
        final ListView fans = (ListView) ((PullToRefreshBase<?>) focus.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        waitFor(() -> fans.getAdapter() != null && fans.getAdapter().getCount() == 1);
        fans.getAdapter().getView(0, null, fans).performClick();
        Intent opened = shadowOf(focus).getNextStartedActivity();
        assertEquals(UserInfoAndThreadActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(21, opened.getIntExtra(UserInfoAndThreadActivity.EXTRA_USER_ID, 0));
    }
}
