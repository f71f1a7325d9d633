package com.fenrivo.zalnevo.searchlist.fragment;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.ownerservice.searchlist.prdContrller.cache.FenrivoCache;
import com.fenrivo.ownerservice.searchlist.prdContrller.util.DaoOutSessionUtil;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.zalnevo.activity.CarDetailActivity;
import com.fenrivo.zalnevo.searchlist.R;
import com.zalnevo.db.entity.Area;
import com.zalnevo.db.entity.Brand;

import fenrivo.green.dao.DaoSession;

import fenrivo.sdk.uiview.springview.widget.SpringView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The home screen's used-equipment tab lists what the market server holds: the count line shows
 * its total, pulling up brings the next page, a region chosen in the filter drawer (handed on by the
 * home screen) narrows the list, a brand chosen there narrows it further, and a tapped row opens
 * the equipment's detail.
 */
@RunWith(RobolectricTestRunner.class)
// The start's sandbox: only the market is asked here, whose host is read on every request.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class EqListFragmentTest {

    private static final String LIST = "/equipment/list";

    private DaoSession dictionary() {
        return DaoOutSessionUtil.getDaoSession(RuntimeEnvironment.getApplication(), "target.db");
    }

    /** The market's list answer: total machines, the given ids on this page. */
    private static String page(int total, int from, int to) {
        StringBuilder items = new StringBuilder();
        for (int id = from; id <= to; id++) {
            items.append(id > from ? "," : "").append("{\"eqId\":").append(id).append(",\"eqTitle\":\"machine ").append(id)
                    .append("\",\"priceInfo\":\"20万\",\"detailUrl\":\"https://market.example/eq/").append(id).append("\"}");
        }
        return "{\"ret\":0,\"msg\":\"\",\"result\":{\"total\":" + total + ",\"items\":[" + items + "]}}";
    }

    @Before
    public void fillTheDictionary() {
        // the equipment dictionary as a download leaves it: a province with a city, two brands
        // (nothing read from it before)
        FenrivoCache.getInstance().clearCache();
        dictionary().getAreaDao().insert(new Area("130000", "-1", "河北", "H", 1, "false"));
        dictionary().getAreaDao().insert(new Area("130100", "130000", "石家庄", "S", 1, "false"));
        dictionary().getBrandDao().insert(new Brand("5", "三一", "S", 1, "true", ""));
        dictionary().getBrandDao().insert(new Brand("6", "徐工", "X", 2, "false", ""));
    }

    @After
    public void clearTheDictionary() {
        dictionary().getAreaDao().deleteAll();
        dictionary().getBrandDao().deleteAll();
        FenrivoCache.getInstance().clearCache();
    }

    @Test
    public void listsTheMarketPageByPageNarrowsToTheRegionAndBrandAndOpensADetail() throws Exception {
        // 12 machines, ten a page
        TestApp.serve(LIST, page(12, 1, 10));
        EqListFragment tab = TestApp.open(EqListFragment.class, R.id.rb_zalnevo);
        final RecyclerView list = tab.getView().findViewById(R.id.car_list_base_recycleview);
        final TextView count = tab.getView().findViewById(R.id.tv_search_num);
        waitFor(() -> list.getAdapter().getItemCount() == 10 && count.getText().toString().contains("12"));

        assertEquals("1", TestApp.field(LIST, "page"));

        TestApp.serve(LIST, page(12, 11, 12));
        ((SpringView) tab.getView().findViewById(R.id.car_list_base_springview)).getListener().onLoadmore();
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("2", TestApp.field(LIST, "page"));

        // the bar's region item opens the drawer's region page: all regions, then Hebei's 不限 (all of
        // it) and 石家庄; the page hands the choice to the home screen, which hands it to the list
        TestApp.serve(LIST, page(3, 1, 3));
        tab.getView().findViewById(R.id.ll_filter_region).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView regions = tab.getActivity().findViewById(R.id.sticky_header_listview);
        assertEquals(3, regions.getAdapter().getCount());
        regions.performItemClick(null, 1, 1);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("河北", ((TextView) tab.getView().findViewById(R.id.tv_filter_region_name)).getText().toString());
        assertTrue(count.getText().toString().contains("3"));
        assertEquals("130000", TestApp.field(LIST, "provinceId"));
        assertEquals("1", TestApp.field(LIST, "page"));

        // the bar's brand item opens the drawer's brand page: 不限, 三一, 徐工
        TestApp.serve(LIST, page(2, 2, 3));
        tab.getView().findViewById(R.id.ll_filter_brand).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView brandList = tab.getActivity().findViewById(R.id.sticky_header_listview);
        assertEquals(3, brandList.getAdapter().getCount());
        brandList.performItemClick(null, 1, 1);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("三一", ((TextView) tab.getView().findViewById(R.id.tv_filter_brand_name)).getText().toString());
        assertEquals("5", TestApp.field(LIST, "brandId"));
        assertEquals("130000", TestApp.field(LIST, "provinceId"));

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra(CarDetailActivity.INTENT_EXTER_EQID, 0));
    }
}
