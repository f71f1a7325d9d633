package com.fenrivo.products.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.products.R;
import com.fenrivo.products.util.getJsonUtil;
import com.fenrivo.zalnevo.searchlist.MainApp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The home screen's products tab: the brand groups of its asset list are shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class)
public class ProductsHomeNewFragmentTest {

    @Test
    public void tabShowsOneRowPerBrandGroup() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        ProductsHomeNewFragment fragment = ProductsHomeNewFragment.Companion.newInstacne();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = fragment.getView().findViewById(R.id.rlv_p_home);
        // the list is parsed on a worker thread and handed to the UI thread
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(list.getAdapter());
        int groups = new JSONObject(getJsonUtil.getJson("brand.json", activity)).getJSONArray("brandlist").length();
        assertEquals(groups, list.getAdapter().getItemCount());
    }
}
