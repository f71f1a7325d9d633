/*
 * Drives the owner bookkeeping screens under Robolectric against canned endpoint answers, then
 * checks either the text shown or the fields the app sent to the save endpoints. openStatistics
 * registers answers for the dictionary, the statistics list, the equipment list and both saves,
 * and then calls enterStatistics. enterStatistics signs in, builds the entry activity and selects
 * tab 1. statisticsPage finds the statistics fragment's view among the pages of the fragment
 * manager. In every test, serve and signIn run before any activity is built, so the requests an
 * activity makes during setup find their answers.
 */
package com.fenrivo.ownerservice.activity;

import static com.fenrivo.quavelia.TestApp.shows;
import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.adapter.AutoCompleteAdapter;
import com.fenrivo.ownerservice.fragment.MyEquiFragment;
import com.fenrivo.ownerservice.fragment.StatisticsFragment;
import com.fenrivo.ownerservice.model.OwnerAccountListDataBean;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.google.android.material.tabs.TabLayout;
import com.zalnevo.db.entity.Brand;
import com.zalnevo.db.entity.Model;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The owner's bookkeeping as the home page's 车主服务 tool opens it, on its statistics page: each day's
 * entries listed (an income with an unpaid part split into received and unpaid, an expense negative
 * with its type); its add button records an expense for the owner's machine; 我的设备 adds a machine.
 */
@RunWith(RobolectricTestRunner.class)
// The sandbox of the tests that serve() (TestApp): the forum's host is read once in it.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class OwnerServiceEntryActivityTest {

    // Serves one day, 2026-12-14, holding two entries. The first is an income of 1000, split into
    // 600 received and 400 unpaid. The second is a 300 expense typed 油费. Equipment 31 is the only
    // machine, and the expense test later expects id 31 to be sent without a machine being picked.
    private static OwnerServiceEntryActivity openStatistics() throws Exception {
        // The expense types include 不限 with value 0, but the expense form later shows only two
        // chips, and its first chip sends type 1. So 不限 does not become a chip.
        TestApp.serve("/appAccntPage/getDictionaries", TestApp.ok("{\"equipments\":[{\"value\":\"31\",\"name\":\"小松PC200\"}],"
                        + "\"expenditureTypes\":[{\"value\":\"0\",\"name\":\"不限\"},{\"value\":\"1\",\"name\":\"油费\"},"
                        + "{\"value\":\"2\",\"name\":\"维修\"}],\"incomeTypes\":[],\"suppliers\":[]}"),
                "/appAccntPage/getStatisticsAccountList", TestApp.ok("{\"pageNo\":\"1\",\"pageSize\":\"50\",\"total\":\"2\",\"list\":[{"
                        + "\"createTime\":\"2026-12-14\",\"itemSize\":\"2\",\"payment\":\"600\",\"notPayment\":\"400\",\"expenditure\":\"300\","
                        + "\"accList\":[{\"id\":\"1\",\"atType\":\"1\",\"equipmentName\":\"小松PC200挖掘机\",\"amount\":\"1000\","
                        + "\"payment\":\"600\",\"notPayment\":\"400\"},{\"id\":\"2\",\"atType\":\"2\",\"equipmentName\":\"PC200\","
                        + "\"amount\":\"300\",\"expenditureTypeStr\":\"油费\"}]}]}"),
                "/appAccntPage/getMyEquipmentList", TestApp.ok("{\"total\":1,\"list\":[{\"id\":\"7\",\"eqCategoryId\":\"1\","
                        + "\"eqCategoryName\":\"挖掘机\",\"eqBrandId\":\"2\",\"eqBrandName\":\"小松\",\"eqModelId\":\"3\",\"eqModelName\":\"PC200\","
                        + "\"buyTime\":\"202205\",\"eqPrice\":\"60\",\"totalHours\":\"1200\",\"nickName\":\"老挖\","
                        + "\"statistics\":{\"income\":\"0\",\"expenditure\":\"0\",\"grossProfit\":\"0\"}}]}"),
                "/appAccntPage/saveExpenditure", TestApp.ok("{}"), "/appAccntPage/saveEquipment", TestApp.ok("{}"));
        // The answers stay registered, so enterStatistics and any screen opened afterwards get the
        // same data.
        return enterStatistics();
    }

    /** The signed-in owner opens the bookkeeping and turns to its statistics tab. */
    private static OwnerServiceEntryActivity enterStatistics() throws Exception {
        TestApp.signIn();
        // setup() takes the activity through create, start and resume, so its tabs and fragments
        // exist before a tab is selected.
        OwnerServiceEntryActivity entry = Robolectric.buildActivity(OwnerServiceEntryActivity.class,
                OwnerServiceEntryActivity.buildIntent("HomePageMenu")).setup().get();
        ((TabLayout) entry.findViewById(R.id.tablayout)).getTabAt(1).select();
        return entry;
    }

    /** The statistics tab's own page (the tab's other pages are StatisticsFragments too). */
    private static View statisticsPage(OwnerServiceEntryActivity entry) {
        // Stays null when no fragment matches; callers dereference the result directly.
        View statistics = null;
        for (Fragment page : entry.getSupportFragmentManager().getFragments()) {
            // Several StatisticsFragments share the pager. Only the one whose PAGE_TYPE argument
            // equals PAGE_TYPE_STATISTICS is kept, and if more than one matches, the last one
            // wins.
            if (page instanceof StatisticsFragment && StatisticsFragment.PAGE_TYPE_STATISTICS.equals(
                    page.getArguments().getString(StatisticsFragment.PAGE_TYPE))) {
                statistics = page.getView();
            }
        }
        return statistics;
    }

    @Test
    public void statisticsListTheDaysEntries() throws Exception {
        // Text is searched across the whole pager, not just one page.
        View page = openStatistics().findViewById(R.id.vp_service);
        // An income shows its received part with a plus sign. Waiting for "+600" also covers the
        // list's asynchronous load.
        waitFor(() -> shows(page, "+600"));
        // 400 is the unpaid part of the income. The equipment name 小松PC200挖掘机 appears cut short
        // with an ellipsis.
        assertTrue(shows(page, "400") && shows(page, "小松PC2..."));
        // The expense shows as negative, next to its type string.
        assertTrue(shows(page, "油费") && shows(page, "-300"));
        assertTrue(shows(page, "已收金额(元)") && shows(page, "未收金额(元)") && shows(page, "支出金额(元)"));
    }

    @Test
    public void statisticsTypeFilterListsTheIncomeTypes() throws Exception {
        // This test serves its own dictionary, with one expense type (油费) and one income type
        // (土方), and an empty statistics list.
        TestApp.serve("/appAccntPage/getDictionaries", TestApp.ok("{\"equipments\":[{\"value\":\"31\",\"name\":\"小松PC200\"}],"
                        + "\"expenditureTypes\":[{\"value\":\"1\",\"name\":\"油费\"}],"
                        + "\"incomeTypes\":[{\"value\":\"3\",\"name\":\"土方\"}],\"suppliers\":[]}"),
                "/appAccntPage/getStatisticsAccountList", TestApp.ok("{\"pageNo\":\"1\",\"pageSize\":\"50\",\"total\":\"0\",\"list\":[]}"));
        View statistics = statisticsPage(enterStatistics());
        final View filter = statistics.findViewById(R.id.rl_filter_inexp_type);
        View[] types = new View[1];
        // The click is repeated on each pass because the popup's tags fill in only after the
        // dictionary arrives. Each pass reads the latest popup window.
        waitFor(() -> { // the type filter as it opens once the dictionary has come
            filter.performClick();
            types[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            return shows(types[0].findViewById(R.id.tagcloud_exp_layout), "油费");
        });
        // Income types go into their own tag layout, separate from the expense types.
        assertTrue(shows(types[0].findViewById(R.id.tagcloud_income_layout), "土方"));
    }

    @Test
    public void statisticsPagesOnPastTheSecondPage() throws Exception {
        StringBuilder days = new StringBuilder();
        // Fifty days exactly fill the pageSize of 50, so each served page looks full.
        for (int day = 1; day <= 50; day++) { // a full page of 50 days, one expense each
            days.append(day > 1 ? "," : "").append("{\"createTime\":\"2026-12-").append(day).append("\",\"itemSize\":\"1\",")
                    .append("\"payment\":\"0\",\"notPayment\":\"0\",\"expenditure\":\"300\",\"accList\":[{\"id\":\"").append(day)
                    .append("\",\"atType\":\"2\",\"equipmentName\":\"PC200\",\"amount\":\"300\",\"expenditureTypeStr\":\"油费\"}]}");
        }
        TestApp.serve(request -> {
            // The body is read from a clone so that reading it does not consume the request's own
            // buffer. The path and form body are joined with "?" so that pageNo can be matched.
            String asked = request.getPath() + "?" + request.getBody().clone().readUtf8();
            if (asked.contains("/appAccntPage/getDictionaries")) {
                return TestApp.ok("{\"equipments\":[{\"value\":\"31\",\"name\":\"小松PC200\"}],\"expenditureTypes\":[],"
                        + "\"incomeTypes\":[],\"suppliers\":[]}");
            }
            if (!asked.contains("/appAccntPage/getStatisticsAccountList")) {
                return null;
            }
            // The trailing "&" keeps "pageNo=1" from also matching pageNo=10 and the like. Pages 1
            // and 2 each get the 50 days; any later page gets an empty list, while total stays
            // 100.
            boolean full = asked.contains("pageNo=1&") || asked.contains("pageNo=2&"); // two full pages, then none
            return TestApp.ok("{\"pageNo\":\"1\",\"pageSize\":\"50\",\"total\":\"100\",\"list\":[" + (full ? days : "") + "]}");
        });
        OwnerServiceEntryActivity entry = enterStatistics();
        View statistics = statisticsPage(entry);
        final RecyclerView rows = statistics.findViewById(R.id.ce_recycle_view);
        // Waits until the first page has filled the list.
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // After a full first page, the pull-to-refresh view is still enabled.
        assertTrue(((SpringView) statistics.findViewById(R.id.spring_view)).isEnable()); // a pull still refreshes the full page
        waitFor(() -> { // the owner scrolls down to the end of what is loaded
            // Laying out the decor view gives the RecyclerView a size, so that scrolling reaches
            // its end. The loop ends once a request for page 3 has been seen, which shows that
            // paging continues past page 2.
            TestApp.lay(entry.getWindow().getDecorView());
            rows.scrollBy(0, 100000);
            return TestApp.count("pageNo=3&") > 0;
        });
    }

    @Test
    public void modelSuggestionsListTheModelsOfTheBrandPicked() throws Exception {
        TestApp.oneLoaderDictionary();
        // The adapter built with 1 serves as the brand list here, and the one built with 2 as the
        // model list.
        AutoCompleteAdapter brands = new AutoCompleteAdapter(RuntimeEnvironment.getApplication(), 1);
        // The test relies on this call to mark 柳工 (id 30) as the chosen brand. The model adapter
        // created afterwards has to narrow its list to that brand.
        brands.getFilter().convertResultToString(new Brand("30", "柳工", "L", 1, "false", "")); // picked
        AutoCompleteAdapter models = new AutoCompleteAdapter(RuntimeEnvironment.getApplication(), 2);
        // An empty query asks for every model of the chosen brand. The result arrives
        // asynchronously, hence the wait.
        models.getFilter().filter("");
        waitFor(() -> models.getCount() == 1);
        assertEquals("CLG856", ((Model) models.getItem(0)).getName());
    }

    @Test
    public void myDevicesAddsAMachineBoughtInTheMonthPicked() throws Exception {
        OwnerServiceEntryActivity entry = openStatistics();
        ((TabLayout) entry.findViewById(R.id.tablayout)).getTabAt(2).select();
        // Runs the pending main-looper work so that the tab-2 fragment's view exists before the
        // loop clicks inside it.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment page : entry.getSupportFragmentManager().getFragments()) {
            if (page instanceof MyEquiFragment) {
                page.getView().findViewById(R.id.add_equi).performClick();
            }
        }
        // The edit form the add click started, built so it can be driven directly.
        EditEquipmentActivity form = TestApp.next(entry, EditEquipmentActivity.class);
        ((TextView) form.findViewById(R.id.tvEqInfo)).setText("小松-PC200");
        ((TextView) form.findViewById(R.id.tvBuyTime)).setText("2022年05月"); // as the month picker writes it
        ((EditText) form.findViewById(R.id.etEqPrice)).setText("60");
        ((EditText) form.findViewById(R.id.etHourInfo)).setText("1200");
        // Saving turns the month text written by the picker into the server's form.
        form.findViewById(R.id.tvSave).performClick();
        waitFor(form::isFinishing);
        // "2022年05月" has to be sent as "202205": the year followed by the two-digit month.
        assertEquals("202205", TestApp.field("/appAccntPage/saveEquipment", "buyTime"));
    }

    @Test
    public void editingAMachineSavesItsPurchaseMonthAndCategoryUnchanged() throws Exception {
        OwnerServiceEntryActivity entry = openStatistics();
        ((TabLayout) entry.findViewById(R.id.tablayout)).getTabAt(2).select();
        // Attaches the device list's fragment, as in the test above.
        shadowOf(Looper.getMainLooper()).idle();
        View list = null;
        for (Fragment page : entry.getSupportFragmentManager().getFragments()) {
            if (page instanceof MyEquiFragment) {
                list = page.getView();
            }
        }
        // A final copy so the lambda below can capture the view.
        final View devices = list;
        // Waits for the served machine to appear, which means the equipment list has loaded.
        waitFor(() -> shows(devices, "小松PC200"));
        // Opens the edit form for the only machine in the list.
        devices.findViewById(R.id.title_rlayout).performClick();
        EditEquipmentActivity form = TestApp.next(entry, EditEquipmentActivity.class);
        // The served buyTime "202205" is shown as "2022年05月". Saving it untouched must turn it
        // back into "202205" and keep the category 挖掘机.
        assertEquals("2022年05月", ((TextView) form.findViewById(R.id.tvBuyTime)).getText().toString());
        form.findViewById(R.id.tvSave).performClick();
        waitFor(form::isFinishing);
        assertEquals("202205", TestApp.field("/appAccntPage/saveEquipment", "buyTime"));
        assertEquals("挖掘机", TestApp.field("/appAccntPage/saveEquipment", "eqCategoryName"));
    }

    @Test
    public void commonIncomesListWhenTheDictionaryFails() throws Exception {
        // Only the common income list is served here, so the dictionary request the screen also
        // makes gets no proper answer.
        TestApp.serve("/appAccntPage/getCommonIncomeList", TestApp.ok("{\"list\":[{\"id\":\"5\",\"alias\":\"平整场地\","
                + "\"amount\":\"800\",\"hours\":\"8\",\"workPrice\":\"100\",\"workContent\":\"\",\"remarks\":\"\",\"notPayment\":\"\"}]}"));
        TestApp.signIn();
        Throwable[] crash = new Throwable[1];
        // The current handler is kept so that the finally block can restore it for later tests.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // An exception escaping on any thread that has no handler of its own is recorded here,
        // instead of ending the run.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e); // as the app's process would end
        try {
            OwnerIncomeListActivity incomes = Robolectric.buildActivity(OwnerIncomeListActivity.class,
                    OwnerIncomeListActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
            // Proves that the dictionary request really went out before the failure is waited on.
            waitFor(() -> TestApp.count("/appAccntPage/getDictionaries") > 0);
            // A fixed pause lets the failed answer be handled before the list is checked.
            Thread.sleep(500); // the failed dictionary's answer reaches the main looper
            waitFor(() -> shows(incomes.getWindow().getDecorView(), "平整场地"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // No thread died while the dictionary failed and the list loaded.
        assertNull(crash[0]);
    }

    @Test
    public void refusesAnExpenseWithoutAmountThenSavesItForTheMachine() throws Exception {
        OwnerServiceEntryActivity entry = openStatistics();
        // The add button opens a popup, and its image2 entry starts the expense form.
        entry.findViewById(R.id.iv_owner_income).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.image2).performClick();
        // The started activity is not run automatically, so the test builds it from the intent
        // that the entry activity started.
        OwnerRecordPayActivity activity = Robolectric.buildActivity(OwnerRecordPayActivity.class,
                shadowOf(entry).getNextStartedActivity()).setup().get();
        final ViewGroup types = activity.findViewById(R.id.tfl_owner_type);
        // Two chips come from the three served expense types; see openStatistics.
        waitFor(() -> types.getChildCount() == 2);

        // A type is chosen but no amount is entered, so confirming must be refused with the
        // please-choose-price toast.
        types.getChildAt(0).performClick();
        activity.findViewById(R.id.bt_confirm).performClick();
        assertEquals(activity.getString(R.string.please_choose_price), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_price)).setText("800");
        // Idling for 1100 ms moves the clock past the one-second window, so this second tap
        // counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the save button ignores a second tap within a second
        activity.findViewById(R.id.bt_confirm).performClick();
        // Counts and fields are looked up by the full request path, including its /app prefix.
        waitFor(() -> TestApp.count("/app/appAccntPage/saveExpenditure") > 0);
        // 31 is sent even though no machine was picked, because it is the only equipment in the
        // dictionary.
        assertEquals("31", TestApp.field("/app/appAccntPage/saveExpenditure", "equipmentId"));
        assertEquals("800", TestApp.field("/app/appAccntPage/saveExpenditure", "amount"));
        // The first chip, 油费, sends value 1.
        assertEquals("1", TestApp.field("/app/appAccntPage/saveExpenditure", "expenditureType"));
        // The success toast appears only after the server's answer has arrived.
        waitFor(() -> "恭喜，您已成功添加一笔新支出".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void savesAnExpenseAfterItsTypeHidHoursTypedForAnotherType() throws Exception {
        // Two types are served: 油费 (1) and 台班费 (4). Choosing 台班费 shows an hours row, and 油费 hides
        // it.
        TestApp.serve("/appAccntPage/getDictionaries", TestApp.ok("{\"equipments\":[{\"value\":\"31\",\"name\":\"小松PC200\"}],"
                        + "\"expenditureTypes\":[{\"value\":\"1\",\"name\":\"油费\"},{\"value\":\"4\",\"name\":\"台班费\"}],"
                        + "\"incomeTypes\":[],\"suppliers\":[]}"),
                "/appAccntPage/saveExpenditure", TestApp.ok("{}"));
        TestApp.signIn();
        OwnerRecordPayActivity activity = Robolectric.buildActivity(OwnerRecordPayActivity.class,
                OwnerRecordPayActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
        final ViewGroup types = activity.findViewById(R.id.tfl_owner_type);
        waitFor(() -> types.getChildCount() == 2);

        types.getChildAt(1).performClick(); // a type with hours
        ((EditText) activity.findViewById(R.id.et_hours)).setText("200000");
        types.getChildAt(0).performClick(); // 油费 hides the hours row
        ((EditText) activity.findViewById(R.id.et_price)).setText("800");
        // The 200000 typed into the now-hidden hours field must not block the save.
        activity.findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> TestApp.count("/app/appAccntPage/saveExpenditure") > 0);
        // The type sent is the last one chosen, 油费, not the one whose hours were typed.
        assertEquals("1", TestApp.field("/app/appAccntPage/saveExpenditure", "expenditureType"));
    }

    @Test
    public void editingAnIncomeSavesItsWorkTypeUnchanged() throws Exception {
        TestApp.serve("/appAccntPage/getDictionaries", TestApp.ok("{\"equipments\":[{\"value\":\"31\",\"name\":\"小松PC200\"}],"
                        + "\"expenditureTypes\":[],\"incomeTypes\":[{\"value\":\"3\",\"name\":\"土方\"}],\"suppliers\":[]}"),
                "/appAccntPage/saveIncome", TestApp.ok("{}"));
        TestApp.signIn();
        // A prefilled income bean opens the revenue form in edit mode.
        OwnerAccountListDataBean income = new OwnerAccountListDataBean();
        income.id = "9";
        income.equipmentId = "31";
        income.amount = "1000";
        // Work type 3 matches the income type 土方 served in the dictionary.
        income.workType = "3";
        income.workTypeStr = "土方";
        income.workTimeStr = "2026年12月14日";
        OwnerRecordRevenueActivity activity = Robolectric.buildActivity(OwnerRecordRevenueActivity.class,
                OwnerRecordRevenueActivity.buildIntent(RuntimeEnvironment.getApplication(), income)).setup().get();
        final ViewGroup equipments = activity.findViewById(R.id.ll_equipment);
        // Waits for the single equipment row, which means the dictionary has loaded.
        waitFor(() -> equipments.getChildCount() == 1);

        // Saves without changing anything.
        activity.findViewById(R.id.btn_save).performClick();
        waitFor(() -> TestApp.count("/app/appAccntPage/saveIncome") > 0);
        // The unchanged work type must still be sent as 3.
        assertEquals("3", TestApp.field("/app/appAccntPage/saveIncome", "workType"));
    }
}
