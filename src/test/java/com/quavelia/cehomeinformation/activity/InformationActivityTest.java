/*
 * Starts the news screen and checks that both of its tabs list the one item served for them. The
 * tabs are found as fragments in the support fragment manager; the article tab gets the type N
 * answer and the video tab the type V one. The second test does the same after recreate(), so the
 * tabs are the ones rebuilt with the activity and must ask again. listOf pulls each tab's
 * RecyclerView out of its fragment view, and the rows are laid out before their titles are read.
 */
package com.quavelia.cehomeinformation.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.quavelia.cehomeinformation.R;
import com.quavelia.cehomeinformation.fragment.AritceListFragment;
import com.quavelia.cehomeinformation.fragment.VideoListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The news screen: its article and video tabs each ask for their first page (type N and V) and list
 * what comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class InformationActivityTest {

    @Test
    public void bothTabsListTheirFirstPage() throws Exception {
        TestApp.serve(request -> {
            // clone() reads a copy of the body, because readUtf8 consumes an okio Buffer and
            // reading the recorded body itself would leave it empty for any later look at this
            // request.
            String form = request.getBody().clone().readUtf8();
            // Only the first page of the news list is answered, and any other path or page gets
            // null. A type=V form gets a video item; any other form gets an article.
            return !request.getPath().equals("/app/appNewsPage/getNewsPageList") || !form.contains("pageNo=1") ? null
                    : TestApp.ok("{\"total\":\"1\",\"list\":[" + (form.contains("type=V")
                    ? "{\"id\":\"9\",\"title\":\"挖掘机保养视频\",\"playNum\":\"12\",\"publishTimeStr\":\"今天\"}"
                    : "{\"title\":\"二手挖机行情\",\"shareCount\":\"3\",\"publicTime\":\"昨天\",\"link\":\"/h5/news/1\"}") + "]}");
        });
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class,
                InformationActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView articles = listOf(activity, AritceListFragment.class);
        RecyclerView videos = listOf(activity, VideoListFragment.class);
        waitFor(() -> articles.getAdapter().getItemCount() == 1 && videos.getAdapter().getItemCount() == 1);
        assertEquals("二手挖机行情", ((TextView) TestApp.lay(articles).getChildAt(0).findViewById(R.id.info_aritcle_title)).getText().toString());
        assertEquals("挖掘机保养视频", ((TextView) TestApp.lay(videos).getChildAt(0).findViewById(R.id.info_video_title)).getText().toString());
    }

    @Test
    public void bothTabsListTheirPageAgainAfterTheScreenIsRecreated() throws Exception {
        TestApp.serve(request -> {
            String form = request.getBody().clone().readUtf8();
            // Unlike the first test, any page is answered here, but a form naming neither type=V
            // nor type=N gets null.
            return !request.getPath().equals("/app/appNewsPage/getNewsPageList") ? null
                    : form.contains("type=V") ? TestApp.ok("{\"total\":\"1\",\"list\":[{\"id\":\"9\",\"title\":\"挖掘机保养视频\",\"playNum\":\"12\",\"publishTimeStr\":\"今天\"}]}")
                    : form.contains("type=N") ? TestApp.ok("{\"total\":\"1\",\"list\":[{\"title\":\"二手挖机行情\",\"shareCount\":\"3\",\"publicTime\":\"昨天\",\"link\":\"/h5/news/1\"}]}")
                    : null;
        });
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class,
                InformationActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().recreate().get();
        RecyclerView articles = listOf(activity, AritceListFragment.class);
        RecyclerView videos = listOf(activity, VideoListFragment.class);
        waitFor(() -> articles.getAdapter().getItemCount() == 1 && videos.getAdapter().getItemCount() == 1);
        assertEquals("二手挖机行情", ((TextView) TestApp.lay(articles).getChildAt(0).findViewById(R.id.info_aritcle_title)).getText().toString());
        assertEquals("挖掘机保养视频", ((TextView) TestApp.lay(videos).getChildAt(0).findViewById(R.id.info_video_title)).getText().toString());
    }

    // Returns the list view of the first fragment of the given class, using the recycler id that
    // both tabs share. requireView throws if that fragment has no view yet, and a missing tab
    // fails with AssertionError.
    private static RecyclerView listOf(InformationActivity activity, Class<? extends Fragment> tab) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.requireView().findViewById(R.id.aritcel_recycle_view);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }
}
