package com.fenrivo.quavelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.fenrivo.URLConstants;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.api.FenriVoServerErrorHandler;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.model.entity.UserEntity;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * Editing the user's info: the page shows the stored user with the mobile masked; picking a
 * province and then a city (the list comes from the server when none is stored) saves the address
 * on the server and in the stored user.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.adapter", "com.facebook.soloader"})
public class EditUserInfoActivityTest {

    @Test
    public void picksProvinceAndCityAndSavesThem() throws Exception {
        final List<String> updates = new CopyOnWriteArrayList<>();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/app/appPersonalCenter/provinceList")) {
                    return new MockResponse().setBody("{\"ret\":0,\"msg\":\"\",\"data\":[{\"id\":1,\"name\":\"山东\",\"cities\":"
                            + "[{\"id\":11,\"name\":\"济南\"},{\"id\":12,\"name\":\"临沂\"}]}]}");
                }
                if (path.equals("/app/appPersonalCenter/updateUserInfo")) {
                    try {
                        updates.add(URLDecoder.decode(request.getBody().readUtf8(), "UTF-8"));
                    } catch (java.io.UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                    return new MockResponse().setBody("{\"ret\":0,\"msg\":\"\"}");
                }
                return new MockResponse().setBody("{\"ret\":1,\"msg\":\"unknown\"}");
            }
        });
        server.start();
        Field host = URLConstants.class.getDeclaredField("SOLAR_HOST");
        host.setAccessible(true);
        host.set(URLConstants.INSTANCE, server.url("/").toString());
        Context context = RuntimeEnvironment.getApplication();
        com.fenrivo.cehomesdk.network.RequestExecutor.init(context, new FenriVoServerErrorHandler(context), false);
        UserEntity user = new UserEntity();
        user.setUserId(7);
        user.setUserName("老王");
        user.setMobile("13812345678");
        user.setQq("12345678");
        BbsGlobal.getInstance().saveLastUser(user);

        EditUserInfoActivity activity = Robolectric.buildActivity(EditUserInfoActivity.class,
                EditUserInfoActivity.createIntent(context, null)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("老王", ((TextView) activity.findViewById(R.id.edit_show_user_nickname)).getText().toString());
        assertEquals("138****5678", ((TextView) activity.findViewById(R.id.edit_user_mobile)).getText().toString());

        final Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.edit_show_user_from).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.wheel_view) != null);
        Dialog provinceWheel = ShadowDialog.getLatestDialog();
        provinceWheel.findViewById(R.id.wheel_button_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog cityWheel = ShadowDialog.getLatestDialog();
        assertTrue(cityWheel != provinceWheel && cityWheel.isShowing());
        cityWheel.findViewById(R.id.wheel_button_ok).performClick();

        waitFor(() -> "济南".equals(BbsGlobal.getInstance().getCurrentUser().getCity()));
        assertEquals(1, updates.size());
        assertTrue(updates.get(0), updates.get(0).contains("uid=7") && updates.get(0).contains("province=山东")
                && updates.get(0).contains("city=济南"));
        assertEquals("山东、济南", ((TextView) activity.findViewById(R.id.edit_user_address)).getText().toString());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getString("LastUser", "").contains("济南"));
        server.shutdown();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
