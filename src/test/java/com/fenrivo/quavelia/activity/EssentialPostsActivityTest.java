/*
 * Checks the digest and original pages of EssentialPostsActivity, and how a machine type narrows
 * them. A single handler answers every request, titling the one post it returns after the
 * request's source and category, so each page's title shows what that page asked for. list() finds
 * a page's list view through its fragment's TYPE_KEY argument. title() reads the one row's title,
 * or gives null.
 */
package com.fenrivo.quavelia.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.quavelia.fragment.EssentialAndOriginalPostsFragment;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The digest and original posts as the home's find page opens them: each page lists its posts, a
 * machine type narrows the page shown, the other page keeps its own type.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.activity", "com.fenrivo.quavelia.api", "com.fenrivo.quavelia.fragment", "com.facebook.soloader"})
public class EssentialPostsActivityTest {

    @Test
    public void listsDigestAndOriginalPostsByMachineType() throws Exception {
        // Page 1 of digestList gives one post titled source-category; any other request gets an
        // empty list, so later pages add no rows.
        TestApp.serve(request -> {
            HttpUrl url = request.getRequestUrl();
            String list = "";
            if (url.encodedPath().equals("/app/appThread/digestList") && "1".equals(url.queryParameter("page"))) {
                // One post a source and type, titled by them.
                list = "{\"tid\":801,\"title\":\"" + url.queryParameter("source") + "-" + url.queryParameter("category")
                        + "\",\"author\":\"挖机张\",\"authorid\":21,\"replies\":3,\"forumName\":\"维修\"}";
            }
            return TestApp.ok("[" + list + "]");
        });
        Context context = RuntimeEnvironment.getApplication();

        EssentialPostsActivity posts = Robolectric.buildActivity(EssentialPostsActivity.class,
                EssentialPostsActivity.createIntent(context)).setup().get();
        ListView digest = list(posts, "digest");
        ListView original = list(posts, "original");
        // Both pages load when the screen opens, each with the category all.
        waitFor(() -> "digest-all".equals(title(digest)) && "original-all".equals(title(original)));

        // The type narrows only the page shown, which is the digest.
        posts.findViewById(R.id.rb_type_excavator).performClick();
        waitFor(() -> "digest-excavator".equals(title(digest)));

        // rb_right switches to the original page; the wait makes sure it is shown before a type is
        // picked.
        posts.findViewById(R.id.rb_right).performClick();
        waitFor(() -> ((androidx.viewpager.widget.ViewPager) posts.findViewById(R.id.viewpager)).getCurrentItem() == 1);
        posts.findViewById(R.id.rb_type_other).performClick();
        waitFor(() -> "original-other".equals(title(original)));
        // The digest page keeps the type it was given earlier.
        assertEquals("digest-excavator", title(digest));
    }

    private static ListView list(EssentialPostsActivity posts, String type) {
        // Pages are told apart by the TYPE_KEY argument each fragment was made with.
        for (Fragment f : posts.getSupportFragmentManager().getFragments()) {
            if (f instanceof EssentialAndOriginalPostsFragment
                    && type.equals(f.getArguments().getString(EssentialAndOriginalPostsFragment.TYPE_KEY))) {
                return (ListView) ((PullToRefreshBase<?>) f.getView().findViewById(R.id.pull_refresh_list)).getRefreshableView();
            }
        }
        // Thrown when no attached fragment has that type.
        throw new AssertionError("no " + type + " page");
    }

    private static String title(ListView list) {
        // Gives null unless there is exactly one row, so a wait passes only once the one expected
        // post is listed.
        if (list.getAdapter() == null || list.getAdapter().getCount() != 1) {
            return null;
        }
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_title)).getText().toString();
    }
}
