package com.fenrivo.quavelia.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
        TestApp.serve("/app/appActivity/list", TestApp.ok("[{\"subject\":\"挖机节\",\"pic\":\"\",\"link\":"
                + "\"quavelia://thread?tid=5&authorid=21&authorname=%E6%8C%96%E6%9C%BA%E5%BC%A0\",\"time\":1700000000}]"),
                "/app/appActivity/auctionList", TestApp.ok("[{\"name\":\"徐州拍卖会\",\"pic\":\"\",\"link\":\"http://bbs.forum.example/a\",\"status\":1,"
                + "\"category\":\"挖掘机\",\"brand\":\"三一\",\"location\":\"徐州\",\"time\":1700000000}]"));
        Context context = RuntimeEnvironment.getApplication();

        Activity page = Robolectric.buildActivity(ActivityPageActivity.class,
                ActivityPageActivity.createIntent(context)).setup().get();
        ViewPager pager = page.findViewById(R.id.viewpager);
        final ListView activities = ((PullToRefreshListView) pager.getChildAt(0).findViewById(R.id.pull_refresh_list))
                .getRefreshableView();
        TestApp.waitFor(() -> activities.getAdapter() != null && activities.getAdapter().getCount() > 0
                && "挖机节".equals(((GetActivityEntity) activities.getAdapter().getItem(
                activities.getHeaderViewsCount())).getSubject()));
        activities.performItemClick(null, activities.getHeaderViewsCount(), 0);
        Intent thread = shadowOf(page).getNextStartedActivity();
        assertEquals(NewThreadDetailActivity.class.getName(), thread.getComponent().getClassName());

        page.findViewById(R.id.rb_right).performClick();
        assertEquals(1, pager.getCurrentItem());
        final ListView auctions = ((PullToRefreshListView) pager.getChildAt(1).findViewById(R.id.pull_refresh_list))
                .getRefreshableView();
        TestApp.waitFor(() -> auctions.getAdapter() != null && auctions.getAdapter().getCount() > 0
                && MainApp.getDaoSession().getGetAuctionActivityEntityDao().count() == 1);
        assertEquals("徐州拍卖会", ((GetAuctionActivityEntity) auctions.getAdapter().getItem(
                auctions.getHeaderViewsCount())).getName());
    }
}
