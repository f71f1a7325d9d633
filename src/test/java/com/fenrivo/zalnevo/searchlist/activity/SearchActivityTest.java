/*
 * Seeds an emptied category dictionary with two first-level categories (parent -1) and one child
 * of the first, opens the search screen and waits for two groups. After expanding the first group
 * it clicks the child row and then the childless category. Each time it serves an empty equipment
 * list, takes the results screen that opened and checks its title and the category fields of its
 * list request. Last, tapping the search input must start the input screen.
 */
package com.fenrivo.zalnevo.searchlist.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ExpandableListView;
import android.widget.TextView;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.zalnevo.searchlist.R;
import com.zalnevo.db.entity.Category;

import fenrivo.green.dao.CategoryDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The search screen: the category tab lists the dictionary's first-level categories with their
 * children; a category without children opens its listings titled with it, a child opens the
 * listings of the child, and the search box opens the input screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class SearchActivityTest {

    @Test
    public void categoriesOpenTheirResults() throws Exception {
        CategoryDao categories = TestApp.emptyDictionary().getCategoryDao();
        categories.insert(new Category("1", "-1", "挖掘机", "W", 1, "true", ""));
        categories.insert(new Category("2", "-1", "装载机", "Z", 2, "false", ""));
        categories.insert(new Category("11", "1", "小型挖掘机", "X", 1, "false", ""));
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                SearchActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
        ExpandableListView list = activity.findViewById(R.id.expandable_listview);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        // Only 挖掘机 has a child (小型挖掘机, parent 1), so group 0 has one child and group 1 has none.
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));

        list.expandGroup(0);
        // Expanding alone creates no row views; laying the list out does, so getChildAt can reach
        // rows 0 to 2.
        TestApp.lay(list);
        // rows: 挖掘机, 小型挖掘机, 装载机
        for (String title : new String[]{"小型挖掘机", "装载机"}) {
            // Row 1 is the child under the expanded group; row 2 is the second group after it.
            int row = title.equals("装载机") ? 2 : 1;
            // Each pass serves the list again before the click that opens a new results screen.
            TestApp.serve("/equipment/list", "{\"ret\":0,\"msg\":\"\",\"result\":{\"total\":0,\"items\":[]}}");
            list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
            NewCarListBySearchActivity results = TestApp.next(activity, NewCarListBySearchActivity.class);
            assertEquals(title, ((TextView) results.findViewById(R.id.toolbar_title)).getText().toString());
            // the category's listings: its id and its child's, no keyword
            waitFor(() -> TestApp.request("/equipment/list") != null);
            // For the child, the parent id 1 and the child id 11 are expected; for 装载机, only its
            // own id 2. A field that was not sent is expected to read as null, which string
            // concatenation turns into the text null.
            assertEquals(row == 1 ? "1 11 null" : "2 null null", TestApp.field("/equipment/list", "categoryId") + " "
                    + TestApp.field("/equipment/list", "secondCategoryId") + " " + TestApp.field("/equipment/list", "keyword"));
        }
        activity.mSearchInput.performClick();
        assertEquals(SearchInputActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
