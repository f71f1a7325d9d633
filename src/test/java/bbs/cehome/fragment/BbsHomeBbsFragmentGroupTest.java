package bbs.cehome.fragment;

import static com.fenrivo.quavelia.TestApp.find;
import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import bbs.cehome.R;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The forum group's pager: its newest page lists /appBbsPage/index's threads and its recommended
 * page /appTopicPage/getRecommendTopicList's topics. No screen of the app hosts the group, so it
 * stands in a plain activity here.
 */
@RunWith(RobolectricTestRunner.class)
// The sandbox of the tests that serve() (TestApp): the forum's host is read once in it.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class BbsHomeBbsFragmentGroupTest {

    @Test
    public void newestAndRecommendedPagesListTheServersThreads() throws Exception {
        TestApp.serve("appBbsPage/index", "{\"ret\":0,\"msg\":\"\",\"data\":{\"threadTotal\":\"1\",\"threadList\":[{\"tid\":\"42\","
                + "\"title\":\"二手挖机怎么验车\",\"summary\":\"\",\"image\":[],\"datelineStr\":\"刚刚\",\"views\":\"5\",\"replies\":\"0\","
                + "\"praise\":\"0\",\"isPraise\":\"0\",\"share\":\"0\",\"uid\":\"5\",\"username\":\"老王\",\"avatar\":\"\",\"threadUrl\":\"\","
                + "\"davColor\":\"\",\"davImg\":\"\",\"davName\":\"\",\"stamp\":\"0\"}]}}",
                "getRecommendTopicList", "{\"ret\":0,\"msg\":\"\",\"data\":{\"total\":\"1\",\"list\":[{\"type\":\"1\",\"tid\":\"51\","
                + "\"subject\":\"斗齿更换全过程\",\"summary\":\"\",\"img\":[],\"uid\":\"6\",\"username\":\"小李\",\"avatar\":\"\","
                + "\"datelineStr\":\"昨天\",\"views\":\"9\",\"replies\":\"1\",\"share\":\"0\",\"praise\":\"2\",\"isvideo\":\"0\",\"appurl\":\"\","
                + "\"murl\":\"\",\"lv\":\"3\",\"davColor\":\"\",\"davImg\":\"\",\"davName\":\"\",\"tag\":[],\"stamp\":\"0\"}]}}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, BbsHomeBbsFragmentGroup.newInstants()).commitNow();
        View root = activity.getWindow().getDecorView();

        waitFor(() -> find(root, "二手挖机怎么验车") != null);
        assertEquals("1", TestApp.field("appBbsPage/index", "page"));

        ((ViewPager) root.findViewById(R.id.view_pager)).setCurrentItem(3, false);
        waitFor(() -> find(root, "斗齿更换全过程") != null);
    }
}
