package com.fenrivo.zalnevo.searchlist.fragment;

import static com.fenrivo.quavelia.TestApp.field;
import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.zalnevo.activity.CarDetailActivity;
import com.fenrivo.zalnevo.searchlist.activity.CallCenterActivity;
import com.fenrivo.zalnevo.searchlist.R;
import com.zalnevo.db.entity.Area;
import com.zalnevo.db.entity.Brand;

import fenrivo.green.dao.DaoSession;

import fenrivo.sdk.uiview.springview.widget.SpringView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home screen's used-equipment tab lists what the market server holds: the count line shows
 * its total, pulling up brings the next page, a region chosen in the filter drawer (handed on by the
 * home screen) narrows the list, a brand chosen there narrows it further, and a tapped row opens
 * the equipment's detail; a row's 询底价 calls the manager of the listing; after 全部品类 the brand
 * page lists every brand.
 */
@RunWith(RobolectricTestRunner.class)
// The start's sandbox: only the market is asked here, whose host is read on every request.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class EqListFragmentTest {
    private static final String LIST = "/equipment/list";

    /** The market's list answer: total machines, the given ids on this page. */
    private static String page(int total, int from, int to) {
        StringBuilder items = new StringBuilder();
        for (int id = from; id <= to; id++) {
            items.append(id > from ? "," : "").append("{\"eqId\":").append(id).append(",\"eqTitle\":\"machine ").append(id)
                    .append("\",\"priceInfo\":\"20万\",\"detailUrl\":\"https://market.example/eq/").append(id).append("\"}");
        }
        return "{\"ret\":0,\"msg\":\"\",\"result\":{\"total\":" + total + ",\"items\":[" + items + "]}}";
    }

    /** The filter bar's item opens its drawer page: the page's row tapped. */
    private static void filter(EqListFragment tab, int item, int row) {
        tab.getView().findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) tab.getActivity().findViewById(R.id.sticky_header_listview)).performItemClick(null, row, row);
    }

    @Test
    public void listsTheMarketPageByPageNarrowsToTheRegionAndBrandAndOpensADetail() throws Exception {
        DaoSession dictionary = TestApp.emptyDictionary();
        dictionary.getAreaDao().insert(new Area("130000", "-1", "河北", "H", 1, "false"));
        dictionary.getAreaDao().insert(new Area("130100", "130000", "石家庄", "S", 1, "false"));
        dictionary.getBrandDao().insert(new Brand("5", "三一", "S", 1, "true", ""));
        TestApp.serve(LIST, page(12, 1, 10));
        EqListFragment tab = TestApp.open(EqListFragment.class, R.id.rb_zalnevo);
        RecyclerView list = tab.getView().findViewById(R.id.car_list_base_recycleview);
        TextView count = tab.getView().findViewById(R.id.tv_search_num);
        waitFor(() -> list.getAdapter().getItemCount() == 10 && count.getText().toString().contains("12"));

        TestApp.serve(LIST, page(12, 11, 12));
        ((SpringView) tab.getView().findViewById(R.id.car_list_base_springview)).getListener().onLoadmore();
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("2", field(LIST, "page"));

        // regions: all, then Hebei's 不限 (all of it) and 石家庄
        TestApp.serve(LIST, page(3, 1, 3));
        filter(tab, R.id.ll_filter_region, 1);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && count.getText().toString().contains("3"));
        assertEquals("130000 1", field(LIST, "provinceId") + " " + field(LIST, "page"));

        // brands: 不限, 三一
        TestApp.serve(LIST, page(2, 2, 3));
        filter(tab, R.id.ll_filter_brand, 1);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("5 130000", field(LIST, "brandId") + " " + field(LIST, "provinceId"));
        assertEquals("三一", ((TextView) tab.getView().findViewById(R.id.tv_filter_brand_name)).getText().toString());

        TestApp.lay(list).getChildAt(0).performClick();
        Intent detail = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(2, detail.getIntExtra(CarDetailActivity.INTENT_EXTER_EQID, 0));
    }

    @Test
    public void aNegotiablePriceShowsInARowThatHeldAPrice() throws Exception {
        TestApp.serve(LIST, page(1, 1, 1));
        EqListFragment tab = TestApp.open(EqListFragment.class, R.id.rb_zalnevo);
        RecyclerView list = tab.getView().findViewById(R.id.car_list_base_recycleview);
        waitFor(() -> TestApp.find(list, "machine 1") != null);

        TestApp.serve(LIST, "{\"ret\":0,\"msg\":\"\",\"result\":{\"total\":1,\"items\":[{\"eqId\":2,\"eqTitle\":\"machine 2\",\"priceInfo\":\"面议\"}]}}");
        ((SpringView) tab.getView().findViewById(R.id.car_list_base_springview)).getListener().onRefresh();
        // the row that shows machine 2, looked up after each layout pass: the old row may still be
        // fading out beside it, and a pass may still move the rows
        waitFor(() -> {
            TextView name = TestApp.find(TestApp.lay(list), "machine 2");
            View row = name == null ? null : list.findContainingItemView(name);
            return row != null && "面议".equals(((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        });
    }

    @Test
    public void aRowsFloorPriceQueryCallsTheManagerOfTheListing() throws Exception {
        TestApp.serve(LIST, "{\"ret\":0,\"msg\":\"\",\"result\":{\"total\":1,\"items\":[{\"eqId\":1,\"eqTitle\":\"machine 1\",\"ownerId\":\"301\"}]}}",
                "/manager/info", "{\"ret\":0,\"msg\":\"\",\"result\":{\"employeeId\":301,\"name\":\"王管家\",\"mobile\":\"13800000301\"}}");
        EqListFragment tab = TestApp.open(EqListFragment.class, R.id.rb_zalnevo);
        RecyclerView list = tab.getView().findViewById(R.id.car_list_base_recycleview);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && TestApp.find(list, "machine 1") != null);
        while (shadowOf(tab.getActivity()).getNextStartedActivity() != null) {
            // what the home screen itself started
        }
        TestApp.lay(list).getChildAt(0).findViewById(R.id.tv_query_base_price).performClick();
        CallCenterActivity call = TestApp.next(tab.getActivity(), CallCenterActivity.class);
        assertEquals("tel:13800000301", shadowOf(call).getNextStartedActivity().getDataString());
        assertEquals("301", field("/manager/info", "employeeId"));
    }

    @Test
    public void afterAllCategoriesTheBrandPageListsEveryBrand() throws Exception {
        TestApp.emptyDictionary().getBrandDao().insert(new Brand("5", "三一", "S", 1, "true", ""));
        TestApp.serve(LIST, page(1, 1, 1));
        EqListFragment tab = TestApp.open(EqListFragment.class, R.id.rb_zalnevo);
        RecyclerView list = tab.getView().findViewById(R.id.car_list_base_recycleview);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        int asked = TestApp.count(LIST);
        tab.getView().findViewById(R.id.ll_filter_category).performClick();
        ExpandableListView categories = tab.getActivity().findViewById(R.id.expandable_listview);
        waitFor(() -> categories.getExpandableListAdapter() != null && categories.getExpandableListAdapter().getGroupCount() > 0);
        // group 0: 全部品类
        TestApp.lay(categories).performItemClick(categories.getChildAt(0), 0, categories.getItemIdAtPosition(0));
        waitFor(() -> TestApp.count(LIST) > asked);

        tab.getView().findViewById(R.id.ll_filter_brand).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestApp.shows(tab.getActivity().findViewById(R.id.sticky_header_listview), "三一"));
    }
}
