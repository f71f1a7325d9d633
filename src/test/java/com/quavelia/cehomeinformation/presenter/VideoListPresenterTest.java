package com.quavelia.cehomeinformation.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenrivo.URLConstants;
import com.fenrivo.information.model.VideoListEntity;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.quavelia.cehomeinformation.contract.VideoListContract;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A request of the Retrofit stack (the news video list): RetrofitManagerImpl sends it to the host
 * its Domain-Name names, with the common and per-request headers; a failure envelope and an HTTP
 * error reach the view as CommonSubscriberObserver words them.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: RetrofitManagerImpl reads its hosts once, when it is first used.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.quavelia.cehomeinformation.presenter", "com.facebook.soloader"})
public class VideoListPresenterTest {

    private final List<String> shown = new ArrayList<>();
    private final List<String> failures = new ArrayList<>();
    private final List<VideoListEntity> rows = new ArrayList<>();

    @Test
    public void requestCarriesTheHeadersAndFailuresReachTheView() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"ret\":\"0\",\"msg\":\"\",\"count\":\"1\",\"data\":[{\"total\":\"1\",\"pageNo\":\"1\","
                + "\"pageSize\":\"20\",\"list\":[{\"id\":\"9\",\"title\":\"挖掘机保养视频\"}]}]}"));
        server.enqueue(new MockResponse().setBody("{\"ret\":\"1\",\"msg\":\"没有更多了\"}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start();
        Field host = URLConstants.class.getDeclaredField("SOLAR_HOST");
        host.setAccessible(true);
        host.set(URLConstants.INSTANCE, server.url("/").toString());

        VideoListPresenter presenter = new VideoListPresenter();
        presenter.attachView(new View());
        presenter.requestVideoList(1, "V");
        waitFor(() -> rows.size() == 1);

        RecordedRequest request = server.takeRequest();
        assertEquals("/app/appNewsPage/getNewsPageList?type=V&pageNo=1", request.getPath());
        assertNull(request.getHeader("Domain-Name"));
        assertEquals("android", request.getHeader("client"));
        assertEquals("bbs", request.getHeader("appSource"));
        assertTrue(request.getHeader("version").matches("\\d+"));
        assertEquals("", request.getHeader("uid"));
        UUID.fromString(request.getHeader("visitorid"));
        assertTrue(!request.getHeader("token").isEmpty() && !request.getHeader("udid").isEmpty());
        assertEquals("挖掘机保养视频", rows.get(0).getTitle());
        assertEquals(1, rows.get(0).getTotal());

        presenter.requestVideoList(2, "V");
        waitFor(() -> failures.size() == 1);
        assertEquals("没有更多了", shown.get(0));
        assertEquals("没有更多了", failures.get(0));

        presenter.requestVideoList(2, "V");
        waitFor(() -> shown.size() == 2);
        assertEquals("数据加载失败", shown.get(1));
        server.shutdown();
    }

    private class View implements VideoListContract.View {
        @Override
        public void onRequestNetworkSuccess(int totalNum, int pageNo, List<? extends VideoListEntity> list) {
            rows.addAll(list);
        }

        @Override
        public void onRequestNetworkFail(String msg) {
            failures.add(msg);
        }

        @Override
        public void showErrorMsg(String msg) {
            shown.add(msg);
        }

        @Override
        public void onFinishFreshLoad() {
        }

        @Override
        public void refreshList() {
        }

        @Override
        public void stateError() {
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }
}
