package com.fenrivo.devTools.view;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.URLConstants;
import com.fenrivo.cehomemodel.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.sellevia.binding.NiuBiRecycleView;

import fenrivo.sdk.utils.AesUtil;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The debug view's list demo: its button opens the NiuBiRecycleView screen, which asks the service
 * host for the first page and lists it under the tips row.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: RetrofitManagerImpl reads its hosts once, when it is first used.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.sellevia.binding", "com.facebook.soloader"})
public class DebugviewActivityTest {
    private static final String LIST = "/app/appAccntPage/getMyEquipmentList";

    @Test
    public void listDemoOpensAndListsTheFirstPage() throws Exception {
        TestApp.serve(LIST, "{\"ret\":\"0\",\"msg\":\"\",\"data\":[{\"total\":\"1\",\"pageNo\":\"1\","
                + "\"pageSize\":\"20\",\"list\":[{\"id\":\"3\",\"eqBrandName\":\"三一\",\"eqModelName\":\"SY75\"}]}]}");
        TestApp.signIn();

        DebugviewActivity debug = Robolectric.buildActivity(DebugviewActivity.class).setup().get();
        findButton(debug.findViewById(R.id.debug_view), "数据列表--NiuBiRecycleView").performClick();
        Intent next = shadowOf(debug).getNextStartedActivity();
        assertEquals(DevToolsDemoNiuBiRecycleViewActivity.class.getName(), next.getComponent().getClassName());

        DevToolsDemoNiuBiRecycleViewActivity demo = Robolectric.buildActivity(DevToolsDemoNiuBiRecycleViewActivity.class, next).setup().get();
        ViewGroup list = demo.findViewById(R.id.ce_recycle_view);
        RecyclerView rows = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof RecyclerView) {
                rows = (RecyclerView) list.getChildAt(i);
            }
        }
        RecyclerView shown = rows;
        waitFor(() -> shown.getAdapter().getItemCount() == 2);
        assertEquals(LIST + "?pageNo=1&pageSize=20", TestApp.request(LIST).getPath());
        // RetrofitManagerImpl's common headers, the user's euid; the Domain-Name that picked the host stays home
        RecordedRequest asked = TestApp.request(LIST);
        assertEquals("android bbs e7", asked.getHeader("client") + " " + asked.getHeader("appSource") + " " + asked.getHeader("uid"));
        assertEquals(AesUtil.encrypt("cehomeapp@" + asked.getHeader("visitorid"), URLConstants.AES_KEY), asked.getHeader("token"));
        assertTrue(asked.getHeader("version").matches("\\d+") && !asked.getHeader("udid").isEmpty() && asked.getHeader("Domain-Name") == null);
        assertEquals(View.VISIBLE, demo.findViewById(R.id.add_equi).getVisibility());
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals("三一SY75", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_equi_name)).getText().toString());

        // a refused refresh: the failure envelope's msg is shown
        TestApp.serve(LIST, "{\"ret\":\"1\",\"msg\":\"没有更多了\"}");
        ((NiuBiRecycleView) list).callFresh();
        waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
