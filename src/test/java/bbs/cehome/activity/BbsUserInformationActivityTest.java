package bbs.cehome.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import bbs.cehome.R;

import com.fenrivo.URLConstants;
import com.fenrivo.cehomemodel.entity.CountyEntity;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import fenrivo.sdk.rxbus.FenrivoBus;

import java.net.URLDecoder;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * 个人资料: the address row opens BbsEditUserAddressActivity; the region chosen there and the street
 * typed are saved to the forum and the profile shows the new region.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"bbs.cehome.activity", "bbs.cehome.fragment", "com.facebook.soloader"})
public class BbsUserInformationActivityTest {

    @Test
    public void savesTheAddressEditedFromTheProfile() throws Exception {
        final BlockingQueue<String> saved = new LinkedBlockingQueue<>();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String form;
                try {
                    form = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                if (form.contains("surl=/user/basicInfo/update")) {
                    saved.add(form);
                    return new MockResponse().setBody("{\"ret\":0,\"msg\":\"\"}");
                }
                if (form.contains("surl=/user/basicInfo")) {
                    return new MockResponse().setBody("{\"ret\":0,\"msg\":\"\",\"data\":{\"uid\":\"7\",\"gender\":\"1\","
                            + "\"address\":\"建设路1号\",\"bio\":\"\",\"marry\":\"0\",\"birth\":\"\",\"lv\":\"3\",\"honor\":\"\","
                            + "\"money\":\"12\",\"username\":\"挖机老王\",\"avatar\":\"\",\"mobile\":\"13800000000\",\"bindWx\":\"0\","
                            + "\"province\":\"河北省\",\"city\":\"石家庄市\",\"area\":\"长安区\"}}");
                }
                return new MockResponse().setBody("{\"ret\":1,\"msg\":\"\"}");
            }
        });
        server.start();
        TestApp.forumAt(server);
        TestApp.signIn();

        BbsUserInformationActivity profile = Robolectric.buildActivity(BbsUserInformationActivity.class,
                BbsUserInformationActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
        final TextView region = profile.findViewById(R.id.tv_user_info_address);
        waitFor(() -> region.getText().toString().equals("河北省  石家庄市  长安区"));

        profile.findViewById(R.id.rl_user_info_address).performClick();
        Intent edit = shadowOf(profile).getNextStartedActivity();
        BbsEditUserAddressActivity editor = Robolectric.buildActivity(BbsEditUserAddressActivity.class, edit).setup().get();
        // the region chooser (ProductsRegionChoiceActivity) answers on the tag the editor gave it
        CountyEntity chosen = new CountyEntity();
        chosen.setProvince("广东省");
        chosen.setCity("深圳市");
        chosen.setDistrict("南山区");
        FenrivoBus.getDefault().post("bbsedituseraddressactivity", chosen);
        ((EditText) editor.findViewById(R.id.bbs_et_username_address)).setText("科技园2号");
        editor.findViewById(R.id.bbs_btn_ok).performClick();

        waitFor(() -> !saved.isEmpty());
        server.shutdown();
        String form = saved.poll();
        assertTrue(form, form.contains("province=广东省") && form.contains("city=深圳市") && form.contains("address=科技园2号"));
        assertTrue(editor.isFinishing());
        assertEquals("广东省 深圳市 南山区", region.getText().toString());
    }
}
