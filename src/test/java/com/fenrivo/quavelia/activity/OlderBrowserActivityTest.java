/*
 * Opens the browser screen on a served page and checks that the web view loaded exactly that URL.
 * It then drives the JavaScript interface registered under the name tiebaobeiapp. Calling
 * showShareBtn must make the title bar's share button visible once the main looper has run.
 * Calling jumpBrowser must start another browser screen carrying the given link.
 */
package com.fenrivo.quavelia.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.quavelia.fragment.BrowserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The older browser loads its page; the page's bridge (tiebaobeiapp) shows the share button and opens links. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class OlderBrowserActivityTest {

    @Test
    public void loadsThePageAndItsBridgeSharesAndOpensLinks() throws Exception {
        // Only the server's address is needed; the page path is appended to it, which lets the
        // loaded URL be compared exactly.
        String url = TestApp.serve().url("/app/activity.html").toString();
        Activity page = Robolectric.buildActivity(BrowserActivity.class,
                BrowserActivity.createIntent(RuntimeEnvironment.getApplication(), url)).setup().get();
        WebView web = page.findViewById(R.id.fenrivo_browser_web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        BrowserFragment.BrowserJavaScriptInterface bridge =
                (BrowserFragment.BrowserJavaScriptInterface) shadowOf(web).getJavascriptInterface("tiebaobeiapp");
        View share = page.findViewById(R.id.title_bar_right_button_a);
        assertEquals(View.GONE, share.getVisibility());
        bridge.showShareBtn("挖机节", "报名开始", "", url);
        // Idling the main looper runs any work the bridge call posted there before the button's
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, share.getVisibility());

        bridge.jumpBrowser(url + "?next", "0", "1");
        // The new screen must receive the link in its browser_url extra, unchanged and including
        // the ?next query.
        assertEquals(url + "?next", shadowOf(page).getNextStartedActivity().getStringExtra("browser_url"));
    }
}
