package com.fenrivo.zalnevo.league.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.URLConstants;
import com.fenrivo.ownerservice.searchlist.prdContrller.cache.FenrivoCache;
import com.fenrivo.ownerservice.searchlist.prdContrller.util.DaoOutSessionUtil;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.zalnevo.entity.UserEntity;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.zalnevo.db.entity.Brand;
import com.zalnevo.db.entity.Category;
import com.zalnevo.db.entity.CategoryBrandModel;
import com.zalnevo.db.entity.CategoryFilter;
import com.zalnevo.db.entity.Filter;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import fenrivo.green.dao.DaoSession;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Help-find-buyer: the dealer's requests are listed; a new one takes excavator brands (at most
 * three) and a tonnage from the drawers, refuses to go without a tonnage, is sent, and the list is
 * pulled again with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class DealerOrderListActivityTest {

    private MockWebServer server;
    private String marketUrl;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private volatile boolean added;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request.getMethod() + " " + request.getPath() + " " + request.getHeader("sessionId") + " "
                        + request.getBody().readUtf8());
                if (request.getPath().startsWith("/api/unionerAndDealer/findBuyer/add")) {
                    added = true;
                    return new MockResponse().setBody("{\"ret\":0,\"msg\":\"\"}");
                }
                if (request.getPath().startsWith("/api/unionerAndDealer/findBuyer/list")) {
                    String items = added ? "[{\"brandNames\":\"山岳重工,河川机械\",\"tonnage\":\"20吨以下\",\"createTimeStr\":\"2026-12-15\","
                            + "\"statusStr\":\"匹配中\"}]" : "[]";
                    return new MockResponse().setBody("{\"ret\":0,\"msg\":\"\",\"result\":{\"items\":" + items + "}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        marketUrl = URLConstants.INSTANCE.getSERVER_URL_RELEASE();
        setMarketUrl(server.url("/api").toString());
        FenrivoCache.getInstance().clearCache();
        DaoSession dictionary = dictionary();
        dictionary.getCategoryDao().insert(new Category("1", "-1", "挖掘机", "W", 1, "true", ""));
        dictionary.getBrandDao().insert(new Brand("201", "山岳重工", "S", 1, "true", ""));
        dictionary.getBrandDao().insert(new Brand("202", "河川机械", "H", 2, "false", ""));
        dictionary.getCategoryBrandModelDao().insert(new CategoryBrandModel("1", "201", "301", 1, "true"));
        dictionary.getCategoryBrandModelDao().insert(new CategoryBrandModel("1", "202", "302", 2, "false"));
        dictionary.getFilterDao().insert(new Filter("9", "吨位", "1"));
        dictionary.getFilterDao().insert(new Filter("9_1", "20吨以下", "1"));
        dictionary.getCategoryFilterDao().insert(new CategoryFilter("1", "9"));
    }

    @After
    public void tearDown() throws Exception {
        setMarketUrl(marketUrl);
        ZalneVoGlobal.getInst().setUser(null);
        DaoSession dictionary = dictionary();
        dictionary.getCategoryDao().deleteAll();
        dictionary.getBrandDao().deleteAll();
        dictionary.getCategoryBrandModelDao().deleteAll();
        dictionary.getFilterDao().deleteAll();
        dictionary.getCategoryFilterDao().deleteAll();
        FenrivoCache.getInstance().clearCache();
        server.shutdown();
    }

    private static DaoSession dictionary() {
        return DaoOutSessionUtil.getDaoSession(RuntimeEnvironment.getApplication(), "target.db");
    }

    private static void setMarketUrl(String url) throws Exception {
        Field field = URLConstants.class.getDeclaredField("SERVER_URL_RELEASE");
        field.setAccessible(true);
        field.set(URLConstants.INSTANCE, url);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private long listRequests() {
        return requests.stream().filter(r -> r.startsWith("GET /api/unionerAndDealer/findBuyer/list?page=1 D7")).count();
    }

    @Test
    public void addsAFindBuyerRequestFromTheDrawersAndListsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserEntity user = new UserEntity();
        user.setuId(7);
        user.setSign("D7");
        ZalneVoGlobal.getInst().setUser(user);

        ActivityController<DealerOrderListActivity> listController = Robolectric.buildActivity(DealerOrderListActivity.class,
                DealerOrderListActivity.buildIntent(context)).setup();
        DealerOrderListActivity list = listController.get();
        waitFor(() -> listRequests() == 1);
        RecyclerView orders = list.findViewById(R.id.fenrivo_recycleview);
        assertEquals(0, orders.getAdapter().getItemCount());

        list.findViewById(R.id.tv_add_find_buyer).performClick();
        ShadowActivity.IntentForResult start = shadowOf(list).getNextStartedActivityForResult();
        LeaguetAddDealerOrderInfoActivity form = Robolectric.buildActivity(LeaguetAddDealerOrderInfoActivity.class, start.intent)
                .setup().get();
        View page = form.findViewById(R.id.fl_stub);

        // brands: the excavator brands of the dictionary, two picked and confirmed
        page.findViewById(R.id.rl_buyer_brand_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View drawer = form.findViewById(R.id.fl_drawer_stub);
        ListView brands = drawer.findViewById(R.id.sticky_header_listview);
        waitFor(() -> brands.getAdapter() != null && brands.getAdapter().getCount() == 2);
        brands.performItemClick(null, 0, 0);
        brands.performItemClick(null, 1, 1);
        drawer.findViewById(R.id.tv_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("山岳重工,河川机械", sorted(((TextView) page.findViewById(R.id.tv_buyer_car_brand)).getText().toString()));

        page.findViewById(R.id.btn_submit_find_buyer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.not_input_tonnage), ShadowToast.getTextOfLatestToast());
        assertTrue(requests.stream().noneMatch(r -> r.contains("findBuyer/add")));

        page.findViewById(R.id.rl_buyer_tonnage_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final View tonnageDrawer = form.findViewById(R.id.fl_drawer_stub);
        RecyclerView tonnages = tonnageDrawer.findViewById(R.id.fenrivo_recycleview);
        waitFor(() -> tonnages.getAdapter() != null && tonnages.getAdapter().getItemCount() == 1);
        tonnages.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        tonnages.layout(0, 0, 600, 800);
        tonnages.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("20吨以下", ((TextView) page.findViewById(R.id.tv_buyer_tonnage)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.btn_submit_find_buyer).performClick();
        waitFor(form::isFinishing);
        String add = URLDecoder.decode(requests.stream().filter(r -> r.contains("findBuyer/add")).findFirst().get(), "UTF-8");
        assertTrue(add, add.startsWith("POST /api/unionerAndDealer/findBuyer/add D7 ") && add.contains("categoryId=4")
                && add.contains("tonnage=20吨以下"));
        assertEquals("201,202", sorted(add.substring(add.indexOf("brandIds=") + "brandIds=".length()).split("&")[0]));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // back on the list, which is pulled again with the new request
        listController.pause();
        shadowOf(list).receiveResult(start.intent, Activity.RESULT_OK, null);
        listController.resume();
        waitFor(() -> orders.getAdapter().getItemCount() == 1);
        assertEquals(2, listRequests());
    }

    private static String sorted(String joined) {
        String[] parts = joined.split(",");
        java.util.Arrays.sort(parts);
        return String.join(",", parts);
    }
}
