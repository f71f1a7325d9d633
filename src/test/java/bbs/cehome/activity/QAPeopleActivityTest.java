/*
 * Checks the personal page under Robolectric, with the user-center and dynamic endpoints served
 * through TestApp. The first test reaches the page the way the mine tab does and waits for the
 * nickname. It then lays out the decor view to check that the name sits inside the window, and
 * waits for the thread in the view pager. The second test opens the page directly for uid "7". It
 * checks that emptying the bio and pressing the edit button again sends one update whose bio field
 * is empty.
 */
package bbs.cehome.activity;

import static com.fenrivo.quavelia.TestApp.ok;
import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bbs.cehome.R;
import bbs.cehome.fragment.BbsHomeUserCenterFragment;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * 个人主页 from the mine tab: the user's name shows in the window's header and the thread list
 * below it lists the user's threads.
 */
@RunWith(RobolectricTestRunner.class)
// The sandbox of the tests that serve() (TestApp): the forum's host is read once in it.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class QAPeopleActivityTest {

    @Test
    public void showsTheNameAndTheThreads() throws Exception {
        // The center answer names the user "挖机老王" with an empty bio. The dynamic answer holds one
        // thread, whose subject is the text the view pager must show.
        TestApp.serve("/v4/other/center", ok("{\"uid\":\"7\",\"username\":\"挖机老王\",\"avatar\":\"\",\"status\":\"0\","
                + "\"oldUsername\":\"\",\"rank\":\"\",\"rankProvince\":\"\",\"regDateStr\":\"2020-01-01\",\"follow\":\"N\",\"views\":\"3\","
                + "\"bePraise\":\"1\",\"thread\":\"1\",\"bePost\":\"0\",\"bio\":\"\",\"davName\":\"\",\"davImg\":\"\"}"),
                "/other/dynamic", ok("{\"total\":\"1\",\"list\":[{\"id\":\"51\",\"subject\":\"小松200换斗齿\",\"isDynamic\":\"0\","
                + "\"threadType\":\"normal\",\"url\":\"\",\"images\":[],\"type\":\"thread\",\"year\":\"2026\",\"dateStr\":\"2026-12-15\","
                + "\"viewsStr\":\"3\",\"repliesStr\":\"0\",\"praiseStr\":\"0\"}]}"));
        TestApp.signIn();
        BbsHomeUserCenterFragment mine = TestApp.open(BbsHomeUserCenterFragment.class, R.id.rb_mine);
        mine.getView().findViewById(R.id.tvUserHome).performClick();
        // The click on tvUserHome starts the personal page; TestApp.next returns that newly
        // started activity.
        QAPeopleActivity page = TestApp.next(mine.getActivity(), QAPeopleActivity.class);
        TextView name = page.findViewById(R.id.tvPeopleNick);
        waitFor(() -> "挖机老王".contentEquals(name.getText()));
        View window = TestApp.lay(page.getWindow().getDecorView());
        int[] at = new int[2];
        name.getLocationInWindow(at);
        // at[1] is the name's top offset within the window. The name must start at or below the
        // window's top and end within the window's height, so the header keeps it on screen.
        assertTrue(at[1] >= 0 && at[1] + name.getHeight() <= window.getHeight());
        waitFor(() -> TestApp.shows(page.findViewById(R.id.view_pager), "小松200换斗齿"));
        // A pager of zero height could hold the thread's text yet show nothing, so its height is
        // checked once the text is found.
        assertTrue(page.findViewById(R.id.view_pager).getHeight() > 0);
    }

    @Test
    public void clearingTheBioSendsIt() throws Exception {
        // Here the bio starts as "修挖机二十年", so clearing it is a real change from a non-empty value.
        TestApp.serve("/v4/other/center", ok("{\"uid\":\"7\",\"username\":\"挖机老王\",\"avatar\":\"\",\"status\":\"0\","
                + "\"oldUsername\":\"\",\"rank\":\"\",\"rankProvince\":\"\",\"regDateStr\":\"2020-01-01\",\"follow\":\"N\",\"views\":\"3\","
                + "\"bePraise\":\"1\",\"thread\":\"1\",\"bePost\":\"0\",\"bio\":\"修挖机二十年\",\"davName\":\"\",\"davImg\":\"\"}"),
                "/user/basicInfo/update", ok("{}"));
        TestApp.signIn();
        QAPeopleActivity page = Robolectric.buildActivity(QAPeopleActivity.class,
                QAPeopleActivity.buildIntent(RuntimeEnvironment.getApplication(), "7")).setup().get();
        EditText bio = page.findViewById(R.id.edtSign);
        // The bio box is filled from the center answer asynchronously, so the test waits for the
        // served text before editing.
        waitFor(() -> "修挖机二十年".contentEquals(bio.getText()));
        page.findViewById(R.id.editBioImg).performClick();
        bio.setText("");
        // In the test's sequence, the first click on editBioImg comes before the box is cleared
        // and the second after it. Exactly one update request is expected from the two clicks.
        page.findViewById(R.id.editBioImg).performClick();
        waitFor(() -> TestApp.count("/user/basicInfo/update") == 1);
        // The update must carry bio as an empty string, not leave the field out.
        assertEquals("", TestApp.field("/user/basicInfo/update", "bio"));
    }
}
