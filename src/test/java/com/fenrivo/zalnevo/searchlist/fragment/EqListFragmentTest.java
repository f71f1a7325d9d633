package com.fenrivo.zalnevo.searchlist.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.entity.MultiArea;
import com.fenrivo.zalnevo.searchlist.utils.FilterParamBuilder;
import com.zalnevo.db.entity.Area;
import com.zalnevo.generator.entity.EquipMentListEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import fenrivo.sdk.rxbus.FenrivoBus;

/** The home screen's used-equipment tab: filter bar to drawer, area from the home bus, stored list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class)
public class EqListFragmentTest {

    private EqListFragment start() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        EqListFragment fragment = EqListFragment.newInstants(new FilterParamBuilder().setDrawerOpenTag("OpenTag")
                .setDrawerCloseTag("CloseTag").setSelectTag("SelectTag").setSource("HomeBuy").getBundle());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void filterItemOpensItsDrawerPageAndAreaShowsTheCity() {
        EqListFragment fragment = start();
        final List<Integer> opened = new ArrayList<>();
        FenrivoBus.getDefault().register("OpenTag", Integer.class).subscribe(opened::add);

        fragment.getView().findViewById(R.id.ll_filter_brand).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(EqListFragment.FILTER_BRAND_INDEX), opened);

        // city id "0" means the whole province
        Area province = new Area("130000", "-1", "河北", "H", 0, "false");
        Area wholeProvince = new Area("0", "130000", "全省", "#", 0, "false");
        FenrivoBus.getDefault().post(EqListFragment.EXTER_BUS_POST_ENTITY, new MultiArea(1, Arrays.asList(province, wholeProvince)));
        ShadowLooper.idleMainLooper();
        assertEquals("河北", ((TextView) fragment.getView().findViewById(R.id.tv_filter_region_name)).getText().toString());
    }

    @Test
    public void listShowsTheStoredEquipmentNewestFirst() {
        EquipMentListEntity older = new EquipMentListEntity();
        older.setEqTitle("older");
        older.setModelCreateTime(1L);
        EquipMentListEntity newer = new EquipMentListEntity();
        newer.setEqTitle("newer");
        newer.setModelCreateTime(2L);
        MainApp.getDaoSession().getEquipMentListEntityDao().insert(older);
        MainApp.getDaoSession().getEquipMentListEntityDao().insert(newer);

        EqListFragment fragment = start();
        androidx.recyclerview.widget.RecyclerView list = fragment.getView().findViewById(R.id.car_list_base_recycleview);
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("newer", ((TextView) list.getChildAt(0).findViewById(R.id.tv_eq_title)).getText().toString());
    }
}
