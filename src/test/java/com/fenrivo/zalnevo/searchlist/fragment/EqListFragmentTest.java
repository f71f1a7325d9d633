package com.fenrivo.zalnevo.searchlist.fragment;

import static org.junit.Assert.assertEquals;
import static com.fenrivo.quavelia.TestApp.waitFor;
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

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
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
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class EqListFragmentTest {

    private MockWebServer server;

    private DaoSession dictionary() {
        return DaoOutSessionUtil.getDaoSession(RuntimeEnvironment.getApplication(), "target.db");
    }

    @Before
    public void startMarket() throws Exception {
        // the equipment dictionary as a download leaves it: a province with a city, two brands
        // (nothing read from it before)
        FenrivoCache.getInstance().clearCache();
        dictionary().getAreaDao().insert(new Area("130000", "-1", "河北", "H", 1, "false"));
        dictionary().getAreaDao().insert(new Area("130100", "130000", "石家庄", "S", 1, "false"));
        dictionary().getBrandDao().insert(new Brand("5", "三一", "S", 1, "true", ""));
        dictionary().getBrandDao().insert(new Brand("6", "徐工", "X", 2, "false", ""));
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                if (!url.encodedPath().equals("/api/equipment/list")) {
                    return new MockResponse().setResponseCode(404);
                }
                // 12 machines, ids 1-3 in Hebei (130000), ids 2 and 3 of brand 5; ten a page
                String province = url.queryParameter("provinceId");
                String brand = url.queryParameter("brandId");
                int page = Integer.parseInt(url.queryParameter("page"));
                JSONArray items = new JSONArray();
                int total = 0;
                try {
                    for (int id = 1; id <= 12; id++) {
                        if ("130000".equals(province) && id > 3 || "5".equals(brand) && (id < 2 || id > 3)) {
                            continue;
                        }
                        total++;
                        if (total > (page - 1) * 10 && total <= page * 10) {
                            items.put(new JSONObject().put("eqId", id).put("eqTitle", "machine " + id)
                                    .put("priceInfo", "20万").put("detailUrl", "https://market.example/eq/" + id));
                        }
                    }
                    return new MockResponse().setBody(new JSONObject().put("ret", 0).put("msg", "")
                            .put("result", new JSONObject().put("total", total).put("items", items)).toString());
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        server.start();
        TestApp.marketAt(server);
    }

    @After
    public void stopMarket() throws Exception {
        server.shutdown();
        dictionary().getAreaDao().deleteAll();
        dictionary().getBrandDao().deleteAll();
        FenrivoCache.getInstance().clearCache();
    }

    @Test
    public void listsTheMarketPageByPageNarrowsToTheRegionAndBrandAndOpensADetail() throws Exception {
        EqListFragment tab = TestApp.open(EqListFragment.class, R.id.rb_zalnevo);
        final RecyclerView list = tab.getView().findViewById(R.id.car_list_base_recycleview);
        final TextView count = tab.getView().findViewById(R.id.tv_search_num);
        waitFor(() -> list.getAdapter().getItemCount() == 10 && count.getText().toString().contains("12"));

        ((SpringView) tab.getView().findViewById(R.id.car_list_base_springview)).getListener().onLoadmore();
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        // the bar's region item opens the drawer's region page: all regions, then Hebei's 不限 (all of
        // it) and 石家庄; the page hands the choice to the home screen, which hands it to the list
        tab.getView().findViewById(R.id.ll_filter_region).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView regions = tab.getActivity().findViewById(R.id.sticky_header_listview);
        assertEquals(3, regions.getAdapter().getCount());
        regions.performItemClick(null, 1, 1);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("河北", ((TextView) tab.getView().findViewById(R.id.tv_filter_region_name)).getText().toString());
        assertTrue(count.getText().toString().contains("3"));

        // the bar's brand item opens the drawer's brand page: 不限, 三一, 徐工
        tab.getView().findViewById(R.id.ll_filter_brand).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView brandList = tab.getActivity().findViewById(R.id.sticky_header_listview);
        assertEquals(3, brandList.getAdapter().getCount());
        brandList.performItemClick(null, 1, 1);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("三一", ((TextView) tab.getView().findViewById(R.id.tv_filter_brand_name)).getText().toString());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra(CarDetailActivity.INTENT_EXTER_EQID, 0));
    }
}
