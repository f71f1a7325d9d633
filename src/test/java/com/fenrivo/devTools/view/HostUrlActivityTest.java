package com.fenrivo.devTools.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenrivo.URLConstants;
import com.fenrivo.cehomemodel.R;
import com.fenrivo.fw.BaseDataModel;
import com.fenrivo.fw.HostUrlBean;
import com.fenrivo.ownerservice.contract.MyEquiContract;
import com.fenrivo.ownerservice.model.OwnerServiceEquipmentEntity;
import com.fenrivo.ownerservice.presenter.MyEquiPresenter;
import com.fenrivo.quavelia.ShadowSoLoader;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The host switch lists the service hosts URLConstants marks, keeps the one chosen, and the next
 * Retrofit request (the owner's equipment list) goes to it.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: RetrofitManagerImpl reads its hosts once, when it is first used.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.devTools.view", "com.facebook.soloader"})
public class HostUrlActivityTest {

    @Test
    public void chosenHostTakesTheNextRequest() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"ret\":\"0\",\"msg\":\"\",\"data\":[{\"total\":\"1\",\"pageNo\":\"1\","
                + "\"pageSize\":\"20\",\"list\":[{\"id\":\"3\",\"nickName\":\"小卡\"}]}]}"));
        server.start();
        String testHost = server.url("/").toString();
        Field field = URLConstants.class.getDeclaredField("SOLAR_HOST_TEST");
        field.setAccessible(true);
        field.set(URLConstants.INSTANCE, testHost);

        HostUrlActivity activity = Robolectric.buildActivity(HostUrlActivity.class).setup().get();
        LinearLayout groups = activity.findViewById(R.id.radio_group);
        RadioGroup solar = (RadioGroup) groups.getChildAt(1);
        assertEquals(2, solar.getChildCount());
        for (int i = 0; i < solar.getChildCount(); i++) {
            RadioButton option = (RadioButton) solar.getChildAt(i);
            if (((HostUrlBean) option.getTag(R.string.host_url_key)).getUrl().equals(testHost)) {
                option.performClick();
            }
        }
        activity.findViewById(R.id.mBtnLoad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog restart = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(restart.isShowing());
        assertTrue(shadowOf(restart).getMessage().toString().contains(testHost));

        final List<OwnerServiceEquipmentEntity> rows = new ArrayList<>();
        MyEquiPresenter presenter = new MyEquiPresenter();
        presenter.attachView(new MyEquiContract.View() {
            @Override
            public void onRequestNetworkSuccess(int totalNum, int pageNo, List<? extends OwnerServiceEquipmentEntity> list) {
                rows.addAll(list);
            }

            @Override
            public void onRequestNetworkFailure(String msg) {
            }

            @Override
            public void refreshList() {
            }

            @Override
            public void onFinishFreshAndLoad() {
            }

            @Override
            public void showErrorMsg(String msg) {
            }

            @Override
            public void stateError() {
            }
        });
        presenter.requestEquiList(1, 20, BaseDataModel.Companion.getCACHE_MODE_ONLY_NET());
        long end = System.currentTimeMillis() + 10000;
        while (rows.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertEquals("/app/appAccntPage/getMyEquipmentList?pageNo=1&pageSize=20", server.takeRequest().getPath());
        assertEquals("小卡", rows.get(0).nickName);
        server.shutdown();
    }
}
