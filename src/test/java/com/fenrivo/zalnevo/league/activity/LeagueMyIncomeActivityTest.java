package com.fenrivo.zalnevo.league.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.zalnevo.searchlist.R;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A dealer's income: the page shows the settled and pending totals; nothing pending shows a tip,
 * the settled total opens the settlement list, and a settlement opens its income details.
 */
@RunWith(RobolectricTestRunner.class)
// The sandbox of the tests that serve() (TestApp): the forum's host is read once in it.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class LeagueMyIncomeActivityTest {

    private static RecyclerView laidOut(Activity activity) throws InterruptedException {
        final RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            list[0] = activity.findViewById(R.id.fenrivo_recycleview);
            return list[0] != null && list[0].getAdapter().getItemCount() > 0;
        });
        list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list[0].layout(0, 0, 1080, 1920);
        return list[0];
    }

    @Test
    public void totalsOpenTheSettlementsAndTheirDetails() throws Exception {
        TestApp.serve("/unionerAndDealer/profit", "{\"ret\":0,\"msg\":\"\",\"result\":{\"settlementAmount\":\"1200.5\",\"unSettlementAmount\":\"0\"}}",
                "/unionerAndDealer/settlement/list", "{\"ret\":0,\"msg\":\"\",\"result\":{\"total\":1,\"totalAmount\":\"1200.5\",\"items\":["
                + "{\"settlementId\":\"S9\",\"payTimeStr\":\"2024-03-01\",\"payAmountStr\":\"1200.5\",\"payStatusStr\":\"已付款\"}]}}",
                "/unionerAndDealer/settlement/detail", "{\"ret\":0,\"msg\":\"\",\"result\":{\"items\":["
                + "{\"dealTypeStr\":\"成交佣金\",\"dealAmountStr\":\"+1300\",\"createTimeStr\":\"2024-02-20\",\"eqId\":\"51\"},"
                + "{\"dealTypeStr\":\"服务费\",\"dealAmountStr\":\"-99.5\",\"createTimeStr\":\"2024-02-21\",\"eqId\":\"51\"}]}}");
        TestApp.signIn();
        Context context = RuntimeEnvironment.getApplication();

        LeagueMyIncomeActivity income = Robolectric.buildActivity(LeagueMyIncomeActivity.class,
                new Intent(context, LeagueMyIncomeActivity.class)).setup().get();
        final TextView settled = income.findViewById(R.id.league_already_settlement_value_txt);
        waitFor(() -> "1200.5".contentEquals(settled.getText()));
        assertEquals("1200.5", settled.getText().toString());
        RecordedRequest profit = TestApp.request("/unionerAndDealer/profit");
        assertEquals("/api/unionerAndDealer/profit S7", profit.getPath() + " " + profit.getHeader("sessionId"));

        income.findViewById(R.id.league_pending_settlement_parent).performClick();
        assertNull(shadowOf(income).getNextStartedActivity());
        assertEquals(context.getString(R.string.no_income_warring_text), ShadowToast.getTextOfLatestToast());

        income.findViewById(R.id.league_already_settlement_parent).performClick();
        Activity settlements = Robolectric.buildActivity(LeagueSettledActivity.class,
                shadowOf(income).getNextStartedActivity()).setup().get();
        RecyclerView records = laidOut(settlements);
        RecordedRequest list = TestApp.request("/unionerAndDealer/settlement/list?status=all");
        assertTrue(list.getPath(), (list.getPath() + " " + list.getHeader("sessionId"))
                .startsWith("/api/unionerAndDealer/settlement/list?status=all&page=1 S7"));
        assertEquals("结算单号：S9", ((TextView) records.getChildAt(0).findViewById(R.id.league_money)).getText().toString());

        records.getChildAt(0).performClick();
        Intent detailIntent = shadowOf(settlements).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(LeagueSettledDetailActivity.class, detailIntent).setup().get();
        RecyclerView details = laidOut(detail);
        assertTrue(TestApp.request("/unionerAndDealer/settlement/detail").getPath()
                .startsWith("/api/unionerAndDealer/settlement/detail?settlementId=S9&page=1"));
        assertEquals(2, details.getAdapter().getItemCount());
        TextView fee = details.getChildAt(1).findViewById(R.id.league_money);
        assertEquals("-99.5", fee.getText().toString());
        assertEquals(context.getColor(R.color.league_green), fee.getCurrentTextColor());
    }
}
