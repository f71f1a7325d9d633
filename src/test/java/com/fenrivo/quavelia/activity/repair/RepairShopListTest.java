/*
 * Serves the province, filter and shop lists from one handler; the shop answer depends on whether
 * the query holds provinceId=3 and cityId=31. It opens the repair-shop list, checks the first
 * load, then walks the region filter's two popups, one for province and then one for city. The
 * first load carries neither id and so gets the nationwide shop. Once a province and a city are
 * chosen, the list reloads with the Xuzhou shop and the filter label shows the city.
 */
package com.fenrivo.quavelia.activity.repair;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshListView;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.teibaobeibbs.dao.RepairShopRecordEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Repair shops: without a position the list shows the shops found for no region; a province and then
 * its city chosen on the region filter load the shops of that city, and the filter's label names it.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.activity.repair", "com.facebook.soloader"})
public class RepairShopListTest {

    @Test
    public void provinceAndCityChosenNarrowTheList() throws Exception {
        TestApp.serve(request -> {
            // A recorded request's path includes its query string, so the contains checks below
            // see the query parameters.
            String path = request.getPath();
            if (path.startsWith("/app/appRepair/provinceList")) {
                return TestApp.ok("[{\"id\":3,\"name\":\"江苏\",\"citys\":[{\"id\":31,\"name\":\"徐州\"},{\"id\":32,\"name\":\"南京\"}]}]");
            }
            if (path.startsWith("/app/appRepair/filterList")) {
                return TestApp.ok("[{\"id\":1,\"name\":\"服务类型\",\"isSingle\":0,\"value\":[{\"id\":5,\"filterId\":1,\"value\":\"发动机\"}]}]");
            }
            if (path.startsWith("/app/appRepair/shopList")) {
                // Both ids must be present; any other shop request, including one with only the
                // province, gets shop 9.
                boolean xuzhou = path.contains("provinceId=3") && path.contains("cityId=31");
                return TestApp.ok("[{\"id\":" + (xuzhou ? 8 : 9) + ",\"name\":\"" + (xuzhou ? "徐州液压维修" : "全国服务站")
                        + "\",\"type\":\"液压\",\"address\":\"\",\"avgScore\":4.5,\"url\":\"\"}]");
            }
            return null;
        });

        Activity activity = Robolectric.buildActivity(RepairShopListActivity.class,
                RepairShopListActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        final ListView shops = ((PullToRefreshListView) activity.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Waits until the single row is the nationwide shop, which shows the first request carried
        // no region.
        waitFor(() -> shops.getAdapter() != null && shops.getAdapter().getCount() == 1
                && "全国服务站".equals(((RepairShopRecordEntity) shops.getAdapter().getItem(0)).getShopName()));

        activity.findViewById(R.id.ll_filter_region).performClick();
        PopupWindow provinces = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView provinceList = provinces.getContentView().findViewById(android.R.id.list);
        // Two rows for one served province, so the popup holds an extra row at position 0 and the
        // province sits at position 1, which the next click uses.
        assertEquals(2, provinceList.getAdapter().getCount());
        // Arguments are the row view (none needed here), the position and the row id.
        provinceList.performItemClick(null, 1, 1);
        PopupWindow cities = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Choosing a province closes its popup and opens a separate one for its cities.
        assertTrue(cities != provinces && !provinces.isShowing());
        ListView cityList = cities.getContentView().findViewById(R.id.listview);
        // Position 1 selects 徐州, the first served city, so this list also holds one row ahead of
        // the served cities.
        cityList.performItemClick(null, 1, 1);

        // The reload with provinceId=3 and cityId=31 swaps the list to shop 8.
        waitFor(() -> shops.getAdapter().getCount() == 1
                && "徐州液压维修".equals(((RepairShopRecordEntity) shops.getAdapter().getItem(0)).getShopName()));
        assertEquals("徐州", ((TextView) activity.findViewById(R.id.tv_filter_region_name)).getText().toString());
    }
}
