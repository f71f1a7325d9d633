/*
 * Drives the newest-threads screen against a served first page of two threads. It waits until the
 * list holds both rows beside its header and footer views. It then checks the first row's title
 * and forum text, and checks that tapping the row starts the detail screen with that thread's tid.
 */
package com.fenrivo.quavelia.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The newest threads: the first page is listed with each thread's forum, and a thread opens its detail. */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.activity", "com.fenrivo.quavelia.api", "com.facebook.soloader"})
public class NewThreadActivityTest {

    @Test
    public void listsTheNewestThreadsAndOpensOne() throws Exception {
        // Only the first thread has a title and forum name. The second, tid 500, has just an id,
        // yet it must still be counted as a row.
        TestApp.serve("/app/appThread/newThreads?page=1", TestApp.ok("[{\"tid\":501,\"title\":\"液压泵异响\",\"forumName\":\"维修\"},{\"tid\":500}]"));
        NewThreadActivity activity = Robolectric.buildActivity(NewThreadActivity.class,
                NewThreadActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        final ListView list = (ListView) ((PullToRefreshBase<?>) activity.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The adapter's count includes header and footer views, so two threads give headers +
        // footers + 2. Waiting on that total keeps rows from being read before the load arrives.
        waitFor(() -> list.getAdapter().getCount() == list.getHeaderViewsCount() + list.getFooterViewsCount() + 2);
        // The first data row sits right after the header views, so its adapter position equals the
        // header count.
        int first = list.getHeaderViewsCount();
        android.view.View row = list.getAdapter().getView(first, null, list);
        assertEquals("液压泵异响", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_info)).getText().toString().startsWith("维修"));

        row.performClick();
        // The started intent must carry the tapped thread's tid, 501. The default 0 is returned
        // when the extra is absent, so a missing extra fails the check.
        assertEquals(501, shadowOf(activity).getNextStartedActivity().getIntExtra(NewThreadDetailActivity.EXTRA_TID, 0));
    }
}
