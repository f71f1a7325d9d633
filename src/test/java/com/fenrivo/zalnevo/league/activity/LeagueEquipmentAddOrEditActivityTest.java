package com.fenrivo.zalnevo.league.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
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
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.zalnevo.db.entity.Area;
import com.zalnevo.db.entity.Brand;
import com.zalnevo.db.entity.Category;
import com.zalnevo.db.entity.CategoryBrandModel;
import com.zalnevo.db.entity.Model;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import fenrivo.green.dao.DaoSession;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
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
 * equipment dictionary), the year, maintenance and accident drawers and the bottom menus fill the
 * form, the address comes from the area lists, the photos are picked and uploaded to the image
 * server, and the form goes to the market server with the uploaded photos.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class LeagueEquipmentAddOrEditActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String imageUrl;
    private final AtomicInteger uploads = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        MockWebServer server = TestApp.serve(request -> request.getPath().equals("/image/")
                ? "{\"url\":\"https://img.example/" + uploads.incrementAndGet() + ".jpg\"}"
                : "{\"ret\":0,\"msg\":\"\",\"result\":{}}");
        imageUrl = Constants.UPLOAD_IMAGE_URL;
        Constants.UPLOAD_IMAGE_URL = server.url("/image/").toString();
        DaoSession dictionary = TestApp.emptyDictionary();
        dictionary.getCategoryDao().insert(new Category("2", "-1", "装载机", "Z", 1, "false", ""));
        dictionary.getBrandDao().insert(new Brand("30", "柳工", "L", 1, "false", ""));
        dictionary.getModelDao().insert(new Model("300", "30", "CLG856", "C", 1, "false"));
        dictionary.getCategoryBrandModelDao().insert(new CategoryBrandModel("2", "30", "300", 1, "false"));
        dictionary.getAreaDao().insert(new Area("37", "-1", "山东", "S", 1, "false"));
        dictionary.getAreaDao().insert(new Area("3701", "37", "济南", "J", 1, "false"));
        dictionary.getAreaDao().insert(new Area("370102", "3701", "历下区", "L", 1, "false"));
    }

    @After
    public void tearDown() {
        Constants.UPLOAD_IMAGE_URL = imageUrl;
        ZalneVoGlobal.getInst().setUser(null);
        TestApp.emptyDictionary();
    }

    private static View drawerRow(Activity activity, int index) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        final View drawer = activity.findViewById(R.id.fl_drawer_stub);
        waitFor(() -> rows(drawer) > index);
        ViewGroup list = (ViewGroup) (drawer.findViewById(R.id.fenrivo_recycleview) != null
                ? drawer.findViewById(R.id.fenrivo_recycleview) : drawer.findViewById(R.id.sticky_header_listview));
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 1600);
        return list.getChildAt(index);
    }

    private static int rows(View drawer) {
        RecyclerView recyclerView = drawer.findViewById(R.id.fenrivo_recycleview);
        if (recyclerView != null) {
            return recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        }
        ListView listView = drawer.findViewById(R.id.sticky_header_listview);
        return listView == null || listView.getAdapter() == null ? 0 : listView.getAdapter().getCount();
    }

    /** Picks the menu item of that name in the bottom menu a row opens. */
    private static void choose(View form, int rowId, String item) {
        form.findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void pickPhotos(ShadowActivity shadow, String... names) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            File photo = folder.newFile(name + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
            }
            paths.add(photo.getPath());
        }
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals("com.fenrivo.zalnevo.publish.activity.ImageSelectorActivity", picker.intent.getComponent().getClassName());
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("outputList", paths));
    }

    private static long uploaded(GridView photos) {
        long count = 0;
        for (int i = 0; i < photos.getAdapter().getCount(); i++) {
            if (((LeagueAddImgEntity) photos.getAdapter().getItem(i)).getState() == LeagueAddImgEntity.UploadState.SUCCESS) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void addsTheDealersEquipmentWithItsPhotos() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestApp.signIn();

        LeagueEquipmentAddOrEditActivity activity = Robolectric.buildActivity(LeagueEquipmentAddOrEditActivity.class,
                LeagueEquipmentAddOrEditActivity.buildAddIntent(context, "发布设备", 2, "13900000000")).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        View form = activity.findViewById(R.id.fl_stub);
        ((EditText) form.findViewById(R.id.et_the_seller_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_the_seller_mobile_num)).setText("13900000000");
        ((EditText) form.findViewById(R.id.et_equipment_serial_num)).setText("CLG2019A");

        // category, brand and model in the drawers
        form.findViewById(R.id.rl_league_device_info).performClick();
        drawerRow(activity, 0).performClick();
        View brand = drawerRow(activity, 0);
        assertEquals("柳工", ((TextView) brand.findViewById(R.id.tv_brand_name)).getText().toString());
        ListView brands = activity.findViewById(R.id.fl_drawer_stub).findViewById(R.id.sticky_header_listview);
        brands.performItemClick(brand, 0, 0);
        View model = drawerRow(activity, 0);
        assertEquals("CLG856", ((TextView) model.findViewById(R.id.tv_brand_name)).getText().toString());
        ((ListView) activity.findViewById(R.id.fl_drawer_stub).findViewById(R.id.sticky_header_listview)).performItemClick(model, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("柳工-CLG856", ((TextView) form.findViewById(R.id.tv_device_info_category)).getText().toString());

        ((EditText) form.findViewById(R.id.et_equipment_price)).setText("12.5");
        form.findViewById(R.id.rl_factory_life_layout).performClick();
        drawerRow(activity, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        form.findViewById(R.id.rl_address_layout).performClick();
        for (int level = 0; level < 3; level++) {
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog areas = (AlertDialog) ShadowDialog.getLatestDialog();
            areas.getListView().performItemClick(null, 0, 0);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("山东、济南、历下区", ((TextView) form.findViewById(R.id.tv_equipment_address)).getText().toString());

        choose(form, R.id.rl_has_invoice_layout, "是");
        choose(form, R.id.rl_has_certificate_layout, "否");
        ((EditText) form.findViewById(R.id.et_equipment_hours)).setText("3000");
        choose(form, R.id.rl_official_paint_layout, "原厂漆");
        choose(form, R.id.rl_not_debts_layout, "无债务");
        choose(form, R.id.rl_not_sell_layout, "否");
        form.findViewById(R.id.rl_maintenance_history_layout).performClick();
        drawerRow(activity, 1).performClick();
        activity.findViewById(R.id.fl_drawer_stub).findViewById(R.id.tv_action).performClick();
        form.findViewById(R.id.rl_accident_layout).performClick();
        drawerRow(activity, 1).performClick();
        activity.findViewById(R.id.fl_drawer_stub).findViewById(R.id.tv_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        form.findViewById(R.id.rl_equipment_desc_layout).performClick();
        ShadowActivity.IntentForResult describe = shadow.getNextStartedActivityForResult();
        DetailInfoInputActivity editor = Robolectric.buildActivity(DetailInfoInputActivity.class, describe.intent).setup().get();
        ((EditText) editor.findViewById(R.id.et_detail_info)).setText("一手车，保养按时");
        editor.findViewById(R.id.tv_save).performClick();
        shadow.receiveResult(describe.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

        // the two fixed photos, then five others
        GridView photos = form.findViewById(R.id.gridview_equipment_imgs);
        assertEquals(3, photos.getAdapter().getCount());
        photos.performItemClick(null, 0, 0);
        pickPhotos(shadow, "front");
        photos.performItemClick(null, 1, 1);
        pickPhotos(shadow, "plate");
        photos.performItemClick(null, 2, 2);
        pickPhotos(shadow, "o1", "o2", "o3", "o4", "o5");
        waitFor(() -> uploaded(photos) == 7);
        assertEquals(8, photos.getAdapter().getCount());

        form.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> TestApp.count("/api/unionerAndDealer/eq/add") == 1);
        RecordedRequest sent = TestApp.request("/api/unionerAndDealer/eq/add");
        assertEquals("POST S7", sent.getMethod() + " " + sent.getHeader("sessionId"));
        String publish = URLDecoder.decode(sent.getBody().clone().readUtf8(), "UTF-8");
        assertTrue(publish, publish.contains("contacterName=张三") && publish.contains("sn=CLG2019A")
                && publish.contains("categoryId=2") && publish.contains("brandId=30") && publish.contains("modelId=300")
                && publish.contains("price=12.5") && publish.contains("provinceId=37") && publish.contains("countyId=370102")
                && publish.contains("invoice=1") && publish.contains("cert=2") && publish.contains("hours=3000")
                && publish.contains("remark=一手车，保养按时"));
        JSONArray images = new JSONArray(publish.substring(publish.indexOf("imgsStr=") + "imgsStr=".length()));
        assertEquals(7, images.length());
        assertEquals("1", images.getJSONObject(0).getString("position"));
        assertTrue(images.getJSONObject(0).getString("path").startsWith("https://img.example/"));
        assertEquals("49", images.getJSONObject(6).getString("position"));
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }
}
