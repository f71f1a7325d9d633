package com.fenrivo.zalnevo.league.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.URLConstants;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.zalnevo.entity.UserEntity;
import com.fenrivo.zalnevo.league.fragment.LeagueEquipmentListFragment;
import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A dealer's equipment: the first tab pulls the dealer's listings of every status, keeps them,
 * and marking one sold asks first, then tells the server and pulls the list again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class LeagueEquipmentListActivityTest {

    private MockWebServer server;
    private String marketUrl;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request.getMethod() + " " + request.getPath() + " " + request.getHeader("sessionId") + " "
                        + request.getBody().readUtf8());
                if (request.getPath().startsWith("/api/unionerAndDealer/eq/list?status=all")) {
                    return new MockResponse().setBody("{\"ret\":0,\"msg\":\"\",\"result\":{\"items\":[{\"eqId\":51,"
                            + "\"eqTitle\":\"徐工XE60\",\"priceInfo\":\"12万\",\"midImageUrl\":\"https://market.example/51.jpg\","
                            + "\"eqTimeInfo\":\"2019年\",\"areaInfo\":\"山东\",\"statusTitle\":\"在售\",\"source\":\"dealer\","
                            + "\"canSell\":true,\"detailUrl\":\"https://market.example/eq/51\"}]}}");
                }
                if (request.getPath().startsWith("/api/unionerAndDealer/eq/list")) {
                    return new MockResponse().setBody("{\"ret\":0,\"msg\":\"\",\"result\":{\"items\":[]}}");
                }
                return new MockResponse().setBody("{\"ret\":0,\"msg\":\"\"}");
            }
        });
        server.start();
        marketUrl = URLConstants.INSTANCE.getSERVER_URL_RELEASE();
        setMarketUrl(server.url("/api").toString());
    }

    @After
    public void tearDown() throws Exception {
        setMarketUrl(marketUrl);
        ZalneVoGlobal.getInst().setUser(null);
        MainApp.getDaoSession().getEquipMentListEntityDao().deleteAll();
        server.shutdown();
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
        return requests.stream().filter(r -> r.contains("/unionerAndDealer/eq/list?status=all")).count();
    }

    @Test
    public void listsTheDealersEquipmentAndMarksOneSold() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserEntity user = new UserEntity();
        user.setuId(5);
        user.setSign("D5");
        ZalneVoGlobal.getInst().setUser(user);

        LeagueEquipmentListActivity activity = Robolectric.buildActivity(LeagueEquipmentListActivity.class,
                LeagueEquipmentListActivity.buildIntent(context, "all")).setup().get();
        final View page = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> "all".equals(f.getArguments().getString(LeagueEquipmentListFragment.INTENT_EXTRA_EQUIPEMNT_TYPE_VALUE)))
                .findFirst().get().getView();
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.fenrivo_recycleview)).getAdapter().getItemCount() == 1);
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("GET /api/unionerAndDealer/eq/list?status=all&page=1 D5")));
        waitFor(() -> MainApp.getDaoSession().getEquipMentListEntityDao().count() == 1);
        assertEquals("all", MainApp.getDaoSession().getEquipMentListEntityDao().loadAll().get(0).getParamStatus());

        RecyclerView list = page.findViewById(R.id.fenrivo_recycleview);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("徐工XE60", ((TextView) row.findViewById(R.id.tv_league_name)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_league_status_sold).getVisibility());

        row.findViewById(R.id.tv_league_status_sold).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(1, listRequests());
        ask.findViewById(R.id.btn_tip_positive).performClick();
        waitFor(() -> listRequests() == 2);
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("POST /api/personal/eq/sold D5 eqId=51")));
        assertEquals(2, listRequests());
    }
}
