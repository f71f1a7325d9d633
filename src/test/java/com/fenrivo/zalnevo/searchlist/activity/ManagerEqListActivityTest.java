/*
 * Drives the manager-equipment screen against a served equipment list: it subscribes to the send
 * topic on the bus before the screen starts, opens the screen for manager 7, waits until the
 * served machine shows, checks that the request carried that manager, taps the row, then expects
 * exactly one entity on the bus and the screen finishing.
 */
package com.fenrivo.zalnevo.searchlist.activity;

import static com.fenrivo.quavelia.TestApp.shows;
import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.constants.Constants;
import com.zalnevo.generator.entity.EquipMentListEntity;

import fenrivo.sdk.rxbus.FenrivoBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The manager's equipment: the market lists his machines; a picked one goes to the chat and the screen closes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class ManagerEqListActivityTest {

    @Test
    public void listsTheManagersEquipmentAndSendsThePickedOne() throws Exception {
        // One machine with eqId 31; the test later matches this id against the entity that reaches
        // the bus.
        TestApp.serve("/equipment/list", "{\"ret\":0,\"msg\":\"\",\"result\":{\"total\":1,\"items\":["
                + "{\"eqId\":31,\"eqTitle\":\"小松PC200\",\"priceInfo\":\"35万\",\"eqTimeInfo\":\"2015年 | 3000小时\","
                + "\"areaInfo\":\"石家庄\",\"ownerId\":\"9\"}]}}");
        final List<EquipMentListEntity> sent = new ArrayList<>();
        // Subscribing before the activity is built means no post made while the screen starts, or
        // on the tap, can be missed; each posted entity is added to sent.
        FenrivoBus.getDefault().register(Constants.BUS_SEND_EQ_MSG, EquipMentListEntity.class).subscribe(sent::add);

        ManagerEqListActivity activity = Robolectric.buildActivity(ManagerEqListActivity.class,
                ManagerEqListActivity.buildIntent(MainApp.getInst(), 7, false)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.car_list_base_recycleview);
        waitFor(() -> shows(list, "小松PC200"));
        assertEquals("7", TestApp.field("/equipment/list", "managerId"));
        list.getChildAt(0).performClick();
        // Idling the main looper runs the work the click posted, so the bus delivery and the
        // finish happen before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, sent.size());
        assertEquals(Integer.valueOf(31), sent.get(0).getEqId());
        assertEquals("false", sent.get(0).getContractPdfUrl());
        assertTrue(activity.isFinishing());
    }
}
