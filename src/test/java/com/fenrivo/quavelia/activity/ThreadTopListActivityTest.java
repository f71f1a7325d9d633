/*
 * Drives the top-list activity against one request handler that answers by path, period type and
 * page number, then checks the day tab's rows, its stored rows, paging and the opening of a
 * thread. The handler records every page number the day tab asks for, so the exact order of
 * requests can be asserted later; requests for other periods get an empty array. Loads finish
 * asynchronously, so each step waits on a row count or a request count before the next pull-up.
 */
package com.fenrivo.quavelia.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The hot-thread ranking: four periods as tabs; the day's first page is listed and kept, a pull-up adds
 * the next page, an empty page is asked for again, a thread opens and goes into the reading history.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.activity", "com.fenrivo.quavelia.adapter", "com.fenrivo.quavelia.fragment", "com.facebook.soloader"})
public class ThreadTopListActivityTest {

    @Test
    public void ranksTheDaysThreadsPageByPage() throws Exception {
        // Synchronized because the handler adds to it on the server's thread while the test thread
        // reads it inside waitFor.
        final List<String> dayPages = Collections.synchronizedList(new ArrayList<String>());
        TestApp.serve(request -> {
            HttpUrl url = request.getRequestUrl();
            String list = "";
            if (url.encodedPath().equals("/app/appThread/topList") && "day".equals(url.queryParameter("type"))) {
                String page = url.queryParameter("page");
                dayPages.add(page);
                // Page 1 yields two threads and page 2 yields one; any other page, including 3,
                // yields an empty list, so the answer is "[]".
                list = "1".equals(page) ? "{\"tid\":701},{\"tid\":702}" : "2".equals(page) ? "{\"tid\":703}" : "";
            }
            // Every request gets a successful answer holding an array, whether or not it matched
            // the day list.
            return TestApp.ok("[" + list + "]");
        });
        Context context = RuntimeEnvironment.getApplication();

        ThreadTopListActivity top = Robolectric.buildActivity(ThreadTopListActivity.class,
                ThreadTopListActivity.createIntent(context)).setup().get();
        // One pager page per period, four in all.
        assertEquals(4, ((ViewPager) top.findViewById(R.id.viewpager)).getAdapter().getCount());
        PullToRefreshBase<?> day = null;
        for (Fragment f : top.getSupportFragmentManager().getFragments()) {
            // The day tab is found by each fragment's "Type" argument, not by its position in the
            // pager.
            if ("day".equals(f.getArguments().getString("Type"))) {
                day = (PullToRefreshBase<?>) f.getView().findViewById(R.id.pull_refresh_list);
            }
        }
        final ListView list = (ListView) day.getRefreshableView();
        // Two rows from page 1 must be both shown and stored in the top-ten table before paging
        // starts.
        waitFor(() -> list.getAdapter().getCount() == 2 && MainApp.getDaoSession().getThreadTopTenEntityDao().count() == 2);

        // Page 2 is added; page 3 is empty, so the next pull-up asks for page 3 again.
        day.getListener().onLoadmore();
        // Page 2 adds its single thread: 2 + 1 = 3 rows.
        waitFor(() -> list.getAdapter().getCount() == 3);
        day.getListener().onLoadmore();
        final PullToRefreshBase<?> dayList = day;
        // Waits until the page-3 request has been made and the refresh has stopped, so the empty
        // answer has been handled before the next pull-up.
        waitFor(() -> dayPages.size() == 3 && !dayList.isRefreshing());
        day.getListener().onLoadmore();
        waitFor(() -> dayPages.size() == 4);
        // Page 3 is asked for twice: the empty answer did not move the next page on to 4.
        assertEquals(Arrays.asList("1", "2", "3", "3"), dayPages);
        assertEquals(3, list.getAdapter().getCount());

        // Row 2 is tid 703, the only thread from page 2.
        list.getAdapter().getView(2, null, list).performClick();
        assertEquals(703, shadowOf(top).getNextStartedActivity().getIntExtra(NewThreadDetailActivity.EXTRA_TID, 0));
        // Opening the thread writes exactly one reading-history row.
        waitFor(() -> MainApp.getDaoSession().getThreadHistoryEntityDao().count() == 1);
    }
}
