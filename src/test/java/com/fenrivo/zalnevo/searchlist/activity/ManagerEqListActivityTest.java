package com.fenrivo.zalnevo.searchlist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.constants.Constants;
import com.zalnevo.generator.entity.EquipMentListEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import fenrivo.sdk.rxbus.FenrivoBus;

import static org.robolectric.Shadows.shadowOf;

/** The broker's equipment list: picking an item sends it to the chat and closes the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class)
public class ManagerEqListActivityTest {

    /** The DAO session is static: other tests must not see this row. */
    @After
    public void clearStoredEquipment() {
        MainApp.getDaoSession().getEquipMentListEntityDao().deleteAll();
    }

    @Test
    public void pickedEquipmentIsSentWithTheSyncFlagAndTheScreenCloses() {
        EquipMentListEntity stored = new EquipMentListEntity();
        stored.setEqTitle("小松PC200");
        stored.setModelCreateTime(1L);
        MainApp.getDaoSession().getEquipMentListEntityDao().insert(stored);
        final List<EquipMentListEntity> sent = new ArrayList<>();
        FenrivoBus.getDefault().register(Constants.BUS_SEND_EQ_MSG, EquipMentListEntity.class).subscribe(sent::add);

        ManagerEqListActivity activity = Robolectric.buildActivity(ManagerEqListActivity.class,
                ManagerEqListActivity.buildIntent(MainApp.getInst(), 7, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) activity.findViewById(R.id.fl_stub)).getChildAt(0);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, sent.size());
        assertEquals("小松PC200", sent.get(0).getEqTitle());
        assertEquals("false", sent.get(0).getContractPdfUrl());
        assertTrue(activity.isFinishing());
    }
}
