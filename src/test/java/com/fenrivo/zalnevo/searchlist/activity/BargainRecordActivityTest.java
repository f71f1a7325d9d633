/*
 * Opens the bargain-record screen for a signed-in user against one canned record and checks the
 * request, the list, the local cache and where the row's taps lead. A tap on the row opens the
 * equipment detail for the record's eqId, and the phone icon opens the call center screen.
 */
package com.fenrivo.zalnevo.searchlist.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.zalnevo.activity.CarDetailActivity;
import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.R;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Bargain records: with no fresh cache the screen pulls the signed-in user's records from the
 * market server, lists them and keeps them; a row opens the equipment, the phone icon the call
 * center.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class BargainRecordActivityTest {

    @Test
    public void pullsListsAndKeepsTheRecords() throws Exception {
        // One record with eqId 31; its expected price "27万" is the value the row must show.
        TestApp.serve("/personal/bargain/list", "{\"ret\":0,\"msg\":\"\",\"result\":{\"total\":1,\"items\":[{\"eqId\":31,\"id\":5,"
                + "\"eqTitle\":\"小松PC200\",\"eqTimeInfo\":\"2015年/4000小时\",\"areaInfo\":\"河北\",\"detailUrl\":\"https://market.example/eq/31\","
                + "\"midImageUrl\":\"https://market.example/31.jpg\",\"showInspect\":true,\"showQuality\":false,\"phoneNum\":\"4000000000\","
                + "\"bargainTimeStr\":\"昨天\",\"originalPrice\":\"30万\",\"expectPrice\":\"27万\"}]}}");
        TestApp.signIn();
        Context context = RuntimeEnvironment.getApplication();

        BargainRecordActivity activity = Robolectric.buildActivity(BargainRecordActivity.class,
                BargainRecordActivity.Companion.buildIntent(context)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.fenrivo_recycleview);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        RecordedRequest request = TestApp.request("/personal/bargain/list");
        // The first pull passes lastId=-1 and sends the signed-in session id.
        assertEquals("/api/personal/bargain/list?lastId=-1", request.getPath());
        assertEquals("S7", request.getHeader("sessionId"));
        // The records are also expected to be written to the local DAO, which the wait checks.
        waitFor(() -> MainApp.getDaoSession().getBargainRecordEntityDao().count() == 1);

        // TestApp.lay gives the RecyclerView a layout so its first row view can be read.
        View row = TestApp.lay(list).getChildAt(0);
        assertEquals("27万", ((TextView) row.findViewById(R.id.tv_expected_price)).getText().toString());

        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the record's eqId 31, not its record id 5.
        assertEquals(31, detail.getIntExtra(CarDetailActivity.INTENT_EXTER_EQID, 0));

        row.findViewById(R.id.iv_bargain_phone).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(CallCenterActivity.class.getName(), call.getComponent().getClassName());
    }
}
