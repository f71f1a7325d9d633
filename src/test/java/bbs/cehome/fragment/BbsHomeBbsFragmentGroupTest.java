package bbs.cehome.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import bbs.cehome.ForumTestSupport;
import bbs.cehome.R;

import com.fenrivo.quavelia.ShadowSoLoader;

import java.util.HashMap;
import java.util.Map;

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
// Own sandbox (shared by the forum tests that use ForumTestSupport): BbsConstants.SERVER_URL is read
// from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"bbs.cehome.fragment", "bbs.fenrivo.fragment", "com.facebook.soloader", "bbs.cehome.ForumTestSupport"})
public class BbsHomeBbsFragmentGroupTest {

    private static String thread(String tid, String title) {
        return "{\"tid\":\"" + tid + "\",\"title\":\"" + title + "\",\"summary\":\"\",\"image\":[],\"datelineStr\":\"刚刚\","
                + "\"views\":\"5\",\"replies\":\"0\",\"praise\":\"0\",\"isPraise\":\"0\",\"share\":\"0\",\"uid\":\"5\","
                + "\"username\":\"老王\",\"avatar\":\"\",\"threadUrl\":\"\",\"davColor\":\"\",\"davImg\":\"\",\"davName\":\"\","
                + "\"stamp\":\"0\"}";
    }

    private static String topic(String tid, String subject) {
        return "{\"type\":\"1\",\"tid\":\"" + tid + "\",\"subject\":\"" + subject + "\",\"summary\":\"\",\"img\":[],"
                + "\"uid\":\"6\",\"username\":\"小李\",\"avatar\":\"\",\"datelineStr\":\"昨天\",\"views\":\"9\",\"replies\":\"1\","
                + "\"share\":\"0\",\"praise\":\"2\",\"isvideo\":\"0\",\"appurl\":\"\",\"murl\":\"\",\"lv\":\"3\",\"davColor\":\"\","
                + "\"davImg\":\"\",\"davName\":\"\",\"tag\":[],\"stamp\":\"0\"}";
    }

    @Test
    public void newestAndRecommendedPagesListTheServersThreads() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("appBbsPage/index", "{\"ret\":0,\"msg\":\"\",\"data\":{\"threadTotal\":\"2\",\"threadList\":["
                + thread("41", "冬季启动预热多久") + "," + thread("42", "二手挖机怎么验车") + "]}}");
        answers.put("getRecommendTopicList", "{\"ret\":0,\"msg\":\"\",\"data\":{\"total\":\"1\",\"list\":["
                + topic("51", "斗齿更换全过程") + "]}}");
        ForumTestSupport support = new ForumTestSupport(answers);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, BbsHomeBbsFragmentGroup.newInstants()).commitNow();
        View root = activity.getWindow().getDecorView();

        ForumTestSupport.waitFor(root, () -> ForumTestSupport.find(root, "二手挖机怎么验车") != null);
        assertNotNull(ForumTestSupport.find(root, "二手挖机怎么验车"));
        assertTrue(support.request("appBbsPage/index").contains("page"));

        ((ViewPager) root.findViewById(R.id.view_pager)).setCurrentItem(3, false);
        ForumTestSupport.waitFor(root, () -> ForumTestSupport.find(root, "斗齿更换全过程") != null);
        assertNotNull(ForumTestSupport.find(root, "斗齿更换全过程"));
    }
}
