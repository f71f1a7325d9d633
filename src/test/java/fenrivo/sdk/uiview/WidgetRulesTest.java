package fenrivo.sdk.uiview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenrivo.cehomesdk.R;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshListView;
import com.fenrivo.cehomesdk.uicomp.wheel.WheelView;

import fenrivo.sdk.uiview.viewpageindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules of the widgets that screens build on: who gets told what, and when. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final List<String> calls = new ArrayList<>();

    /** The guide screen sets its own page listener on the indicator, which follows the pager. */
    @Test
    public void indicatorFollowsItsPagerAndHandsOnPageEvents() {
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        CirclePageIndicator indicator = new CirclePageIndicator(context);
        indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                calls.add("page" + position);
            }
        });
        indicator.setViewPager(pager);
        pager.setCurrentItem(2, false);
        assertEquals(2, indicator.getCurrentPage());
        assertEquals("[page2]", calls.toString());
    }

    /** List screens ask which end was pulled to pick page 1 or the next page. */
    @Test
    public void pullToRefreshTellsWhichEndWasPulled() {
        PullToRefreshListView refresh = new PullToRefreshListView(context);
        refresh.setMode(PullToRefreshBase.Mode.BOTH);
        refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> view) {
                calls.add("down" + view.isHeaderShown() + view.isFooterShown());
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> view) {
                calls.add("up");
            }
        });
        refresh.setRefreshing();
        assertEquals("[downtruefalse]", calls.toString());
        assertTrue(refresh.isRefreshing());
        refresh.onRefreshComplete();
        assertFalse(refresh.isRefreshing());
        assertFalse(refresh.isHeaderShown());
    }

    /** A wheel keeps its selection inside its items and reports each change. */
    @Test
    public void wheelSelectsWithinItsItemsAndReports() {
        WheelView wheel = new WheelView(context);
        wheel.setViewAdapter(new WheelView.WheelViewAdapter() {
            @Override
            public int getItemsCount() {
                return 4;
            }

            @Override
            public View getItem(int index, View convertView, ViewGroup parent) {
                TextView text = new TextView(parent.getContext());
                text.setText("item" + index);
                return text;
            }
        });
        wheel.addChangingListener(new WheelView.OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView w, int oldValue, int newValue) {
                calls.add(oldValue + ">" + newValue);
            }
        });
        wheel.setCurrentItem(2);
        wheel.setCurrentItem(9);
        wheel.setCurrentItem(3);
        assertEquals(3, wheel.getCurrentItem());
        assertEquals("[0>2, 2>3]", calls.toString());
        // the middle row shows the current item
        assertEquals("item3", ((TextView) wheel.getChildAt(2)).getText().toString());
    }
}
