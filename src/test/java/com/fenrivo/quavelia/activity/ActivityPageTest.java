/*
 * Opens `ActivityPageActivity` against `TestApp`'s mock server. The pager's first page lists the
 * forum's activities, and tapping one starts `NewThreadDetailActivity`. The `rb_right` button
 * switches to the second page, which lists the auctions and writes them to `MainApp`'s local
 * store. The `@Config` differs from other test classes, so this class runs in a sandbox of its
 * own.
 */
package com.fenrivo.quavelia.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshListView;
import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.teibaobeibbs.dao.GetActivityEntity;
import com.fenrivo.teibaobeibbs.dao.GetAuctionActivityEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The activity page as the home list's header opens it: the forum's activities are listed and one
 * opens its thread; the auction tab lists the auctions and keeps them locally.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.teibaobeibbs.dao", "com.facebook.soloader"})
public class ActivityPageTest {

    @Test
    public void listsActivitiesAndAuctions() throws Exception {
        // The activity's link is a quavelia thread link with tid 5, the kind a tap opens as a
        // thread.
        TestApp.serve("/app/appActivity/list", TestApp.ok("[{\"subject\":\"挖机节\",\"link\":\"quavelia://thread?tid=5&authorid=21&authorname=%E6%8C%96%E6%9C%BA%E5%BC%A0\"}]"),
                "/app/appActivity/auctionList", TestApp.ok("[{\"name\":\"徐州拍卖会\"}]"));
        Activity page = Robolectric.buildActivity(ActivityPageActivity.class,
                ActivityPageActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ViewPager pager = page.findViewById(R.id.viewpager);
        // Each pager page holds a pull-to-refresh list, and the inner `ListView` is the one the
        // adapter sits on.
        final ListView activities = ((PullToRefreshListView) pager.getChildAt(0).findViewById(R.id.pull_refresh_list))
                .getRefreshableView();
        // When a `ListView` has header views, its adapter counts them first, so the first data row
        // sits at `getHeaderViewsCount()`.
        TestApp.waitFor(() -> activities.getAdapter() != null && activities.getAdapter().getCount() > 0
                && "挖机节".equals(((GetActivityEntity) activities.getAdapter().getItem(
                activities.getHeaderViewsCount())).getSubject()));
        // The click goes to the first data row, past the headers, with no view and id 0.
        activities.performItemClick(null, activities.getHeaderViewsCount(), 0);
        assertEquals(NewThreadDetailActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        page.findViewById(R.id.rb_right).performClick();
        // The tap must move the pager to the auction page, index 1.
        assertEquals(1, pager.getCurrentItem());
        final ListView auctions = ((PullToRefreshListView) pager.getChildAt(1).findViewById(R.id.pull_refresh_list))
                .getRefreshableView();
        // Waiting for exactly one stored auction shows that the single served auction was kept
        // locally.
        TestApp.waitFor(() -> auctions.getAdapter() != null && auctions.getAdapter().getCount() > 0
                && MainApp.getDaoSession().getGetAuctionActivityEntityDao().count() == 1);
        assertEquals("徐州拍卖会", ((GetAuctionActivityEntity) auctions.getAdapter().getItem(
                auctions.getHeaderViewsCount())).getName());
    }
}
