/*
 * Walks from the dealer's income totals to the settlement list and on to one settlement's details,
 * with canned server replies for each screen. A pending total of "0" must only show a tip and open
 * nothing, while the settled total opens the settlement list. Each list screen is read through the
 * rows helper, which waits for items and lays the RecyclerView out so its child views exist.
 */
package com.fenrivo.zalnevo.league.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.zalnevo.searchlist.R;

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
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class LeagueMyIncomeActivityTest {

    // Waits until the activity's list exists and has at least one item, then returns it laid out
    // so getChildAt works.
    private static RecyclerView rows(Activity activity) throws InterruptedException {
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> (list[0] = activity.findViewById(R.id.fenrivo_recycleview)) != null && list[0].getAdapter().getItemCount() > 0);
        return TestApp.lay(list[0]);
    }

    @Test
    public void totalsOpenTheSettlementsAndTheirDetails() throws Exception {
        // The pending amount is "0", so its row has nothing to open; the single settlement "S9"
        // has two detail rows, the second a negative fee.
        TestApp.serve("/unionerAndDealer/profit", "{\"ret\":0,\"msg\":\"\",\"result\":{\"settlementAmount\":\"1200.5\",\"unSettlementAmount\":\"0\"}}",
                "/unionerAndDealer/settlement/list", "{\"ret\":0,\"msg\":\"\",\"result\":{\"total\":1,\"totalAmount\":\"1200.5\",\"items\":[{\"settlementId\":\"S9\"}]}}",
                "/unionerAndDealer/settlement/detail", "{\"ret\":0,\"msg\":\"\",\"result\":{\"items\":["
                + "{\"dealAmountStr\":\"+1300\"},{\"dealTypeStr\":\"服务费\",\"dealAmountStr\":\"-99.5\"}]}}");
        TestApp.signIn();
        Context context = RuntimeEnvironment.getApplication();
        LeagueMyIncomeActivity income = Robolectric.buildActivity(LeagueMyIncomeActivity.class,
                new Intent(context, LeagueMyIncomeActivity.class)).setup().get();
        TextView settled = income.findViewById(R.id.league_already_settlement_value_txt);
        // The totals load asynchronously, so the test waits for the settled value text before it
        // checks the request header.
        waitFor(() -> "1200.5".contentEquals(settled.getText()));
        assertEquals("S7", TestApp.request("/unionerAndDealer/profit").getHeader("sessionId"));

        income.findViewById(R.id.league_pending_settlement_parent).performClick();
        // Nothing is started for the zero pending total; the no_income_warring_text toast is shown
        // instead.
        assertNull(shadowOf(income).getNextStartedActivity());
        assertEquals(context.getString(R.string.no_income_warring_text), ShadowToast.getTextOfLatestToast());

        income.findViewById(R.id.league_already_settlement_parent).performClick();
        LeagueSettledActivity settlements = TestApp.next(income, LeagueSettledActivity.class);
        RecyclerView records = rows(settlements);
        assertTrue(TestApp.request("/unionerAndDealer/settlement/list?status=all").getPath().startsWith("/api/unionerAndDealer/settlement/list?status=all&page=1"));
        // The settlement row shows the id after the "结算单号：" label.
        assertEquals("结算单号：S9", ((TextView) records.getChildAt(0).findViewById(R.id.league_money)).getText().toString());

        records.getChildAt(0).performClick();
        RecyclerView details = rows(TestApp.next(settlements, LeagueSettledDetailActivity.class));
        assertTrue(TestApp.request("/unionerAndDealer/settlement/detail").getPath().startsWith("/api/unionerAndDealer/settlement/detail?settlementId=S9&page=1"));
        TextView fee = details.getChildAt(1).findViewById(R.id.league_money);
        assertEquals("-99.5", fee.getText().toString());
        // The negative second detail row is shown as "-99.5" in the league_green color.
        assertEquals(context.getColor(R.color.league_green), fee.getCurrentTextColor());
    }
}
