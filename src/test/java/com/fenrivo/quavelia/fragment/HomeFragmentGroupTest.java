/*
 * Hosts BHomeFragment through TestApp.open and swaps HomeFragmentGroup into its fl_stub container.
 * It then checks the banner pager and the stored banner picture, a pulled first page of threads,
 * and the opening of a thread. Last it checks that the history tab lists the opened thread. Banner
 * and thread loads are asynchronous, so each check waits on its own count.
 */
package com.fenrivo.quavelia.fragment;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.quavelia.activity.NewThreadDetailActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The older home: a pull lists the first page of threads under the header's banner; a thread
 * opened goes into the reading history, which the history tab lists.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.fragment", "com.fenrivo.quavelia.api", "com.facebook.soloader"})
public class HomeFragmentGroupTest {

    @Test
    public void listsThreadsAndBannerAndKeepsTheOpenedThreadInHistory() throws Exception {
        // The server is kept so its URL can build the expected absolute banner address.
        MockWebServer server = TestApp.serve("/app/appThread/indexList?page=1",
                TestApp.ok("[{\"tid\":701,\"title\":\"挖掘机冬季保养\"},{\"tid\":700}]"),
                "/app/appBanner/list", TestApp.ok("[{\"pic\":\"banner/1.png\",\"link\":\"http://forum.example/thread-5-1-1.html\"}]"));
        // Nothing in the app opens the older home now; its host is HomeActivity, whose side drawer its menu button toggles.
        FragmentActivity activity = TestApp.open(BHomeFragment.class, R.id.rb_index).getActivity();
        HomeFragmentGroup home = new HomeFragmentGroup();
        // commitNow attaches the fragment's views at once so the lookups below find them; the
        // looper idle then runs posted work.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_stub, home).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        final ViewPager banner = (ViewPager) activity.findViewById(R.id.home_banner);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 1);
        // The served relative path "banner/1.png" is stored resolved against the server's /app/
        // base: server.url("/app/banner/1.png").
        assertEquals(server.url("/app/banner/1.png").toString(),
                MainApp.getDaoSession().getAppBannerEntityDao().loadAll().get(0).getPic());

        PullToRefreshBase<?> pull = (PullToRefreshBase<?>) activity.findViewById(R.id.pull_refresh_list);
        final ListView list = (ListView) pull.getRefreshableView();
        // The ListView wraps its adapter with header and footer rows, so the expected count is
        // headers + footers + 2 served threads.
        pull.setRefreshing();
        waitFor(() -> list.getAdapter().getCount() == list.getHeaderViewsCount() + list.getFooterViewsCount() + 2);
        // The first data row sits right after the header views.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("挖掘机冬季保养", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        row.performClick();
        assertEquals(701, shadowOf(activity).getNextStartedActivity().getIntExtra(NewThreadDetailActivity.EXTRA_TID, 0));
        // Opening the thread stores one reading-history row.
        waitFor(() -> MainApp.getDaoSession().getThreadHistoryEntityDao().count() == 1);

        // The history tab reuses the same list; it now holds headers + footers + 1 row, the stored
        // thread with its title.
        activity.findViewById(R.id.rb_history).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(list.getHeaderViewsCount() + list.getFooterViewsCount() + 1, list.getAdapter().getCount());
        row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("挖掘机冬季保养", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
    }
}
