/*
 * Opens the dealer's equipment list on the "all" tab against canned replies and checks how that
 * tab loads, caches and marks a machine as sold. The first test follows the all tab from its first
 * page to the confirm dialog, the sold request and the reload after it. The second test makes page
 * 2 fail and expects the next load-more to ask for page 2 again, not page 3. Each test finds its
 * page through the fragment whose type argument is "all", since the activity holds more than one
 * list fragment.
 */
package com.fenrivo.zalnevo.league.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.zalnevo.league.fragment.LeagueEquipmentListFragment;
import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.R;

import fenrivo.sdk.uiview.springview.widget.SpringView;

import okhttp3.mockwebserver.RecordedRequest;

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
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class LeagueEquipmentListActivityTest {

    @Test
    public void listsTheDealersEquipmentAndMarksOneSold() throws Exception {
        // The all-status path has its own one-item reply, apart from the bare list path's empty
        // reply and the sold endpoint's bare success.
        TestApp.serve("/unionerAndDealer/eq/list?status=all", "{\"ret\":0,\"msg\":\"\",\"result\":{\"items\":[{\"eqId\":51,"
                + "\"eqTitle\":\"徐工XE60\",\"priceInfo\":\"12万\",\"midImageUrl\":\"https://market.example/51.jpg\","
                + "\"eqTimeInfo\":\"2019年\",\"areaInfo\":\"山东\",\"statusTitle\":\"在售\",\"source\":\"dealer\","
                + "\"canSell\":true,\"detailUrl\":\"https://market.example/eq/51\"}]}}",
                "/unionerAndDealer/eq/list", "{\"ret\":0,\"msg\":\"\",\"result\":{\"items\":[]}}",
                "/personal/eq/sold", "{\"ret\":0,\"msg\":\"\"}");
        TestApp.signIn();
        Context context = RuntimeEnvironment.getApplication();

        LeagueEquipmentListActivity activity = Robolectric.buildActivity(LeagueEquipmentListActivity.class,
                LeagueEquipmentListActivity.buildIntent(context, "all")).setup().get();
        // The tabs are fragments that share one layout, so the page is picked by its type argument
        // and not by view id alone.
        final View page = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> "all".equals(f.getArguments().getString(LeagueEquipmentListFragment.INTENT_EXTRA_EQUIPEMNT_TYPE_VALUE)))
                .findFirst().get().getView();
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.fenrivo_recycleview)).getAdapter().getItemCount() == 1);
        RecordedRequest all = TestApp.request("/unionerAndDealer/eq/list?status=all");
        // The first pull is a GET for page 1 with the session id "S7", the value the test expects
        // after TestApp.signIn().
        assertEquals("GET /api/unionerAndDealer/eq/list?status=all&page=1 S7",
                all.getMethod() + " " + all.getPath() + " " + all.getHeader("sessionId"));
        // The row is expected to be written to the local DAO tagged with the status it was fetched
        // for.
        waitFor(() -> MainApp.getDaoSession().getEquipMentListEntityDao().count() == 1);
        assertEquals("all", MainApp.getDaoSession().getEquipMentListEntityDao().loadAll().get(0).getParamStatus());

        View row = TestApp.lay((RecyclerView) page.findViewById(R.id.fenrivo_recycleview)).getChildAt(0);
        assertEquals("徐工XE60", ((TextView) row.findViewById(R.id.tv_league_name)).getText().toString());
        // The item has canSell true, and the sold action is expected to be visible for it.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_league_status_sold).getVisibility());

        row.findViewById(R.id.tv_league_status_sold).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Tapping sold only opens the confirm dialog; the list has still been pulled once.
        assertEquals(1, TestApp.count("/unionerAndDealer/eq/list?status=all"));
        ask.findViewById(R.id.btn_tip_positive).performClick();
        // Confirming sends the sold request and pulls the list again, which makes the count 2.
        waitFor(() -> TestApp.count("/unionerAndDealer/eq/list?status=all") == 2);
        RecordedRequest sold = TestApp.request("/personal/eq/sold");
        // The sold call is a POST carrying the session header and eqId=51 in its body.
        assertEquals("POST /api/personal/eq/sold S7 eqId=51", sold.getMethod() + " " + sold.getPath() + " " + sold.getHeader("sessionId")
                + " " + sold.getBody().readUtf8());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        // Only page 1 is served here; the next serve call adds a failing reply for page 2.
        TestApp.serve("/unionerAndDealer/eq/list?status=all&page=1", "{\"ret\":0,\"msg\":\"\",\"result\":{\"items\":[{\"eqId\":51,"
                + "\"eqTitle\":\"徐工XE60\",\"priceInfo\":\"12万\",\"midImageUrl\":\"https://market.example/51.jpg\","
                + "\"eqTimeInfo\":\"2019年\",\"areaInfo\":\"山东\",\"statusTitle\":\"在售\",\"source\":\"dealer\","
                + "\"canSell\":true,\"detailUrl\":\"https://market.example/eq/51\"}]}}");
        TestApp.signIn();
        LeagueEquipmentListActivity activity = Robolectric.buildActivity(LeagueEquipmentListActivity.class,
                LeagueEquipmentListActivity.buildIntent(RuntimeEnvironment.getApplication(), "all")).setup().get();
        final View page = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> "all".equals(f.getArguments().getString(LeagueEquipmentListFragment.INTENT_EXTRA_EQUIPEMNT_TYPE_VALUE)))
                .findFirst().get().getView();
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.fenrivo_recycleview)).getAdapter().getItemCount() == 1);

        TestApp.serve("/unionerAndDealer/eq/list?status=all&page=2", "{\"ret\":1,\"msg\":\"稍后再试\"}");
        SpringView spring = page.findViewById(R.id.fenrivo_springview);
        // The load-more listener is called directly instead of dragging the SpringView.
        spring.getListener().onLoadmore();
        waitFor(() -> TestApp.count("/unionerAndDealer/eq/list?status=all") == 1);
        spring.getListener().onLoadmore();
        // The second load-more must ask for page 2 again, since the failed page did not move the
        // page counter.
        waitFor(() -> TestApp.count("/unionerAndDealer/eq/list?status=all") == 2);
        assertEquals("/api/unionerAndDealer/eq/list?status=all&page=2", TestApp.request("/unionerAndDealer/eq/list?status=all").getPath());
    }
}
