package com.fenrivo.quavelia.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.fenrivo.cehomesdk.api.ApiTask;
import com.fenrivo.cehomesdk.api.IApiTaskCallback;
import com.fenrivo.cehomesdk.api.RequestExecutor;
import com.fenrivo.quavelia.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A request of the old stacks (SignInRequest) sent through the api stack's ApiTask and
 * RequestExecutor: the reply is parsed by the request, and a server error or an unreadable reply
 * reaches the matching callback.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInRequestTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    private final List<String> calls = new ArrayList<>();
    private ApiTask<String> finished;

    @Before
    public void setUp() throws Exception {
        com.fenrivo.cehomesdk.network.RequestExecutor.init(context, new FenriVoServerErrorHandler(context), false);
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void signIn() throws InterruptedException {
        final String base = server.url("/app").toString();
        SignInRequest request = new SignInRequest(42) {
            @Override
            protected String getServerUrl() {
                return base;
            }
        };
        new ApiTask<String>(request, new IApiTaskCallback<ApiTask<String>>() {
            @Override
            public void handleResponse(ApiTask<String> response) {
                calls.add("handleResponse");
                finished = response;
            }

            @Override
            public void taskError(ApiTask<String> task) {
                calls.add("taskError");
                finished = task;
            }

            @Override
            public void serverError(ApiTask<String> task) {
                calls.add("serverError");
                finished = task;
            }
        });
        RequestExecutor.execute(request);
        long end = System.currentTimeMillis() + 10000;
        while (calls.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void postsTheUserAndParsesTheReward() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"msg\":\"\",\"data\":{\"money\":\"5\"}}"));
        signIn();
        RecordedRequest recorded = server.takeRequest();

        assertEquals("POST", recorded.getMethod());
        assertEquals("/app/appPersonalCenter/sign", recorded.getPath());
        assertEquals("uid=42", recorded.getBody().readUtf8());
        assertEquals("[handleResponse]", calls.toString());
        assertEquals("5", finished.getResponse().getData());
    }

    @Test
    public void serverStatusGoesToTaskError() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ret\":3,\"msg\":\"今天已签到\"}"));
        signIn();

        assertEquals("[taskError]", calls.toString());
        assertEquals(3, finished.getResponse().getErrorCode());
        assertEquals("今天已签到", finished.getResponse().getMessage());
        assertNull(finished.getResponse().getData());
    }

    @Test
    public void unreadableReplyGoesToServerErrorWithTheHandlersText() throws Exception {
        server.enqueue(new MockResponse().setBody("<html>busy</html>"));
        signIn();

        assertEquals("[serverError]", calls.toString());
        assertEquals(context.getString(R.string.json_exception), finished.getResponse().getMessage());
    }
}
