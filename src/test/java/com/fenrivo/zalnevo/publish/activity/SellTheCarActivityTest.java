package com.fenrivo.zalnevo.publish.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.zalnevo.entity.UserEntity;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Selling a machine: the form refuses to go while a field is empty; the device and place come
 * from the dictionary, the year and hours from the property rows (the price is then evaluated), the
 * photos are uploaded (one is taken out again in the browse page), the form is sent with them, and
 * the person's own list opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class SellTheCarActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Picks the first entry of each list dialog that opens in turn. */
    private static void pickFirst(int dialogs) {
        for (int i = 0; i < dialogs; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Submits, and gives the toast it shows. */
    private static String submit(View form) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        form.findViewById(R.id.btn_submit_equipment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(View form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    @Test
    public void refusesAnEmptyFieldThenSendsTheMachineWithItsPhotos() throws Exception {
        AtomicInteger uploads = new AtomicInteger();
        TestApp.serve(request -> request.getPath().startsWith("/api/personal/uploadImage")
                ? "{\"ret\":0,\"msg\":\"\",\"result\":{\"name\":\"https://img.example/" + uploads.incrementAndGet() + ".jpg\"}}"
                : "{\"ret\":0,\"msg\":\"\",\"result\":{\"id\":\"8\",\"priceRange\":\"20-26万\"}}");
        TestApp.oneLoaderDictionary();
        Context context = RuntimeEnvironment.getApplication();
        UserEntity user = new UserEntity();
        user.setuId(9);
        user.setSign("P9");
        user.setMobile("13900000000");
        user.setRealName("李四");
        user.setRoleType("person");
        ZalneVoGlobal.getInst().setUser(user);

        SellTheCarActivity activity = Robolectric.buildActivity(SellTheCarActivity.class,
                SellTheCarActivity.buildIntent(context, "13900000000")).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        View form = activity.findViewById(R.id.fl_stub);
        assertEquals("李四 13900000000", text(form, R.id.et_contacts) + " " + text(form, R.id.et_mobile));
        assertEquals(context.getString(R.string.not_input_device_info), submit(form));

        form.findViewById(R.id.tv_device_info_choose).performClick();
        pickFirst(3);
        RecyclerView properties = TestApp.lay(form.findViewById(R.id.fenrivo_recycleview));
        properties.getChildAt(0).performClick();
        pickFirst(1);
        ((EditText) properties.getChildAt(1).findViewById(R.id.et_property_value)).setText("3000");
        assertEquals(context.getString(R.string.not_input_category_location), submit(form));

        form.findViewById(R.id.tv_machinese_address).performClick();
        pickFirst(3);
        waitFor(() -> "20-26万".equals(text(form, R.id.tv_fenrivo_evaluates)));
        assertEquals("30", TestApp.field("/api/evaluate/price", "brandId"));
        ((EditText) form.findViewById(R.id.tv_machinese_price)).setText("25");
        assertEquals(context.getString(R.string.league_not_upload_img), submit(form));

        ArrayList<String> photos = new ArrayList<>();
        for (String name : new String[]{"front", "side"}) {
            File photo = folder.newFile(name + ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.add(photo.getPath());
        }
        form.findViewById(R.id.btn_upload_photo).performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("outputList", photos));
        waitFor(() -> context.getString(R.string.sell_car_photo_tip, 2, 2).equals(text(form, R.id.tv_photo_tip)));

        // the photos open in the browse page: one is taken out there
        ((GridView) form.findViewById(R.id.gv_image_upload)).performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult browse = shadow.getNextStartedActivityForResult();
        PhotoBrowseActivity browser = Robolectric.buildActivity(PhotoBrowseActivity.class, browse.intent).setup().get();
        GridView browsed = browser.findViewById(R.id.grid_view);
        browsed.getAdapter().getView(1, null, browsed).findViewById(R.id.iv_photo_browse_delete).performClick();
        browser.findViewById(R.id.btn_ok).performClick();
        shadow.receiveResult(browse.intent, Activity.RESULT_OK, shadowOf(browser).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.sell_car_photo_tip, 1, 1), text(form, R.id.tv_photo_tip));

        submit(form);
        waitFor(activity::isFinishing);
        RecordedRequest sent = TestApp.request("/api/personal/eq/publish");
        String publish = URLDecoder.decode(sent.getBody().clone().readUtf8(), "UTF-8");
        assertTrue(publish, sent.getHeader("sessionId").equals("P9") && publish.contains("modelId=300") && publish.contains("hours=3000")
                && publish.contains("countyId=370102") && publish.contains("price=25") && publish.contains("contacterName=李四")
                && publish.contains("images=https://img.example/") && !publish.contains(".jpg,"));
        TestApp.next(activity, MyCarListActivity.class);
        waitFor(() -> TestApp.count("/api/personal/eq/list?status=&page=1") > 0);
    }
}
