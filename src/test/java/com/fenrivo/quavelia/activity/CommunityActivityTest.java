package com.fenrivo.quavelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivo.URLConstants;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshJazzyListView;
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

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A community post sent and listed: the circle lists the posts the server holds; the send button
 * opens the post screen, whose text goes to the server; back on the circle, the list is loaded
 * again and shows the new post first.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.model", "com.facebook.soloader"})
public class CommunityActivityTest {

    @Test
    public void sendsAPostAndListsIt() throws Exception {
        final List<String> posts = new CopyOnWriteArrayList<>();
        posts.add("新到一台二手挖机");
        final List<String> sent = new CopyOnWriteArrayList<>();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                try {
                    if (path.startsWith("/app/appCommunity/list")) {
                        StringBuilder list = new StringBuilder();
                        for (int i = posts.size() - 1; i >= 0; i--) {
                            JSONObject post = new JSONObject().put("cid", i + 1).put("authorid", 7)
                                    .put("author", "老王").put("content", posts.get(i)).put("dateline", 1700000000 + i);
                            list.append(list.length() == 0 ? "" : ",").append(post);
                        }
                        return new MockResponse().setBody("{\"ret\":0,\"msg\":\"\",\"data\":{\"user\":{\"uid\":7},"
                                + "\"message\":0,\"communityList\":[" + list + "]}}");
                    }
                    if (path.equals("/app/appCommunity/send")) {
                        String form = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
                        sent.add(form);
                        posts.add(form.substring(form.indexOf("content=") + "content=".length(), form.indexOf("&type=")));
                        return new MockResponse().setBody("{\"ret\":0,\"msg\":\"\"}");
                    }
                } catch (Exception e) {
                    throw new AssertionError(e);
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
        BbsGlobal.getInstance().saveLastUser(user);

        CommunityActivity circle = Robolectric.buildActivity(CommunityActivity.class,
                CommunityActivity.createIntent(context)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        final ListView list = ((PullToRefreshJazzyListView) circle.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        waitFor(() -> posts(list).getCount() == 1);

        circle.findViewById(R.id.fab_send_community).performClick();
        Intent sendIntent = shadowOf(circle).getNextStartedActivity();
        assertEquals(SendCommunityActivity.class.getName(), sendIntent.getComponent().getClassName());
        SendCommunityActivity send = Robolectric.buildActivity(SendCommunityActivity.class, sendIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) send.findViewById(R.id.et_content)).setText("今天去工地，机器很给力");
        send.findViewById(R.id.title_bar_right_btn).performClick();
        waitFor(send::isFinishing);
        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).startsWith("uid=7&content=今天去工地，机器很给力&"));
        assertEquals(context.getString(R.string.send_community_success), ShadowToast.getTextOfLatestToast());

        shadowOf(circle).receiveResult(sendIntent, Activity.RESULT_OK, null);
        waitFor(() -> posts(list).getCount() == 2);
        TextView first = posts(list).getView(0, null, list).findViewById(R.id.tv_content);
        assertEquals("今天去工地，机器很给力", first.getText().toString());
        server.shutdown();
    }

    private static ListAdapter posts(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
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
