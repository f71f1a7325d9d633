package com.calvofen.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvofen.activity.QAHomeActivity;
import com.fenrivo.URLConstants;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.quavelia.api.FenriVoHttpErrorHandler;
import com.fenrivo.utils.BbsSharedPrefUtil;
import com.fenrivo.quavelia.TestApp;

import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import java.util.concurrent.TimeUnit;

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
 * The Q&A home: QAHomeActivity hosts QAHomeFragment, which with an empty cache asks the server's
 * /appQaPage/index for page 1 and lists the questions under "latest".
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(instrumentedPackages = "com.calvofen.fragment")
public class QAHomeFragmentTest {

    private static String question(String id, String subject) {
        return "{\"id\":\"" + id + "\",\"subject\":\"" + subject + "\",\"desc\":\"\",\"typeList\":[],\"uid\":\"5\","
                + "\"username\":\"老王\",\"avatar\":\"\",\"datelineStr\":\"1小时前\",\"views\":\"3\",\"replies\":\"1\","
                + "\"isSolve\":\"0\",\"allowTel\":\"0\",\"isVideo\":\"0\",\"appUrl\":\"\",\"viewsStr\":\"3\","
                + "\"repliesStr\":\"1\",\"isFav\":\"0\",\"categoryName\":\"\",\"brandName\":\"\",\"modelName\":\"\",\"image\":[]}";
    }

    @Test
    public void homeListShowsLatestQuestions() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"msg\":\"\",\"data\":{\"total\":\"2\",\"latest\":["
                + question("11", "挖机启动不了怎么办") + "," + question("12", "液压油多久换一次") + "]}}"));
        server.start();
        TestApp.forumAt(server);

        Context context = RuntimeEnvironment.getApplication();
        BbsSharedPrefUtil.Companion.init(context);
        // As the app does: the config (and its database) is opened on first use.
        // the Application opens BbsGlobal itself; a test before may have left one without a database
        if (BbsGlobal.getInst() == null || BbsGlobal.getInst().getBbsConfig().getDaoSessoin() == null) {
            BbsGlobal.init(context, (BbsGlobal.RefreshTokenListener) null);
        }
        FenrivoRequestClient.init(context, new FenriVoHttpErrorHandler(context), false);
        QAHomeActivity activity = Robolectric.buildActivity(QAHomeActivity.class).setup().get();

        View root = activity.findViewById(com.calvofen.R.id.qa_fl_content);
        long end = System.currentTimeMillis() + 10000;
        while (find(root, "液压油多久换一次") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Thread.sleep(10);
        }
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertNotNull(request);
        assertTrue(request.getPath(), request.getPath().contains("/app/appQaPage/index"));
        assertNotNull(find(root, "挖机启动不了怎么办"));
        assertNotNull(find(root, "液压油多久换一次"));
        server.shutdown();
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
