package com.fenrivo.quavelia.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshListView;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.quavelia.fragment.NewSystemMsgFrament;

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
// The sandbox of the tests that serve() (TestApp): the forum's host is read once in it.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class MessageListsTest {
    private static final String DELETE = "/app/appMessage/delete";

    @Test
    public void listsRepliesAndSystemMessagesAndDeletesThePickedOne() throws Exception {
        TestApp.serve("/app/appMessage/replyMe", "{\"ret\":0,\"msg\":\"\",\"data\":[{\"rid\":5,\"tid\":9,\"authorid\":21,"
                + "\"author\":\"挖机张\",\"message\":\"斗齿换哪个牌子？\",\"quote\":{\"uid\":7,\"username\":\"老王\","
                + "\"message\":\"今天换了斗齿\"},\"dateline\":1700000000}]}",
                "/app/appMessage/systemInform", "{\"ret\":0,\"msg\":\"\",\"data\":["
                + "{\"sid\":1,\"message\":\"您的帖子被加精\",\"type\":\"notice\",\"new\":1,\"dateline\":1700000000},"
                + "{\"sid\":2,\"message\":\"论坛维护通知\",\"type\":\"announce\",\"new\":0,\"dateline\":1700000100}]}",
                DELETE, "{\"ret\":0,\"msg\":\"\"}");
        TestApp.signIn();
        Context context = RuntimeEnvironment.getApplication();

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
        assertEquals(1, TestApp.count(DELETE));
        assertEquals("7", TestApp.field(DELETE, "uid"));
        assertEquals("notice", TestApp.field(DELETE, "type"));
        assertEquals("1", TestApp.field(DELETE, "ids"));
        TextView left = systemList.getAdapter().getView(0, null, systemList).findViewById(R.id.tv_message);
        assertEquals("论坛维护通知", left.getText().toString());
    }

    private static ListView list(android.app.Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((PullToRefreshListView) activity.findViewById(R.id.message_pull_refresh_list)).getRefreshableView();
    }
}
