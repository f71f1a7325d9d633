/*
 * Drives a dealer through the whole help-find-buyer flow against a scripted server: an empty list,
 * the add form with its brand and tonnage drawers, the check that a missing choice blocks sending,
 * the sent form body, and the list that must show the new request afterwards. A second test gives
 * a tonnage but no brand and expects a refusal. Both tests build their own dictionary rows in an
 * empty DaoSession before signing in, so the drawers only offer what each test inserted.
 */
package com.fenrivo.zalnevo.league.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.zalnevo.searchlist.R;
import com.zalnevo.db.entity.Brand;
import com.zalnevo.db.entity.Category;
import com.zalnevo.db.entity.CategoryBrandModel;
import com.zalnevo.db.entity.CategoryFilter;
import com.zalnevo.db.entity.Filter;

import java.net.URLDecoder;
import java.time.Duration;

import fenrivo.green.dao.DaoSession;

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
 * Help-find-buyer: the dealer's requests are listed; a new one takes excavator brands and a tonnage
 * from the drawers, refuses to go without a tonnage, is sent, and the list is pulled again with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class DealerOrderListActivityTest {

    /**
     * Only page 1 is expected, so the waits below count just the first pull of the list.
     */
    private static final String LIST = "/api/unionerAndDealer/findBuyer/list?page=1";
    /**
     * The serve lambda in the first test matches this path with startsWith, so any query string
     * after it still gets the add reply.
     */
    private static final String ADD = "/api/unionerAndDealer/findBuyer/add";

    /**
     * The list reply depends on TestApp.count(ADD). While it is 0 the items array is empty; after
     * the form is sent it holds one row, so the same handler answers both the first pull and the
     * later one.
     */
    @Test
    public void addsAFindBuyerRequestFromTheDrawersAndListsIt() throws Exception {
        // the list holds the request once one was added
        TestApp.serve(request -> request.getPath().startsWith(ADD) ? "{\"ret\":0,\"msg\":\"\"}"
                : "{\"ret\":0,\"msg\":\"\",\"result\":{\"items\":[" + (TestApp.count(ADD) == 0 ? ""
                : "{\"brandNames\":\"山岳重工\",\"tonnage\":\"20吨以下\"}") + "]}}");
        // One excavator category with two brands, both linked through CategoryBrandModel, and one
        // tonnage filter with a single option linked to that category; the brand drawer is
        // expected to show exactly these 2 brands.
        DaoSession dictionary = TestApp.emptyDictionary();
        dictionary.getCategoryDao().insert(new Category("1", "-1", "挖掘机", "W", 1, "true", ""));
        dictionary.getBrandDao().insert(new Brand("201", "山岳重工", "S", 1, "true", ""));
        dictionary.getBrandDao().insert(new Brand("202", "河川机械", "H", 2, "false", ""));
        dictionary.getCategoryBrandModelDao().insert(new CategoryBrandModel("1", "201", "301", 1, "true"));
        dictionary.getCategoryBrandModelDao().insert(new CategoryBrandModel("1", "202", "302", 2, "false"));
        dictionary.getFilterDao().insert(new Filter("9", "吨位", "1"));
        dictionary.getFilterDao().insert(new Filter("9_1", "20吨以下", "1"));
        dictionary.getCategoryFilterDao().insert(new CategoryFilter("1", "9"));
        TestApp.signIn();
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<DealerOrderListActivity> listController = Robolectric.buildActivity(DealerOrderListActivity.class,
                DealerOrderListActivity.buildIntent(context)).setup();
        DealerOrderListActivity list = listController.get();
        // The adapter is checked only after the first list request has been counted, so the 0
        // items come from the empty reply and not from a view that has not loaded yet.
        waitFor(() -> TestApp.count(LIST) == 1);
        RecyclerView orders = list.findViewById(R.id.fenrivo_recycleview);
        assertEquals(0, orders.getAdapter().getItemCount());

        list.findViewById(R.id.tv_add_find_buyer).performClick();
        // The add button must start the form for a result; its intent is reused to build the form
        // and later to deliver the result back.
        ShadowActivity.IntentForResult start = shadowOf(list).getNextStartedActivityForResult();
        LeaguetAddDealerOrderInfoActivity form = Robolectric.buildActivity(LeaguetAddDealerOrderInfoActivity.class, start.intent)
                .setup().get();
        View page = form.findViewById(R.id.fl_stub);
        page.findViewById(R.id.rl_buyer_brand_layout).performClick();
        // Idling the main looper lets the drawer be inflated into fl_drawer_stub before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View drawer = form.findViewById(R.id.fl_drawer_stub);
        ListView brands = drawer.findViewById(R.id.sticky_header_listview);
        waitFor(() -> brands.getAdapter() != null && brands.getAdapter().getCount() == 2);
        // Rows 0 and 1 are both tapped, so the later brandIds must hold 201 and 202; tv_action
        // then confirms the selection and closes the drawer.
        brands.performItemClick(null, 0, 0);
        brands.performItemClick(null, 1, 1);
        drawer.findViewById(R.id.tv_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With brands but no tonnage chosen, submit must show not_input_tonnage and send nothing,
        // which is why count(ADD) is still 0.
        page.findViewById(R.id.btn_submit_find_buyer).performClick();
        assertEquals(context.getString(R.string.not_input_tonnage), ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestApp.count(ADD));

        page.findViewById(R.id.rl_buyer_tonnage_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tonnages = form.findViewById(R.id.fl_drawer_stub).findViewById(R.id.fenrivo_recycleview);
        // The tonnage drawer is a RecyclerView; it is laid out through TestApp.lay so
        // getChildAt(0) returns the one option row.
        waitFor(() -> tonnages.getAdapter() != null && TestApp.lay(tonnages).getChildCount() == 1);
        tonnages.getChildAt(0).performClick();
        // Advancing the clock by one second runs work posted with a delay after the tap before
        // submit is pressed again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.btn_submit_find_buyer).performClick();
        // The form finishing is the sign that the add request was sent and answered with ret 0.
        waitFor(form::isFinishing);
        // The body is URL-decoded so the Chinese tonnage and the comma between brand ids match as
        // plain text; the regex accepts the ids in either order.
        String add = URLDecoder.decode(TestApp.request(ADD).getBody().clone().readUtf8(), "UTF-8");
        assertTrue(add, add.contains("categoryId=4") && add.contains("tonnage=20吨以下")
                && add.matches(".*brandIds=(201,202|202,201).*"));

        // back on the list, which is pulled again with the new request
        listController.pause();
        // Pausing, delivering the form's result code and resuming mimics a return to the list; the
        // list is then expected to pull again, and since count(ADD) is now 1 the reply carries one
        // row.
        shadowOf(list).receiveResult(start.intent, shadowOf(form).getResultCode(), null);
        listController.resume();
        waitFor(() -> orders.getAdapter().getItemCount() == 1);
    }

    @Test
    public void refusesARequestWithATonnageButNoBrand() throws Exception {
        // Every path gets a bare success reply, so only the form's own check can stop the request.
        TestApp.serve(request -> "{\"ret\":0,\"msg\":\"\"}");
        // No brands are inserted, only the category and its tonnage filter, so the brand choice
        // stays empty.
        DaoSession dictionary = TestApp.emptyDictionary();
        dictionary.getCategoryDao().insert(new Category("1", "-1", "挖掘机", "W", 1, "true", ""));
        dictionary.getFilterDao().insert(new Filter("9", "吨位", "1"));
        dictionary.getFilterDao().insert(new Filter("9_1", "20吨以下", "1"));
        dictionary.getCategoryFilterDao().insert(new CategoryFilter("1", "9"));
        TestApp.signIn();
        Context context = RuntimeEnvironment.getApplication();
        LeaguetAddDealerOrderInfoActivity form = Robolectric.buildActivity(LeaguetAddDealerOrderInfoActivity.class,
                LeaguetAddDealerOrderInfoActivity.buildIntent(context)).setup().get();
        View page = form.findViewById(R.id.fl_stub);

        page.findViewById(R.id.rl_buyer_tonnage_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tonnages = form.findViewById(R.id.fl_drawer_stub).findViewById(R.id.fenrivo_recycleview);
        waitFor(() -> tonnages.getAdapter() != null && TestApp.lay(tonnages).getChildCount() == 1);
        tonnages.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A tonnage is chosen but no brand, so submit must show not_input_brand and count(ADD)
        // must stay 0.
        page.findViewById(R.id.btn_submit_find_buyer).performClick();
        assertEquals(context.getString(R.string.not_input_brand), ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestApp.count(ADD));
    }
}
