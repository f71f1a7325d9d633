package com.fenrivo.quavelia.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import java.net.URLDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Car stickers as the find page opens them: the stickers are picked on the choose page (at most
 * fifteen), the mailing address gets its province and city from the wheel and is sent with the
 * picked stickers; then a second application within 30 days is refused. The progress page of an
 * approved application opens the courier log, which lists the parcel's route.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.model.entity", "com.facebook.soloader"})
public class CarStickerApplicationTest {

    @Test
    public void stickersPickedAddressChosenAndApplicationSent() throws Exception {
        serveStickers();
        Context context = RuntimeEnvironment.getApplication();

        Activity apply = Robolectric.buildActivity(ApplyCarStickerActivity.class,
                ApplyCarStickerActivity.createIntent(context)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        apply.findViewById(R.id.btn_apply_car_sticker).performClick();
        Activity choose = open(shadowOf(apply).getNextStartedActivity(), ChooseTheCarActivity.class);
        final ListView stickers = choose.findViewById(R.id.pull_refresh_list);
        waitFor(() -> stickers.getAdapter() != null && stickers.getAdapter().getCount() == 2);
        android.view.View row = stickers.getAdapter().getView(1, null, stickers);
        row.findViewById(R.id.btn_sticker_plus).performClick();
        row.findViewById(R.id.btn_sticker_plus).performClick();
        assertTrue(((TextView) choose.findViewById(R.id.choose_car_tv_apply_num)).getText().toString().contains("13"));
        choose.findViewById(R.id.btn_choose_car_next).performClick();
        assertTrue(choose.isFinishing());

        Activity mailing = open(shadowOf(choose).getNextStartedActivity(), MailingAddressActivity.class);
        ((EditText) mailing.findViewById(R.id.et_mailing_address_name)).setText("王师傅");
        ((EditText) mailing.findViewById(R.id.et_mailing_address_phone)).setText("13812345678");
        ((EditText) mailing.findViewById(R.id.et_mailing_address_city)).setText("矿大路1号");
        final Dialog before = ShadowDialog.getLatestDialog();
        mailing.findViewById(R.id.btn_mailing_address_city).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.wheel_view) != null);
        Dialog provinceWheel = ShadowDialog.getLatestDialog();
        provinceWheel.findViewById(R.id.wheel_button_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.wheel_button_ok).performClick();
        assertEquals("江苏徐州", ((Button) mailing.findViewById(R.id.btn_mailing_address_city)).getText().toString());
        mailing.findViewById(R.id.btn_submit_apply_sticker).performClick();

        waitFor(mailing::isFinishing);
        assertEquals(1, TestApp.count("/app/appSticker/apply?"));
        String form = URLDecoder.decode(TestApp.request("/app/appSticker/apply?").getBody().clone().readUtf8(), "UTF-8");
        assertTrue(form, form.contains("uid=7") && form.contains("name=王师傅") && form.contains("mobile=13812345678")
                && form.contains("address=江苏徐州 矿大路1号") && form.contains("stickers={\"2\":\"2\"}"));

        // Within 30 days the find page refuses a second application.
        apply.findViewById(R.id.btn_apply_car_sticker).performClick();
        assertEquals(context.getString(R.string.apply_car_sticker_max_time), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void approvedApplicationOpensTheCourierLog() throws Exception {
        serveStickers();
        Context context = RuntimeEnvironment.getApplication();

        Activity apply = Robolectric.buildActivity(ApplyCarStickerActivity.class,
                ApplyCarStickerActivity.createIntent(context)).setup().get();
        apply.findViewById(R.id.btn_apply_car_sticker_progress_query).performClick();
        Activity progress = open(shadowOf(apply).getNextStartedActivity(), ApplyProgressActivity.class);
        final TextView status = progress.findViewById(R.id.apply_progressing);
        waitFor(() -> status.getText().toString().contains(context.getString(R.string.apply_progress_audit_through)));
        assertTrue(((TextView) progress.findViewById(R.id.apply_progress_order_number)).getText().toString()
                .contains("CT2026001"));
        progress.findViewById(R.id.apply_progress_express_follow).performClick();

        Activity log = open(shadowOf(progress).getNextStartedActivity(), CourierLogActivity.class);
        assertEquals("顺丰速运", ((TextView) log.findViewById(R.id.tv_courier_name)).getText().toString());
        final ListView route = ((com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshListView)
                log.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        waitFor(() -> route.getAdapter() != null && route.getAdapter().getCount() == 2);
        assertEquals("shunfeng", TestApp.field("/app/appSticker/express", "company"));
        assertEquals("SF100", TestApp.field("/app/appSticker/express", "number"));
    }

    private static void serveStickers() throws Exception {
        TestApp.serve("/app/appSticker/stickerList", TestApp.ok("[{\"sid\":1,\"pic\":\"\",\"name\":\"驾驶室贴\"},{\"sid\":2,\"pic\":\"\",\"name\":\"配重贴\"}]"),
                "/app/appSticker/applyUser", TestApp.ok("{}"),
                "/app/appPersonalCenter/provinceList", TestApp.ok("[{\"id\":3,\"name\":\"江苏\",\"cities\":[{\"id\":31,\"name\":\"徐州\"}]}]"),
                "/app/appSticker/apply?", TestApp.ok("{}"),
                "/app/appSticker/progress", TestApp.ok("{\"pid\":5,\"ordernumber\":\"CT2026001\",\"expressnumber\":\"SF100\",\"company\":\"顺丰速运\","
                + "\"companyen\":\"shunfeng\",\"dateline\":1765780000,\"status\":1,"
                + "\"applysticker\":[{\"id\":2,\"name\":\"配重贴\",\"pic\":\"\",\"number\":2}]}"),
                "/app/appSticker/express", TestApp.ok("[{\"time\":\"2026-12-15 10:00\",\"context\":\"徐州已签收\"},"
                + "{\"time\":\"2026-12-14 08:00\",\"context\":\"已发出\"}]"));
        TestApp.signIn();
    }

    private static <T extends Activity> T open(Intent started, Class<T> screen) {
        assertNotNull(started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
