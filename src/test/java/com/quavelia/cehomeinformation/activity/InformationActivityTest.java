package com.quavelia.cehomeinformation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.URLConstants;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.api.FenriVoHttpErrorHandler;
import com.quavelia.cehomeinformation.R;
import com.quavelia.cehomeinformation.fragment.AritceListFragment;
import com.quavelia.cehomeinformation.fragment.VideoListFragment;

import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
 * The news screen: its article and video tabs each ask the service host for their first page
 * (type N and V) and list what comes back.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.quavelia.cehomeinformation.activity", "com.facebook.soloader"})
public class InformationActivityTest {

    @Test
    public void bothTabsListTheirFirstPage() throws Exception {
        // The two tabs ask at once, so the server's threads add to a thread-safe list.
        final List<String> asked = new CopyOnWriteArrayList<>();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String form = request.getBody().readUtf8();
                if (!request.getPath().equals("/app/appNewsPage/getNewsPageList") || !form.contains("pageNo=1")) {
                    return new MockResponse().setBody("{\"ret\":1,\"msg\":\"unknown\"}");
                }
                boolean video = form.contains("type=V");
                asked.add(video ? "V" : "N");
                String item = video
                        ? "{\"id\":\"9\",\"title\":\"挖掘机保养视频\",\"playNum\":\"12\",\"publishTimeStr\":\"今天\"}"
                        : "{\"title\":\"二手挖机行情\",\"shareCount\":\"3\",\"publicTime\":\"昨天\",\"link\":\"/h5/news/1\"}";
                return new MockResponse().setBody("{\"ret\":0,\"msg\":\"\",\"data\":{\"total\":\"1\",\"list\":[" + item + "]}}");
            }
        });
        server.start();
        Field host = URLConstants.class.getDeclaredField("SOLAR_HOST");
        host.setAccessible(true);
        host.set(URLConstants.INSTANCE, server.url("/").toString());
        Context context = RuntimeEnvironment.getApplication();
        FenrivoRequestClient.init(context, new FenriVoHttpErrorHandler(context), false);

        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class,
                InformationActivity.buildIntent(context)).setup().get();
        RecyclerView articles = listOf(activity, AritceListFragment.class);
        RecyclerView videos = listOf(activity, VideoListFragment.class);
        waitFor(() -> articles.getAdapter().getItemCount() == 1 && videos.getAdapter().getItemCount() == 1);
        server.shutdown();

        assertTrue(asked.contains("N") && asked.contains("V"));
        assertEquals("二手挖机行情", textOfFirstRow(articles, R.id.info_aritcle_title));
        assertEquals("挖掘机保养视频", textOfFirstRow(videos, R.id.info_video_title));
    }

    private static RecyclerView listOf(InformationActivity activity, Class<? extends Fragment> tab) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.requireView().findViewById(R.id.aritcel_recycle_view);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    private static String textOfFirstRow(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }
}
