package com.fenrivo.quavelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivo.URLConstants;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshListView;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.api.FenriVoServerErrorHandler;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.fragment.NewSystemMsgFrament;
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

/**
 * The message centre's lists as the centre opens them: the replies to the user, and the system
 * messages, where a long press starts selecting and the picked messages are deleted on the server
 * and from the list.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.api", "com.facebook.soloader"})
public class MessageListsTest {

    @Test
    public void listsRepliesAndSystemMessagesAndDeletesThePickedOne() throws Exception {
        final List<String> deletes = new CopyOnWriteArrayList<>();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/app/appMessage/replyMe")) {
                    return new MockResponse().setBody("{\"ret\":0,\"msg\":\"\",\"data\":[{\"rid\":5,\"tid\":9,\"authorid\":21,"
                            + "\"author\":\"挖机张\",\"message\":\"斗齿换哪个牌子？\",\"quote\":{\"uid\":7,\"username\":\"老王\","
                            + "\"message\":\"今天换了斗齿\"},\"dateline\":1700000000}]}");
                }
                if (path.startsWith("/app/appMessage/systemInform")) {
                    return new MockResponse().setBody("{\"ret\":0,\"msg\":\"\",\"data\":["
                            + "{\"sid\":1,\"message\":\"您的帖子被加精\",\"type\":\"notice\",\"new\":1,\"dateline\":1700000000},"
                            + "{\"sid\":2,\"message\":\"论坛维护通知\",\"type\":\"announce\",\"new\":0,\"dateline\":1700000100}]}");
                }
                if (path.equals("/app/appMessage/delete")) {
                    try {
                        deletes.add(URLDecoder.decode(request.getBody().readUtf8(), "UTF-8"));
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
        BbsGlobal.getInstance().saveLastUser(user);

        NewReplyMineActivity replies = Robolectric.buildActivity(NewReplyMineActivity.class,
                NewReplyMineActivity.createIntent(context)).setup().get();
        final ListView replyList = list(replies);
        waitFor(() -> replyList.getAdapter().getCount() == 1);
        TextView replyText = replyList.getAdapter().getView(0, null, replyList).findViewById(R.id.tv_message);
        assertEquals("斗齿换哪个牌子？", replyText.getText().toString());

        NewSystemMsgActivity system = Robolectric.buildActivity(NewSystemMsgActivity.class,
                NewSystemMsgActivity.createIntent(context, NewSystemMsgFrament.SYSTEM_TYPE)).setup().get();
        final ListView systemList = list(system);
        waitFor(() -> systemList.getAdapter().getCount() == 2);
        systemList.getOnItemLongClickListener().onItemLongClick(systemList, null, 0, 0);
        systemList.performItemClick(null, 0, 0);
        system.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> systemList.getAdapter().getCount() == 1);
        assertEquals(1, deletes.size());
        assertTrue(deletes.get(0), deletes.get(0).contains("uid=7") && deletes.get(0).contains("type=notice")
                && deletes.get(0).contains("ids=1"));
        TextView left = systemList.getAdapter().getView(0, null, systemList).findViewById(R.id.tv_message);
        assertEquals("论坛维护通知", left.getText().toString());
        server.shutdown();
    }

    private static ListView list(android.app.Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((PullToRefreshListView) activity.findViewById(R.id.message_pull_refresh_list)).getRefreshableView();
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
