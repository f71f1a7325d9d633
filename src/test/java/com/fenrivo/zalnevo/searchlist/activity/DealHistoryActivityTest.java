/*
 * Loads a broker's page from one /manager/info reply and checks how it trims and expands its lists
 * of deals and machines for sale. The deal section shows the first three of four deals, and "all"
 * opens the deal history, which lists all four and opens only deals that have a detail page. The
 * second test checks that a pull-to-refresh trims the expanded on-sale list back to three and
 * shows the "all" button again.
 */
package com.fenrivo.zalnevo.searchlist.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.zalnevo.activity.CarDetailActivity;
import com.fenrivo.zalnevo.searchlist.R;

import fenrivo.sdk.uiview.springview.widget.SpringView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Deal history as the broker's page opens it: the page shows the broker's first three deals, "all"
 * opens the deal history with every deal, and a deal with a page opens it while one without does
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class DealHistoryActivityTest {

    // Builds one deal's JSON; with withPage false the detailUrl field is left out, so that deal
    // has no page to open.
    private static String deal(int eqId, String title, boolean withPage) {
        return "{\"eqId\":" + eqId + ",\"eqTitle\":\"" + title + "\",\"priceInfo\":\"18万\""
                + (withPage ? ",\"detailUrl\":\"https://market.example/eq/" + eqId + "\"" : "") + "}";
    }

    @Test
    public void brokerDealsOpenTheHistory() throws Exception {
        // Four deals in the turnover list, and the second one, eqId 13, has no page.
        TestApp.serve("/manager/info", "{\"ret\":0,\"msg\":\"\",\"result\":{\"employeeId\":8,\"name\":\"王经纪\","
                + "\"mobile\":\"13900000008\",\"turnoverNum\":4,\"onSaleList\":[" + deal(20, "柳工922", true) + "],\"turnoverList\":["
                + deal(12, "三一SY75", true) + "," + deal(13, "卡特320", false) + "," + deal(14, "小松PC56", true) + ","
                + deal(15, "日立ZX70", true) + "]}}");
        Context context = RuntimeEnvironment.getApplication();

        ManagerInfoActivity broker = Robolectric.buildActivity(ManagerInfoActivity.class,
                ManagerInfoActivity.buildIntent(context, 8, 0, "Y")).setup().get();
        final RecyclerView firstDeals = broker.findViewById(R.id.rl_fenrivo_turnover);
        waitFor(() -> firstDeals.getAdapter().getItemCount() > 0);
        assertEquals("/api/manager/info?employeeId=8", TestApp.request("/manager/info").getPath());
        // The broker page shows only 3 of the 4 deals.
        assertEquals(3, firstDeals.getAdapter().getItemCount());
        assertEquals("王经纪", ((TextView) broker.findViewById(R.id.toolbar_title)).getText().toString());

        broker.findViewById(R.id.btn_show_all_devices).performClick();
        DealHistoryActivity activity = TestApp.next(broker, DealHistoryActivity.class);
        RecyclerView list = TestApp.lay(activity.findViewById(R.id.t_fenrivo_recycleview));
        // The history shows all 4 deals in the order given, starting with eqId 12.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("三一SY75", ((TextView) list.getChildAt(0).findViewById(R.id.tv_eq_title)).getText().toString());

        // Row 1 is eqId 13, which has no detailUrl, so tapping it must start nothing.
        list.getChildAt(1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(12, detail.getIntExtra(CarDetailActivity.INTENT_EXTER_EQID, 0));
    }

    @Test
    public void afterARefreshAllOnSaleShowsEveryMachineAgain() throws Exception {
        // Four machines for sale; the page first shows 3, and the "all" button shows all 4.
        TestApp.serve("/manager/info", "{\"ret\":0,\"msg\":\"\",\"result\":{\"employeeId\":8,\"name\":\"王经纪\",\"onSaleList\":["
                + deal(20, "柳工922", true) + "," + deal(21, "三一SY75", true) + "," + deal(22, "卡特320", true) + ","
                + deal(23, "小松PC56", true) + "]}}");
        ManagerInfoActivity broker = Robolectric.buildActivity(ManagerInfoActivity.class,
                ManagerInfoActivity.buildIntent(RuntimeEnvironment.getApplication(), 8, 0, "Y")).setup().get();
        final RecyclerView onSale = broker.findViewById(R.id.fenrivo_recycleview_all_sale);
        waitFor(() -> onSale.getAdapter().getItemCount() == 3);
        View all = broker.findViewById(R.id.btn_all_on_sale);
        all.performClick();
        assertEquals(4, onSale.getAdapter().getItemCount());

        ((SpringView) broker.findViewById(R.id.fenrivo_springview)).getListener().onRefresh();
        waitFor(() -> onSale.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, all.getVisibility());
    }
}
