/*
 * Drives the car-sticker screens end to end, with the answers each request path gets set up
 * through TestApp.serve. The @Before method sets an answer for every path these screens call,
 * signs in and opens the apply page. Each test then clicks through, using next() to build whatever
 * screen the current one started, and uses TestApp.waitFor for results that arrive after the
 * click. The parameters sent are read back with TestApp.field and compared. The last test swaps in
 * a handler that holds its answer back, so the courier log can be closed before the answer
 * arrives.
 */
package com.fenrivo.quavelia.activity;

import static com.fenrivo.quavelia.TestApp.field;
import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshListView;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Car stickers as the find page opens them: stickers picked (at most fifteen), the address's province
 * and city from the wheel, the application sent, a second one within 30 days refused; an approved
 * application's progress page opens the courier log, which takes quietly an answer that comes
 * after it was closed.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.model.entity", "com.facebook.soloader"})
public class CarStickerApplicationTest {
    // The trailing question mark keeps this key apart from /app/appSticker/applyUser, whose path
    // begins the same way.
    private static final String APPLY = "/app/appSticker/apply?";
    private final Context context = RuntimeEnvironment.getApplication();
    private Activity apply;

    @Before
    public void openTheApplyPage() throws Exception {
        // Two stickers, one province with one city, and a progress answer of status 1 with a
        // courier and two route entries; with only one province and one city, confirming both
        // wheels without turning them picks 江苏 and 徐州.
        TestApp.serve("/app/appSticker/stickerList", TestApp.ok("[{\"sid\":1,\"name\":\"驾驶室贴\"},{\"sid\":2,\"name\":\"配重贴\"}]"),
                "/app/appSticker/applyUser", TestApp.ok("{}"),
                "/app/appPersonalCenter/provinceList", TestApp.ok("[{\"id\":3,\"name\":\"江苏\",\"cities\":[{\"id\":31,\"name\":\"徐州\"}]}]"),
                APPLY, TestApp.ok("{}"),
                "/app/appSticker/progress", TestApp.ok("{\"ordernumber\":\"CT2026001\",\"expressnumber\":\"SF100\","
                        + "\"company\":\"顺丰速运\",\"companyen\":\"shunfeng\",\"status\":1,\"applysticker\":[]}"),
                "/app/appSticker/express", TestApp.ok("[{\"time\":\"2026-12-15 10:00\",\"context\":\"徐州已签收\"},"
                        + "{\"time\":\"2026-12-14 08:00\",\"context\":\"已发出\"}]"));
        TestApp.signIn();
        // setup() takes the page through create, start and resume; the idle then runs what those
        // steps posted to the main looper.
        apply = Robolectric.buildActivity(ApplyCarStickerActivity.class, ApplyCarStickerActivity.createIntent(context)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the page started, opened. */
    private static Activity next(Activity from) throws Exception {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started screen
        // is opened once; the class is loaded from the intent's component name, so one helper
        // serves every screen.
        Intent started = shadowOf(from).getNextStartedActivity();
        Activity next = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                .asSubclass(Activity.class), started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    @Test
    public void stickersPickedAddressChosenAndApplicationSent() throws Exception {
        apply.findViewById(R.id.btn_apply_car_sticker).performClick();
        Activity choose = next(apply);
        ListView stickers = choose.findViewById(R.id.pull_refresh_list);
        // The sticker list comes from the server, so the wait lasts until both stickers are in the
        // adapter.
        waitFor(() -> stickers.getAdapter() != null && stickers.getAdapter().getCount() == 2);
        // Row 1 is sid 2; two clicks on its plus pick two of it, and with fifteen at most, 15 − 2
        // = 13 is the number the counter text must contain.
        View row = stickers.getAdapter().getView(1, null, stickers);
        row.findViewById(R.id.btn_sticker_plus).performClick();
        row.findViewById(R.id.btn_sticker_plus).performClick();
        assertTrue(((TextView) choose.findViewById(R.id.choose_car_tv_apply_num)).getText().toString().contains("13"));
        choose.findViewById(R.id.btn_choose_car_next).performClick();

        Activity mailing = next(choose);
        ((EditText) mailing.findViewById(R.id.et_mailing_address_name)).setText("王师傅");
        ((EditText) mailing.findViewById(R.id.et_mailing_address_phone)).setText("13812345678");
        ((EditText) mailing.findViewById(R.id.et_mailing_address_city)).setText("矿大路1号");
        // Kept so the wait below can tell the wheel dialog apart from any dialog shown before.
        Dialog before = ShadowDialog.getLatestDialog();
        mailing.findViewById(R.id.btn_mailing_address_city).performClick();
        // The province list is fetched before the wheel is shown, so the wait covers that answer
        // too.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.wheel_view) != null);
        // The first OK takes the province; the idle lets the city wheel appear before its own OK
        // is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.wheel_button_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.wheel_button_ok).performClick();
        assertEquals("江苏徐州", ((Button) mailing.findViewById(R.id.btn_mailing_address_city)).getText().toString());
        mailing.findViewById(R.id.btn_submit_apply_sticker).performClick();

        // The mailing page finishes only after the apply answer comes back, so by then the request
        // has been sent.
        waitFor(mailing::isFinishing);
        // 7 is the uid these tests expect for the user TestApp.signIn signs in.
        assertEquals("7", field(APPLY, "uid"));
        assertEquals("王师傅", field(APPLY, "name"));
        assertEquals("13812345678", field(APPLY, "mobile"));
        // The address is the wheel's province and city, a space, then the street typed into the
        // city field.
        assertEquals("江苏徐州 矿大路1号", field(APPLY, "address"));
        // Sticker ids map to counts, both as strings: sid 2, picked twice.
        assertEquals("{\"2\":\"2\"}", field(APPLY, "stickers"));

        // The same apply page, after one application, refuses a second with the time-limit toast.
        apply.findViewById(R.id.btn_apply_car_sticker).performClick();
        assertEquals(context.getString(R.string.apply_car_sticker_max_time), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nextWithoutAStickerListAsksForAPick() throws Exception {
        // A bare 500 stands in place of a successful answer, so the sticker list fails and the
        // choose page has nothing to pick.
        TestApp.serve("/app/appSticker/stickerList", "500");
        apply.findViewById(R.id.btn_apply_car_sticker).performClick();
        Activity choose = next(apply);
        // Waiting for the one request makes sure the failed load is over before Next is clicked.
        waitFor(() -> TestApp.count("/app/appSticker/stickerList") == 1);
        choose.findViewById(R.id.btn_choose_car_next).performClick();
        assertEquals(context.getString(R.string.apply_car_sticker_not_select), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void approvedApplicationOpensTheCourierLog() throws Exception {
        // Status 1 in the progress answer is expected to show as approved.
        apply.findViewById(R.id.btn_apply_car_sticker_progress_query).performClick();
        Activity progress = next(apply);
        TextView status = progress.findViewById(R.id.apply_progressing);
        waitFor(() -> status.getText().toString().contains(context.getString(R.string.apply_progress_audit_through)));
        progress.findViewById(R.id.apply_progress_express_follow).performClick();

        Activity log = next(progress);
        // The courier's name matches the progress answer's company, passed on by the progress
        // page.
        assertEquals("顺丰速运", ((TextView) log.findViewById(R.id.tv_courier_name)).getText().toString());
        ListView route = ((PullToRefreshListView) log.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        waitFor(() -> route.getAdapter() != null && route.getAdapter().getCount() == 2);
        // The log's request carries the progress answer's companyen as company and its
        // expressnumber as number.
        assertEquals("shunfeng", field("/app/appSticker/express", "company"));
        assertEquals("SF100", field("/app/appSticker/express", "number"));
    }

    @Test
    public void courierLogClosedBeforeItsAnswerArrives() throws Exception {
        // The latch holds the courier answer back until the log page is gone.
        CountDownLatch answer = new CountDownLatch(1);
        TestApp.serve(request -> {
            try {
                answer.await();
            } catch (InterruptedException e) {
                // An interrupted wait ends the handler with no answer.
                return null;
            }
            return TestApp.ok("[{\"time\":\"2026-12-15 10:00\",\"context\":\"徐州已签收\"}]");
        });
        ActivityController<CourierLogActivity> log = Robolectric.buildActivity(CourierLogActivity.class,
                CourierLogActivity.createIntent(context, "顺丰速运", "shunfeng", "SF100")).setup();
        // One request counted means the log's call is already waiting on the latch when the page
        // closes.
        waitFor(() -> TestApp.count("/app/appSticker/express") == 1);
        // The page goes through pause, stop and destroy, in that order, before the answer is
        // released.
        log.pause().stop().destroy();
        answer.countDown();
        // the late answer reaches the main thread, where the closed log takes it quietly
        for (int i = 0; i < 30; i++) {
            // 30 rounds of 50 ms give the late answer about 1.5 seconds to reach the main looper;
            // the test passes if handling it on the closed page throws nothing.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
