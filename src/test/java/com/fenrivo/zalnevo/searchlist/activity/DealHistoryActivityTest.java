package com.fenrivo.zalnevo.searchlist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.zalnevo.activity.CarDetailActivity;
import com.fenrivo.zalnevo.searchlist.R;
import com.zalnevo.generator.entity.EquipmentRecordListEntity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Deal history: the deals handed in are listed; a deal with a page opens it, one without does nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class DealHistoryActivityTest {

    @Test
    public void listsTheDealsAndOpensOneWithAPage() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<EquipmentRecordListEntity> deals = new ArrayList<>();
        EquipmentRecordListEntity withPage = new EquipmentRecordListEntity();
        withPage.setEqId(12);
        withPage.setEqTitle("三一SY75");
        withPage.setPriceInfo("18万");
        withPage.setDetailUrl("https://market.example/eq/12");
        EquipmentRecordListEntity withoutPage = new EquipmentRecordListEntity();
        withoutPage.setEqId(13);
        withoutPage.setEqTitle("卡特320");
        deals.add(withPage);
        deals.add(withoutPage);

        DealHistoryActivity activity = Robolectric.buildActivity(DealHistoryActivity.class,
                DealHistoryActivity.Companion.buildIntent(context, deals)).setup().get();
        RecyclerView list = activity.findViewById(R.id.t_fenrivo_recycleview);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("三一SY75", ((TextView) list.getChildAt(0).findViewById(R.id.tv_eq_title)).getText().toString());

        list.getChildAt(1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(12, detail.getIntExtra(CarDetailActivity.INTENT_EXTER_EQID, 0));
    }
}
