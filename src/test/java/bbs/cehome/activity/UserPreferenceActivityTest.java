/*
 * Runs the preference screen in "edit" mode under Robolectric and plays the web page's side by
 * calling the "bbsHandler" bridge with JSON messages. It first checks the URL the web view loaded.
 * It then sends setTitle and setRange and checks the title and the skip button. Finally it sends
 * closePage and checks that the screen finishes with RESULT_OK and the ids as its "data" extra.
 */
package bbs.cehome.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import bbs.cehome.R;

import com.fenrivo.cehomemodel.js.JavaScriptInterface;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The user's preferences: the preference page loads in the screen's web view, and what the page
 * sends through its "bbsHandler" bridge sets the title and the steps, and on saving closes the
 * screen with the chosen ids as its result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class UserPreferenceActivityTest {

    @Test
    public void savedPreferencesAreHandedBack() throws Exception {
        TestApp.serve();
        TestApp.signIn();
        Context context = RuntimeEnvironment.getApplication();
        UserPreferenceActivity activity = Robolectric.buildActivity(UserPreferenceActivity.class,
                UserPreferenceActivity.Companion.buildIntent(context, "edit")).setup().get();
        View root = activity.getWindow().getDecorView();
        // The web view is looked up in the decor view only once it exists, so the test polls
        // rather than reading it straight after setup.
        waitFor(() -> TestApp.first(root, WebView.class) != null);
        WebView web = TestApp.first(root, WebView.class);
        String page = shadowOf(web).getLastLoadedUrl();
        // bbs_uid=7 is the id of the user signed in above. The URL itself is the assertion's
        // message, so a failure prints what was actually loaded.
        assertTrue(page, page.contains("/bbs/users/userPreference?bbs_uid=7") && page.endsWith("pageType=edit"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivCancel).getVisibility());

        // The bridge object is taken from the shadow's registered JavaScript interfaces under the
        // same name the page would use.
        JavaScriptInterface bridge = (JavaScriptInterface) shadowOf(web).getJavascriptInterface("bbsHandler");
        bridge.execute("{\"method\":\"setTitle\",\"content\":{\"data\":\"选择你关注的机型\"}}");
        bridge.execute("{\"method\":\"setRange\",\"content\":{\"data\":\"2/2\"}}");
        waitFor(() -> "选择你关注的机型".contentEquals(((TextView) activity.findViewById(R.id.tvTitle)).getText()));
        // With the range at "2/2", the skip button is expected to be INVISIBLE, not GONE, so it
        // still takes its space.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tvSkip).getVisibility());

        // closePage's data object carries the chosen ids as one comma-separated string, which must
        // come back unchanged as the result.
        bridge.execute("{\"method\":\"closePage\",\"content\":{\"data\":{\"ids\":\"3,5\"}}}");
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("3,5", shadowOf(activity).getResultIntent().getStringExtra("data"));
    }
}
