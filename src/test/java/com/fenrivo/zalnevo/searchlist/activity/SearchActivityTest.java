package com.fenrivo.zalnevo.searchlist.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.fenrivo.ownerservice.searchlist.prdContrller.util.DaoOutSessionUtil;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.zalnevo.searchlist.R;
import com.zalnevo.db.entity.Category;

import fenrivo.green.dao.CategoryDao;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The search screen: the category tab lists the dictionary's first-level categories with their
 * children; a category without children opens the results titled with it, a child opens the
 * results for the child, and the search box opens the input screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class SearchActivityTest {

    private CategoryDao categories() {
        return DaoOutSessionUtil.getDaoSession(RuntimeEnvironment.getApplication(), "target.db").getCategoryDao();
    }

    @After
    public void clearCategories() {
        categories().deleteAll();
    }

    @Test
    public void categoriesOpenTheirResults() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        categories().insert(new Category("1", "-1", "挖掘机", "W", 1, "true", ""));
        categories().insert(new Category("2", "-1", "装载机", "Z", 2, "false", ""));
        categories().insert(new Category("11", "1", "小型挖掘机", "X", 1, "false", ""));

        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class,
                SearchActivity.buildIntent(context)).setup();
        SearchActivity activity = controller.get();
        final ExpandableListView list = activity.findViewById(R.id.expandable_listview);
        long end = System.currentTimeMillis() + 10000;
        while (list.getExpandableListAdapter().getGroupCount() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));

        list.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // rows: 挖掘机, 小型挖掘机, 装载机
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Intent child = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewCarListBySearchActivity.class.getName(), child.getComponent().getClassName());

        list.performItemClick(list.getChildAt(2), 2, list.getItemIdAtPosition(2));
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewCarListBySearchActivity.class.getName(), results.getComponent().getClassName());
        NewCarListBySearchActivity resultScreen = Robolectric.buildActivity(NewCarListBySearchActivity.class, results).setup().get();
        assertEquals("装载机", ((TextView) resultScreen.findViewById(R.id.toolbar_title)).getText().toString());
        NewCarListBySearchActivity childScreen = Robolectric.buildActivity(NewCarListBySearchActivity.class, child).setup().get();
        assertEquals("小型挖掘机", ((TextView) childScreen.findViewById(R.id.toolbar_title)).getText().toString());

        activity.mSearchInput.performClick();
        assertEquals(SearchInputActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
