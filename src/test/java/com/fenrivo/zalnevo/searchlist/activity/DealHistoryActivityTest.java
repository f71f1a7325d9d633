package com.fenrivo.zalnevo.searchlist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.URLConstants;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.zalnevo.activity.CarDetailActivity;
import com.fenrivo.zalnevo.searchlist.R;

import java.lang.reflect.Field;
import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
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
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class DealHistoryActivityTest {

    private MockWebServer server;
    private String marketUrl;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        marketUrl = URLConstants.INSTANCE.getSERVER_URL_RELEASE();
        setMarketUrl(server.url("/api").toString());
    }

    @After
    public void tearDown() throws Exception {
        setMarketUrl(marketUrl);
        server.shutdown();
    }

    private static void setMarketUrl(String url) throws Exception {
        Field field = URLConstants.class.getDeclaredField("SERVER_URL_RELEASE");
        field.setAccessible(true);
        field.set(URLConstants.INSTANCE, url);
    }

    private static String deal(int eqId, String title, boolean withPage) {
        return "{\"eqId\":" + eqId + ",\"eqTitle\":\"" + title + "\",\"priceInfo\":\"18万\""
                + (withPage ? ",\"detailUrl\":\"https://market.example/eq/" + eqId + "\"" : "") + "}";
    }

    @Test
    public void brokerDealsOpenTheHistory() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"msg\":\"\",\"result\":{\"employeeId\":8,\"name\":\"王经纪\","
                + "\"mobile\":\"13900000008\",\"turnoverNum\":4,\"onSaleList\":[" + deal(20, "柳工922", true) + "],\"turnoverList\":["
                + deal(12, "三一SY75", true) + "," + deal(13, "卡特320", false) + "," + deal(14, "小松PC56", true) + ","
                + deal(15, "日立ZX70", true) + "]}}"));

        ManagerInfoActivity broker = Robolectric.buildActivity(ManagerInfoActivity.class,
                ManagerInfoActivity.buildIntent(context, 8, 0, "Y")).setup().get();
        final RecyclerView firstDeals = broker.findViewById(R.id.rl_fenrivo_turnover);
        long end = System.currentTimeMillis() + 10000;
        while (firstDeals.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertEquals("/api/manager/info?employeeId=8", server.takeRequest().getPath());
        assertEquals(3, firstDeals.getAdapter().getItemCount());
        assertEquals("王经纪", ((TextView) broker.findViewById(R.id.tv_manager_name)).getText().toString());

        broker.findViewById(R.id.btn_show_all_devices).performClick();
        Intent history = shadowOf(broker).getNextStartedActivity();
        DealHistoryActivity activity = Robolectric.buildActivity(DealHistoryActivity.class, history).setup().get();
        RecyclerView list = activity.findViewById(R.id.t_fenrivo_recycleview);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("三一SY75", ((TextView) list.getChildAt(0).findViewById(R.id.tv_eq_title)).getText().toString());

        list.getChildAt(1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(12, detail.getIntExtra(CarDetailActivity.INTENT_EXTER_EQID, 0));
    }
}
