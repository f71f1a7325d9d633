/*
 * Serves the evaluation dictionary, the price answer and the record list, then opens
 * EvaluateActivity. It first checks that submitting with no brand only shows the choose-brand
 * toast. It then picks brand, model, year and province through pick, types the hours and submits,
 * and checks the posted form and the browser intent for the result. Last it opens the record
 * history and taps the record. The year is the current year from TimeUtils, so the year drawer
 * offers it whenever the test runs.
 */
package com.fenrivo.zalnevo.evaluate.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.zalnevo.activity.BrowserActivity;
import com.fenrivo.zalnevo.searchlist.R;

import fenrivo.sdk.utils.TimeUtils;

import java.net.URLDecoder;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Evaluating a machine: the screen fetches the evaluation dictionary, the form asks for a brand
 * first, then brand, model, year and province are picked in the drawer, the hours typed, and the
 * evaluation opens its result page; the record history lists the user's evaluations.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class EvaluateActivityTest {

    /** Opens the drawer page through the form row and taps the drawer row named name. */
    private static void pick(EvaluateActivity activity, int row, String name) throws InterruptedException {
        // Tapping the form row opens that row's drawer page inside fl_drawer_stub.
        activity.findViewById(row).performClick();
        TestApp.tap(activity.findViewById(R.id.fl_drawer_stub), name);
        // Lets 300 ms of main-looper time pass so the drawer has finished handling the pick before
        // the next row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void picksEvaluatesAndListsTheRecord() throws Exception {
        // Every answer uses the ret/msg/result envelope; bid 3, mid 30 and pid 13 are the ids
        // expected later in the posted form.
        TestApp.serve("/info/evaluatePreposition", "{\"ret\":0,\"msg\":\"\",\"result\":{\"md5\":\"m1\",\"brands\":[{\"bid\":\"3\","
                + "\"brandName\":\"小松\",\"models\":[{\"mid\":\"30\",\"modelName\":\"PC200\"}]}],"
                + "\"provinces\":[{\"pid\":\"13\",\"name\":\"河北\"}]}}",
                "/evaluate/price", "{\"ret\":0,\"msg\":\"\",\"result\":{\"id\":\"77\",\"priceRange\":\"25-30万\"}}",
                "/evaluate/record/list", "{\"ret\":0,\"msg\":\"\",\"result\":{\"items\":[{\"id\":\"77\","
                + "\"title\":\"小松PC200\",\"priceRange\":\"25-30万\",\"dateStr\":\"今天\"}]}}");
        Context context = RuntimeEnvironment.getApplication();
        EvaluateActivity activity = Robolectric.buildActivity(EvaluateActivity.class, EvaluateActivity.buildIntent(context)).setup().get();
        // Waits for the dictionary request so that the form and drawers are working from it.
        waitFor(() -> TestApp.count("/info/evaluatePreposition") > 0);

        activity.findViewById(R.id.btn_submit_evaluate).performClick();
        // Submitting with no brand yields the choose-brand toast.
        assertEquals(context.getString(R.string.evaluate_choose_brand), ShadowToast.getTextOfLatestToast());

        // The current year, so the year drawer has a row with this name.
        String year = String.valueOf(TimeUtils.getCurrentYear());
        pick(activity, R.id.tv_brand, "小松");
        pick(activity, R.id.tv_machinese_model, "PC200");
        pick(activity, R.id.tv_limit_year, year);
        pick(activity, R.id.tv_work_address, "河北");

        ((EditText) activity.findViewById(R.id.et_hours_num)).setText("4000");
        activity.findViewById(R.id.btn_submit_evaluate).performClick();
        waitFor(() -> TestApp.count("/evaluate/price") > 0 && shadowOf(activity).peekNextStartedActivity() != null);
        // The form body is URL-encoded, so it is decoded before the field checks.
        String form = URLDecoder.decode(TestApp.request("/evaluate/price").getBody().readUtf8(), "UTF-8");
        // Each picked id, the year and the typed 4000 hours must appear as form fields.
        assertTrue(form, form.contains("brandId=3") && form.contains("modelId=30") && form.contains("year=" + year)
                && form.contains("hours=4000") && form.contains("provinceId=13"));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), result.getComponent().getClassName());
        // The result page's address ends with id 77, the id the price answer returned.
        assertTrue(result.getStringExtra("browser_url").endsWith("eval.html?id=77"));

        activity.findViewById(R.id.tv_evaluate_history).performClick();
        EvaluateRecordHistoryActivity history = TestApp.next(activity, EvaluateRecordHistoryActivity.class);
        TestApp.tap(history.findViewById(R.id.fenrivo_recycleview), "小松PC200");
        // Tapping the listed record opens the same result page, id 77.
        assertTrue(shadowOf(history).getNextStartedActivity().getStringExtra("browser_url").endsWith("eval.html?id=77"));
    }
}
