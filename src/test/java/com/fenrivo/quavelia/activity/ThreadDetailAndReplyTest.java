package com.fenrivo.quavelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenrivo.URLConstants;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshWebView;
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
import org.robolectric.shadows.ShadowToast;

/**
 * A thread with its replies, and a reply sent: the detail page asks for the thread, loads its
 * first page of floors and shows the page count; the reply button opens the reply screen, whose
 * text goes to the server for this thread; back on the thread, the page is fetched again.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.widget", "com.facebook.soloader"})
public class ThreadDetailAndReplyTest {

    @Test
    public void showsTheThreadAndSendsAReply() throws Exception {
        final List<String> threadRequests = new CopyOnWriteArrayList<>();
        final List<String> replies = new CopyOnWriteArrayList<>();
        MockWebServer server = new MockWebServer();
        // Asking for a URL starts the server.
        final String threadUrl = server.url("/thread.html").toString() + "?tid=9";
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/app/appThread/threadWeb")) {
                    threadRequests.add(path);
                    return new MockResponse().setBody("{\"ret\":0,\"msg\":\"\",\"data\":{\"title\":\"斗齿怎么选\","
                            + "\"threadUrl\":\"" + threadUrl + "\",\"threadUrlAuthor\":\"" + threadUrl + "&author=1\","
                            + "\"totalPage\":2,\"totalPageAuthor\":1,\"favor\":0}}");
                }
                if (path.equals("/app/appThread/reply")) {
                    try {
                        replies.add(URLDecoder.decode(request.getBody().readUtf8(), "UTF-8"));
                    } catch (java.io.UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                    return new MockResponse().setBody("{\"ret\":0,\"msg\":\"\",\"data\":{\"pid\":31}}");
                }
                return new MockResponse().setBody("<html><body>floors</body></html>");
            }
        });
        Field host = URLConstants.class.getDeclaredField("SOLAR_HOST");
        host.setAccessible(true);
        host.set(URLConstants.INSTANCE, server.url("/").toString());
        Context context = RuntimeEnvironment.getApplication();
        com.fenrivo.cehomesdk.network.RequestExecutor.init(context, new FenriVoServerErrorHandler(context), false);
        UserEntity user = new UserEntity();
        user.setUserId(7);
        user.setUserName("老王");
        BbsGlobal.getInstance().saveLastUser(user);

        NewThreadDetailActivity thread = Robolectric.buildActivity(NewThreadDetailActivity.class,
                NewThreadDetailActivity.createIntentWithAuthor(context, 9, 21, "挖机张")).setup().get();
        final WebView webView = ((PullToRefreshWebView) thread.findViewById(R.id.pull_refresh_webview)).getRefreshableView();
        waitFor(() -> (threadUrl + "&page=1#floor0").equals(shadowOf(webView).getLastLoadedUrl()));
        assertTrue(threadRequests.get(0), threadRequests.get(0).contains("tid=9") && threadRequests.get(0).contains("uid=7"));
        assertEquals("1/2", ((Button) thread.findViewById(R.id.tv_page_num)).getText().toString());

        thread.findViewById(R.id.tv_reply).performClick();
        Intent replyIntent = shadowOf(thread).getNextStartedActivity();
        assertEquals(ReplyActivity.class.getName(), replyIntent.getComponent().getClassName());
        ReplyActivity reply = Robolectric.buildActivity(ReplyActivity.class, replyIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout inputs = reply.findViewById(R.id.ll_input_layout);
        ((EditText) inputs.getChildAt(0).findViewById(R.id.tv_content)).setText("选耐磨的，别贪便宜");
        reply.findViewById(R.id.title_bar_right_btn).performClick();
        waitFor(reply::isFinishing);
        assertEquals(1, replies.size());
        String form = replies.get(0);
        assertTrue(form, form.startsWith("tid=9&uid=7&message=") && form.endsWith("&repquote=0"));
        String message = form.substring("tid=9&uid=7&message=".length(), form.length() - "&repquote=0".length());
        assertEquals("选耐磨的，别贪便宜", Html.fromHtml(message).toString().trim());
        assertEquals(context.getString(R.string.reply_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(reply).getResultCode());

        shadowOf(thread).receiveResult(replyIntent, Activity.RESULT_OK, null);
        waitFor(() -> threadRequests.size() == 2);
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
