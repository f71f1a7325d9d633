package bbs.cehome.activity;

import static com.fenrivo.quavelia.TestApp.ok;
import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import bbs.cehome.R;

import com.fenrivo.ownerservice.searchlist.prdContrller.util.DaoOutSessionUtil;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.zalnevo.db.entity.Model;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * 我的设备 → 添加设备: the device is picked in the side drawer (category, brand, series, model from
 * the equipment dictionary) and the form goes to the forum with it and the month picked.
 */
@RunWith(RobolectricTestRunner.class)
// The sandbox of the tests that serve() (TestApp): the forum's host is read once in it.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class AddEquipementActivityTest {

    /** Frames drawn as the clock moves on: the drawer slides while it is drawn. */
    private static void frames(View window) {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** The drawer's list once it shows text, laid out: the first row holding text tapped. */
    private static void pick(View drawer, int listId, String text) throws InterruptedException {
        waitFor(() -> drawer.findViewById(listId) != null && TestApp.find(drawer.findViewById(listId), text) != null);
        ListView list = drawer.findViewById(listId);
        int row = 0;
        while (TestApp.find(list.getChildAt(row), text) == null) {
            row++;
        }
        list.performItemClick(list.getChildAt(row), row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addsTheEquipmentPickedInTheDrawer() throws Exception {
        TestApp.serve("/userDevice/list", ok("{\"total\":\"0\",\"list\":[]}"), "/userDevice/add", ok("{}"));
        TestApp.oneLoaderDictionary();
        // CLG856 as a series of 柳工, with its model CLG856H
        DaoOutSessionUtil.getDaoSession(RuntimeEnvironment.getApplication(), "target.db").getModelDao()
                .insert(new Model("3001", "300", "CLG856H", "C", 1, "false"));
        TestApp.signIn();
        BbsEquipmentActivity equipment = Robolectric.buildActivity(BbsEquipmentActivity.class,
                BbsEquipmentActivity.Companion.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(equipment).clickMenuItem(R.id.action_publish);
        AddEquipementActivity form = TestApp.next(equipment, AddEquipementActivity.class);
        View window = form.getWindow().getDecorView();
        DrawerLayout drawer = form.findViewById(R.id.drawer_layout);
        View pages = form.findViewById(R.id.drawer_stub);

        form.findViewById(R.id.llEqInfo).performClick();
        waitFor(() -> {
            frames(window);
            return drawer.isDrawerOpen(Gravity.END);
        });
        pick(pages, R.id.expandable_listview, "装载机");
        pick(pages, R.id.sticky_header_listview, "柳工");
        pick(pages, R.id.sticky_header_listview, "CLG856");
        pick(pages, R.id.sticky_header_listview, "CLG856H");
        waitFor(() -> "柳工-CLG856H".contentEquals(((TextView) form.findViewById(R.id.tvEqInfo)).getText()));

        ((TextView) form.findViewById(R.id.tvBuyTime)).setText("2020年05月"); // as the month picker writes it
        ((EditText) form.findViewById(R.id.etHourInfo)).setText("3000");
        ((EditText) form.findViewById(R.id.etEqPrice)).setText("45");
        form.findViewById(R.id.tvSave).performClick();
        waitFor(form::isFinishing);
        assertEquals("2 30 3001 柳工-CLG856H", TestApp.field("/userDevice/add", "catId") + " " + TestApp.field("/userDevice/add", "brandId")
                + " " + TestApp.field("/userDevice/add", "modelId") + " " + TestApp.field("/userDevice/add", "nickName"));
        assertEquals("202005", TestApp.field("/userDevice/add", "buydate"));
        // the category picked, not the brand-model label
        assertEquals("装载机", TestApp.field("/userDevice/add", "catName"));
        assertEquals(1, TestApp.count("/userDevice/add"));
    }
}
