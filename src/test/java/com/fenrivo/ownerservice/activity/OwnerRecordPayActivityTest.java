package com.fenrivo.ownerservice.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenrivo.URLConstants;
import com.fenrivo.ownerservice.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import java.net.URLDecoder;
import java.time.Duration;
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
import org.robolectric.shadows.ShadowToast;

/**
 * 记一笔支出: the owner's machine and the expense types come from the bookkeeping dictionary; an
 * expense without an amount is refused, one with an amount and a type is saved for the machine.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.ownerservice", "com.facebook.soloader"})
public class OwnerRecordPayActivityTest {

    @Test
    public void refusesAnExpenseWithoutAmountThenSavesItForTheMachine() throws Exception {
        final BlockingQueue<String> saved = new LinkedBlockingQueue<>();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if (path.equals("/app/appAccntPage/getDictionaries")) {
                    return new MockResponse().setBody("{\"ret\":0,\"msg\":\"\",\"data\":{"
                            + "\"equipments\":[{\"value\":\"31\",\"name\":\"小松PC200\"}],"
                            + "\"expenditureTypes\":[{\"value\":\"0\",\"name\":\"不限\"},{\"value\":\"1\",\"name\":\"油费\"},"
                            + "{\"value\":\"2\",\"name\":\"维修\"}],\"incomeTypes\":[],\"suppliers\":[]}}");
                }
                if (path.equals("/app/appAccntPage/saveExpenditure")) {
                    try {
                        saved.add(URLDecoder.decode(request.getBody().readUtf8(), "UTF-8"));
                    } catch (Exception e) {
                        throw new AssertionError(e);
                    }
                    return new MockResponse().setBody("{\"ret\":0,\"msg\":\"\",\"data\":{}}");
                }
                return new MockResponse().setBody("{\"ret\":1,\"msg\":\"\"}");
            }
        });
        server.start();
        TestApp.forumAt(server);
        TestApp.signIn();

        OwnerRecordPayActivity activity = Robolectric.buildActivity(OwnerRecordPayActivity.class,
                OwnerRecordPayActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
        final ViewGroup types = activity.findViewById(R.id.tfl_owner_type);
        waitFor(() -> types.getChildCount() == 2);

        types.getChildAt(0).performClick();
        activity.findViewById(R.id.bt_confirm).performClick();
        assertEquals(activity.getString(R.string.please_choose_price), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_price)).setText("800");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the save button ignores a second tap within a second
        activity.findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> !saved.isEmpty());
        server.shutdown();
        String form = saved.poll();
        assertTrue(form, form.contains("equipmentId=31") && form.contains("amount=800") && form.contains("expenditureType=1"));
        waitFor(() -> "恭喜，您已成功添加一笔新支出".equals(ShadowToast.getTextOfLatestToast()));
    }
}
