/*
 * Walks the debug view from choosing a host to a list request sent to it. The test host field of
 * URLConstants is pointed at the fake server by reflection, and that host is picked and loaded in
 * the host screen. The NiuBiRecycleView demo must then send its first-page request there with the
 * common headers. A later refresh answered with a failure envelope must show that envelope's msg.
 * The host is set before any request is made, and each later step relies on the state the earlier
 * ones left.
 */
package com.fenrivo.devTools.view;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.URLConstants;
import com.fenrivo.cehomemodel.R;
import com.fenrivo.fw.HostUrlBean;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.sellevia.binding.NiuBiRecycleView;

import fenrivo.sdk.utils.AesUtil;

import okhttp3.mockwebserver.RecordedRequest;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The debug view: its host switch keeps the service host chosen (the test host here), and its list
 * demo (the NiuBiRecycleView screen) asks that host for the first page and lists it under the tips row.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: RetrofitManagerImpl reads its hosts once, when it is first used.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.sellevia.binding", "com.facebook.soloader"})
public class DebugviewActivityTest {
    // The list path as the server records it, including the /app prefix.
    private static final String LIST = "/app/appAccntPage/getMyEquipmentList";

    @Test
    public void chosenHostTakesTheListDemosRequest() throws Exception {
        // The served URL ends in /test/, so the recorded path later starts with /test in front of
        // the list path.
        String testHost = TestApp.serve(LIST, "{\"ret\":\"0\",\"msg\":\"\",\"data\":[{\"total\":\"1\",\"pageNo\":\"1\",\"pageSize\":\"20\","
                + "\"list\":[{\"id\":\"3\",\"eqBrandName\":\"三一\",\"eqModelName\":\"SY75\"}]}]}").url("/test/").toString();
        Field host = URLConstants.class.getDeclaredField("SOLAR_HOST_TEST");
        host.setAccessible(true);
        // SOLAR_HOST_TEST is set on the INSTANCE object before any screen is built.
        host.set(URLConstants.INSTANCE, testHost);
        TestApp.signIn();
        DebugviewActivity debug = Robolectric.buildActivity(DebugviewActivity.class).setup().get();

        TestApp.tap(debug.findViewById(R.id.debug_view), "服务器地址管理");
        HostUrlActivity hosts = TestApp.next(debug, HostUrlActivity.class);
        RadioGroup solar = (RadioGroup) ((android.view.ViewGroup) hosts.findViewById(R.id.radio_group)).getChildAt(1);
        for (int i = 0; i < solar.getChildCount(); i++) {
            // Each radio button carries its HostUrlBean as a tag. Only the button whose URL equals
            // the test host is clicked.
            if (((HostUrlBean) solar.getChildAt(i).getTag(R.string.host_url_key)).getUrl().equals(testHost)) {
                solar.getChildAt(i).performClick();
            }
        }
        hosts.findViewById(R.id.mBtnLoad).performClick();
        // The message of the latest alert dialog must name the chosen test host.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains(testHost));

        TestApp.tap(debug.findViewById(R.id.debug_view), "数据列表--NiuBiRecycleView");
        DevToolsDemoNiuBiRecycleViewActivity demo = TestApp.next(debug, DevToolsDemoNiuBiRecycleViewActivity.class);
        RecyclerView rows = TestApp.first(demo.findViewById(R.id.ce_recycle_view), RecyclerView.class);
        // Two items are expected: the one equipment row plus the tips row above it. This is why
        // the row read later is child 1.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // The first request must carry pageNo=1 and pageSize=20 in its query.
        assertEquals("/test" + LIST + "?pageNo=1&pageSize=20", TestApp.request(LIST).getPath());
        // RetrofitManagerImpl's common headers, the user's euid; the Domain-Name that picked the host stays home
        RecordedRequest asked = TestApp.request(LIST);
        assertEquals("android bbs e7", asked.getHeader("client") + " " + asked.getHeader("appSource") + " " + asked.getHeader("uid"));
        assertEquals(AesUtil.encrypt("cehomeapp@" + asked.getHeader("visitorid"), URLConstants.AES_KEY), asked.getHeader("token"));
        // version must be all digits and udid must not be empty. Domain-Name, which picks the
        // host, must not reach the server.
        assertTrue(asked.getHeader("version").matches("\\d+") && !asked.getHeader("udid").isEmpty() && asked.getHeader("Domain-Name") == null);
        assertEquals(View.VISIBLE, demo.findViewById(R.id.add_equi).getVisibility());
        // Brand and model are expected joined with no separator in the row's name.
        assertEquals("三一SY75", ((TextView) TestApp.lay(rows).getChildAt(1).findViewById(R.id.tv_equi_name)).getText().toString());

        // a refused refresh: the failure envelope's msg is shown
        TestApp.serve(LIST, "{\"ret\":\"1\",\"msg\":\"没有更多了\"}");
        ((NiuBiRecycleView) demo.findViewById(R.id.ce_recycle_view)).callFresh();
        // The failure envelope has ret 1 and no data, and its msg must appear as the latest toast.
        waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
    }
}
