/*
 * Fills in the dealer's add-equipment form step by step and checks the body sent to the add
 * endpoint. The device is chosen through three drawer levels, other fields come from drawers,
 * bottom menus, a chain of list dialogs and a separate text editor activity, and photos come back
 * as fake picker results. Uploads go to the mock server by pointing the static
 * Constants.UPLOAD_IMAGE_URL at it, so that static is saved before each test and restored after
 * it. The shared helpers wait for views to exist and idle the main looper after each tap.
 */
package com.fenrivo.zalnevo.league.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.zalnevo.league.entity.LeagueAddImgEntity;
import com.fenrivo.zalnevo.publish.activity.DetailInfoInputActivity;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.constants.Constants;

import java.io.File;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONArray;
import org.junit.After;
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

/**
 * A dealer adds a machine: the device is picked in the drawers (category, brand, model from the
 * equipment dictionary), the other drawers, the bottom menus and the area lists fill the form, the
 * photos are uploaded to the image server, and the form goes to the market server with them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class LeagueEquipmentAddOrEditActivityTest {

    /**
     * Holds the fake photo files; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Captured when the test instance is created, before the test overwrites the static, so
     * tearDown can put the original back.
     */
    private String imageUrl = Constants.UPLOAD_IMAGE_URL;

    @After
    public void tearDown() {
        // The URL is a static shared by every test in the process; without this, later tests would
        // still upload to this test's stopped mock server.
        Constants.UPLOAD_IMAGE_URL = imageUrl;
    }

    /** The open drawer's list, once it holds more than index rows, laid out: its row index tapped. */
    private static void drawerRow(Activity activity, int index) throws InterruptedException {
        // The tap that opened the drawer has to be processed first, or fl_drawer_stub may not hold
        // the list yet.
        shadowOf(Looper.getMainLooper()).idle();
        View drawer = activity.findViewById(R.id.fl_drawer_stub);
        // A one-slot array lets the lambda store the list it found, since a lambda cannot assign a
        // local variable. Each poll looks for fenrivo_recycleview first and falls back to
        // sticky_header_listview, because different drawers use different list types.
        ViewGroup[] list = new ViewGroup[1];
        waitFor(() -> (list[0] = drawer.findViewById(R.id.fenrivo_recycleview) != null ? drawer.findViewById(R.id.fenrivo_recycleview)
                : drawer.findViewById(R.id.sticky_header_listview)) != null && TestApp.lay(list[0]).getChildCount() > index);
        // A ListView row only reaches the list's item listener through performItemClick, while a
        // RecyclerView row handles its own click.
        if (list[0] instanceof ListView) {
            ((ListView) list[0]).performItemClick(list[0].getChildAt(index), index, index);
        } else {
            list[0].getChildAt(index).performClick();
        }
        // 600 ms of looper time lets the next drawer level or the closing animation finish before
        // the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The bottom menu a row opens, its item tapped. */
    private static void choose(View form, int rowId, String item) throws InterruptedException {
        form.findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The bottom menu is the latest dialog; the item is found by its text in the dialog's view
        // tree.
        TestApp.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
    }

    /**
     * Each file only needs to exist with some bytes in it. The result goes to the last activity
     * started for a result, so call this right after the tap that opens the picker.
     */
    private void pickPhotos(ShadowActivity shadow, String... names) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            File photo = folder.newFile(name + ".jpg");
            Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
            paths.add(photo.getPath());
        }
        // The paths are returned under the "outputList" extra with RESULT_OK, as the photo picker
        // result.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("outputList", paths));
    }

    @Test
    public void addsTheDealersEquipmentWithItsPhotos() throws Exception {
        // Counts image uploads so each one gets its own URL: the first returns 1.jpg, the seventh
        // 7.jpg.
        AtomicInteger uploads = new AtomicInteger();
        MockWebServer server = TestApp.serve(request -> request.getPath().equals("/image/")
                ? "{\"url\":\"https://img.example/" + uploads.incrementAndGet() + ".jpg\"}" : "{\"ret\":0,\"msg\":\"\",\"result\":{}}");
        // The image server and the market server are the same mock server; only the "/image/" path
        // gets the URL reply.
        Constants.UPLOAD_IMAGE_URL = server.url("/image/").toString();
        TestApp.oneLoaderDictionary();
        TestApp.signIn();
        LeagueEquipmentAddOrEditActivity activity = Robolectric.buildActivity(LeagueEquipmentAddOrEditActivity.class,
                LeagueEquipmentAddOrEditActivity.buildAddIntent(RuntimeEnvironment.getApplication(), "发布设备", 2, "13900000000")).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        View form = activity.findViewById(R.id.fl_stub);
        ((EditText) form.findViewById(R.id.et_the_seller_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_the_seller_mobile_num)).setText("13900000000");
        ((EditText) form.findViewById(R.id.et_equipment_serial_num)).setText("CLG2019A");

        // The device drawer has three levels and row 0 is taken at each; the chosen pair must then
        // read "柳工-CLG856".
        form.findViewById(R.id.rl_league_device_info).performClick();
        drawerRow(activity, 0);
        drawerRow(activity, 0);
        drawerRow(activity, 0);
        assertEquals("柳工-CLG856", ((TextView) form.findViewById(R.id.tv_device_info_category)).getText().toString());
        ((EditText) form.findViewById(R.id.et_equipment_price)).setText("12.5");
        form.findViewById(R.id.rl_factory_life_layout).performClick();
        drawerRow(activity, 1);
        form.findViewById(R.id.rl_address_layout).performClick();
        // The address is a chain of three list dialogs, each opened by the previous choice; item 0
        // at each level gives the countyId checked in the sent body.
        for (int level = 0; level < 3; level++) {
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        }
        choose(form, R.id.rl_has_invoice_layout, "是");
        choose(form, R.id.rl_has_certificate_layout, "否");
        ((EditText) form.findViewById(R.id.et_equipment_hours)).setText("3000");
        choose(form, R.id.rl_official_paint_layout, "原厂漆");
        choose(form, R.id.rl_not_debts_layout, "无债务");
        choose(form, R.id.rl_not_sell_layout, "否");
        // These two drawers take row 1 and then need tv_action to confirm before they close.
        for (int row : new int[]{R.id.rl_maintenance_history_layout, R.id.rl_accident_layout}) {
            form.findViewById(row).performClick();
            drawerRow(activity, 1);
            activity.findViewById(R.id.fl_drawer_stub).findViewById(R.id.tv_action).performClick();
        }
        form.findViewById(R.id.rl_equipment_desc_layout).performClick();
        ShadowActivity.IntentForResult describe = shadow.getNextStartedActivityForResult();
        // The editor is built from the intent the form started, and its result code and intent are
        // passed back as if it had returned.
        DetailInfoInputActivity editor = Robolectric.buildActivity(DetailInfoInputActivity.class, describe.intent).setup().get();
        ((EditText) editor.findViewById(R.id.et_detail_info)).setText("一手车，保养按时");
        editor.findViewById(R.id.tv_save).performClick();
        shadow.receiveResult(describe.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

        // the two fixed photos, then five others
        GridView photos = form.findViewById(R.id.gridview_equipment_imgs);
        // Cell 0 and cell 1 take one photo each and cell 2 takes five, so 7 photos in all must
        // reach SUCCESS before submit.
        photos.performItemClick(null, 0, 0);
        pickPhotos(shadow, "front");
        photos.performItemClick(null, 1, 1);
        pickPhotos(shadow, "plate");
        photos.performItemClick(null, 2, 2);
        pickPhotos(shadow, "o1", "o2", "o3", "o4", "o5");
        waitFor(() -> {
            int done = 0;
            for (int i = 0; i < photos.getAdapter().getCount(); i++) {
                done += ((LeagueAddImgEntity) photos.getAdapter().getItem(i)).getState() == LeagueAddImgEntity.UploadState.SUCCESS ? 1 : 0;
            }
            return done == 7;
        });

        form.findViewById(R.id.btn_submit).performClick();
        waitFor(activity::isFinishing);
        // URL-decoded so the Chinese remark matches as written.
        String sent = URLDecoder.decode(TestApp.request("/api/unionerAndDealer/eq/add").getBody().clone().readUtf8(), "UTF-8");
        assertTrue(sent, sent.contains("sn=CLG2019A") && sent.contains("modelId=300") && sent.contains("countyId=370102")
                && sent.contains("invoice=1") && sent.contains("cert=2") && sent.contains("remark=一手车，保养按时"));
        // Everything after "imgsStr=" is parsed as the JSON array, so this expects imgsStr to be
        // the last field of the body.
        JSONArray images = new JSONArray(sent.substring(sent.indexOf("imgsStr=") + "imgsStr=".length()));
        // 7 images were sent; the first has position 1 and the last position 49.
        assertEquals("7 1 49", images.length() + " " + images.getJSONObject(0).getString("position") + " "
                + images.getJSONObject(6).getString("position"));
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }
}
