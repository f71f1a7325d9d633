package com.fenrivo.quavelia.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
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

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshWebView;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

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
// The sandbox of the tests that serve() (TestApp): the forum's host is read once in it.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class ThreadDetailAndReplyTest {
    private static final String THREAD = "/app/appThread/threadWeb";
    private static final String REPLY = "/app/appThread/reply";

    @Test
    public void showsTheThreadAndSendsAReply() throws Exception {
        final String threadUrl = TestApp.serve().url("/thread.html").toString() + "?tid=9";
        TestApp.serve(THREAD, TestApp.ok("{\"threadUrl\":\"" + threadUrl + "\",\"totalPage\":2}"), REPLY, TestApp.ok("{\"pid\":31}"));
        TestApp.signIn();
        Context context = RuntimeEnvironment.getApplication();

        NewThreadDetailActivity thread = Robolectric.buildActivity(NewThreadDetailActivity.class,
                NewThreadDetailActivity.createIntentWithAuthor(context, 9, 21, "挖机张")).setup().get();
        final WebView webView = ((PullToRefreshWebView) thread.findViewById(R.id.pull_refresh_webview)).getRefreshableView();
        waitFor(() -> (threadUrl + "&page=1#floor0").equals(shadowOf(webView).getLastLoadedUrl()));
        assertEquals("9", TestApp.field(THREAD, "tid"));
        assertEquals("7", TestApp.field(THREAD, "uid"));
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
        assertEquals("9", TestApp.field(REPLY, "tid"));
        assertEquals("7", TestApp.field(REPLY, "uid"));
        assertEquals("0", TestApp.field(REPLY, "repquote"));
        assertEquals("选耐磨的，别贪便宜", Html.fromHtml(TestApp.field(REPLY, "message")).toString().trim());
        assertEquals(context.getString(R.string.reply_success), ShadowToast.getTextOfLatestToast());

        shadowOf(thread).receiveResult(replyIntent, shadowOf(reply).getResultCode(), null);
        waitFor(() -> TestApp.count(THREAD) == 2);
    }
}
