/*
 * Drives the forum browser screen under Robolectric, with TestApp serving requests and a user
 * signed in. Each test starts the activity from the route intent and waits for a WebView in the
 * decor view. It then takes the object registered under "bbsHandler" and calls execute with JSON
 * messages, as the page itself would. The first test checks that the route resolves, that the URL
 * is loaded, and that the more item stays hidden until a moreAction message arrives. The second
 * sends updateMoney for a user with an empty balance before moreAction, and the menu must still
 * come up.
 */
package bbs.cehome.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import bbs.cehome.R;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.js.JavaScriptInterface;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;

/**
 * A link opened in the forum's browser, as the ad route does it ("bbs.fenrivo.bbsbrowserActivity"
 * with the page's url): the page loads in the web view, and once the thread page tells the app
 * about itself through its bridge ("moreAction") the share menu shows, with the first-time tip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class BbsBrowserActivityTest {

    @Test
    public void aLinkOpensInTheForumBrowser() throws Exception {
        TestApp.serve();
        TestApp.signIn();
        Context context = RuntimeEnvironment.getApplication();
        // Only the action is set, so the activity is found through the manifest's intent filter;
        // the resolveActivity assertion fails if that filter stops matching.
        Intent route = new Intent("bbs.fenrivo.bbsbrowserActivity");
        route.putExtra("pageTitle", "帖子详情");
        route.putExtra("pageUrl", "https://forum.example/bbsapph5/detail.html?tid=91");
        assertEquals(BbsBrowserActivity.class.getName(),
                context.getPackageManager().resolveActivity(route, 0).activityInfo.name);
        BbsBrowserActivity activity = Robolectric.buildActivity(BbsBrowserActivity.class, route).setup().get();
        View root = activity.getWindow().getDecorView();
        // The WebView is looked up by type, not by id, and may be added after setup, so the test
        // polls for it.
        waitFor(() -> TestApp.first(root, WebView.class) != null);
        WebView web = TestApp.first(root, WebView.class);
        assertEquals("https://forum.example/bbsapph5/detail.html?tid=91", shadowOf(web).getLastLoadedUrl());

        // A RoboMenu that is created and prepared by hand stands in for the action bar's menu.
        // onPrepareOptionsMenu has to be called again after a bridge message before the new
        // visibility can be read.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.bbs_action_more).isVisible());
        JavaScriptInterface bridge = (JavaScriptInterface) shadowOf(web).getJavascriptInterface("bbsHandler");
        bridge.execute("{\"method\":\"moreAction\",\"content\":{\"collectState\":\"selected\",\"tid\":\"91\",\"canDelete\":\"false\","
                + "\"title\":\"斗齿更换\",\"shareText\":\"\",\"imgUrl\":\"\",\"threadUrl\":\"https://forum.example/t/91\"}}");
        // Polled as the sign that the moreAction message, whose collectState is "selected", has
        // been handled before the menu is prepared again.
        waitFor(() -> BbsBrowserActivity.isFavor);
        activity.onPrepareOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.bbs_action_more).isVisible());
        // the first thread page also shows the tip over the page once
        assertEquals(View.VISIBLE, root.findViewById(R.id.tip_view).getVisibility());
    }

    @Test
    public void aRewardForAUserWithoutMoneyLeavesThePageWorking() throws Exception {
        TestApp.serve();
        TestApp.signIn();
        // An empty money string is the edge case here: the updateMoney message below must not
        // leave the page unable to handle the next bridge message.
        BbsGlobal.getInst().getUserEntity().setMoney("");
        Intent route = new Intent("bbs.fenrivo.bbsbrowserActivity");
        route.putExtra("pageTitle", "帖子详情");
        route.putExtra("pageUrl", "https://forum.example/bbsapph5/detail.html?tid=91");
        BbsBrowserActivity activity = Robolectric.buildActivity(BbsBrowserActivity.class, route).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> TestApp.first(root, WebView.class) != null);
        JavaScriptInterface bridge = (JavaScriptInterface) shadowOf(TestApp.first(root, WebView.class))
                .getJavascriptInterface("bbsHandler");

        bridge.execute("{\"method\":\"updateMoney\",\"content\":{\"money\":\"5\"}}");
        bridge.execute("{\"method\":\"moreAction\",\"content\":{\"collectState\":\"selected\",\"tid\":\"91\",\"canDelete\":\"false\","
                + "\"title\":\"斗齿更换\",\"shareText\":\"\",\"imgUrl\":\"\",\"threadUrl\":\"https://forum.example/t/91\"}}");
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // onPrepareOptionsMenu runs inside the poll, so each check re-prepares the menu; the item
        // is looked at only once preparing returns true.
        waitFor(() -> activity.onPrepareOptionsMenu(menu) && menu.findItem(R.id.bbs_action_more).isVisible());
    }
}
