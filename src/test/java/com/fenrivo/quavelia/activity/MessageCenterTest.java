/*
 * Checks the message centre and the lists it leads to, with each path's answer set through
 * TestApp.serve. The first test reads the centre's counts and latest texts, opens the red-packet
 * message and collects it. The second test lists replies, then system messages, and deletes a
 * picked one. list() and text() read the pull-to-refresh list views and the message text of a row.
 */
package com.fenrivo.quavelia.activity;

import static com.fenrivo.quavelia.TestApp.field;
import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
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
 * The message centre: the unread counts and latest texts of replies, admin and system messages head
 * the red-packet messages, and a packet not yet collected is collected on its page; the lists it
 * opens show the replies to the user and the system messages, where picked ones are deleted.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.activity", "com.fenrivo.quavelia.widget", "com.facebook.soloader"})
public class MessageCenterTest {
    private static final String COLLECT = "/app/appMessage/collectRedPacket";
    private static final String DELETE = "/app/appMessage/delete";
    private final Context context = RuntimeEnvironment.getApplication();

    // The pull-to-refresh widget's inner ListView, where the rows and the listeners live.
    private static ListView list(Activity screen, int id) {
        return ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
    }

    // Builds a fresh row view from the adapter and reads its message text.
    private static String text(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void listsTheCentreAndCollectsARedPacket() throws Exception {
        // An admin message, two unread system messages, no replies, and one red-packet message
        // with id 41; the packet page and the collect each get their own answer.
        TestApp.serve("/app/appMessage/msgCenter", TestApp.ok("{\"systemNum\":2,\"replyNum\":0,\"adminMsg\":\"帖子已加精\","
                + "\"privateMsgList\":[{\"pmid\":1,\"userid\":9,\"username\":\"版主\",\"avatar\":\"\",\"dateline\":1700000000,"
                + "\"message\":\"新年红包\",\"isnew\":1,\"id\":\"41\",\"snatchFlag\":\"0\",\"hasAnget\":\"0\"}]}"),
                "/app/appMessage/redPacket?", TestApp.ok("{\"username\":\"版主\",\"money\":\"8.88\",\"message\":\"新年快乐\"}"),
                COLLECT, TestApp.ok("{\"username\":\"版主\",\"money\":\"8.88\",\"message\":\"已领取\"}"));
        TestApp.signIn();

        Activity centre = Robolectric.buildActivity(NewMessageCenterActivity.class,
                NewMessageCenterActivity.createIntent(context)).setup().get();
        ListView list = list(centre, R.id.msg_pull_refresh_list);
        // The header views come first, and one more row is the red-packet message.
        waitFor(() -> list.getAdapter().getCount() == list.getHeaderViewsCount() + 1);
        assertEquals("2", ((TextView) centre.findViewById(R.id.tv_system_num)).getText().toString());
        assertEquals("帖子已加精", ((TextView) centre.findViewById(R.id.tv_manage_content)).getText().toString());
        // A reply count of 0 hides its badge.
        assertEquals(View.GONE, centre.findViewById(R.id.tv_reply_num).getVisibility());

        // Position 1 is the first row after a single header, the red-packet message.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent opened = shadowOf(centre).getNextStartedActivity();
        assertEquals(RedPacketCollectionActivity.class.getName(), opened.getComponent().getClassName());
        Activity packet = Robolectric.buildActivity(RedPacketCollectionActivity.class, opened).setup().get();
        TextView money = packet.findViewById(R.id.tv_red_packet_money);
        // The packet's details load after the page opens; text in the money view shows that they
        // arrived.
        waitFor(() -> money.getText().length() > 0);
        packet.findViewById(R.id.btn_collect_red_packet).performClick();
        // The collect button hides once collecting has succeeded, so by then the collect request
        // has been sent.
        waitFor(() -> packet.findViewById(R.id.btn_collect_red_packet).getVisibility() == View.GONE);
        // The id sent, 41, is the message's id.
        assertEquals("41", field(COLLECT, "id"));
        assertEquals("7", field(COLLECT, "uid"));
        // The message shown is the one from the collect answer, in place of the packet's 新年快乐.
        assertEquals("已领取", ((TextView) packet.findViewById(R.id.tv_red_packet_message)).getText().toString());
        assertTrue(money.getText().toString().contains("8.88"));
    }

    @Test
    public void listsRepliesAndSystemMessagesAndDeletesThePickedOne() throws Exception {
        TestApp.serve("/app/appMessage/replyMe", TestApp.ok("[{\"rid\":5,\"tid\":9,\"message\":\"斗齿换哪个牌子？\"}]"),
                "/app/appMessage/systemInform", TestApp.ok("[{\"sid\":1,\"message\":\"您的帖子被加精\",\"type\":\"notice\"},"
                + "{\"sid\":2,\"message\":\"论坛维护通知\",\"type\":\"announce\"}]"),
                DELETE, "{\"ret\":0,\"msg\":\"\"}");
        TestApp.signIn();

        ListView replies = list(Robolectric.buildActivity(NewReplyMineActivity.class,
                NewReplyMineActivity.createIntent(context)).setup().get(), R.id.message_pull_refresh_list);
        // The reply list loads after the page opens, so the wait is for its one row.
        waitFor(() -> replies.getAdapter().getCount() == 1);
        assertEquals("斗齿换哪个牌子？", text(replies, 0));

        Activity system = Robolectric.buildActivity(NewSystemMsgActivity.class,
                NewSystemMsgActivity.createIntent(context, NewSystemMsgFrament.SYSTEM_TYPE)).setup().get();
        ListView messages = list(system, R.id.message_pull_refresh_list);
        waitFor(() -> messages.getAdapter().getCount() == 2);
        // The long press starts picking, and the tap then picks row 0, the notice with sid 1.
        messages.getOnItemLongClickListener().onItemLongClick(messages, null, 0, 0);
        messages.performItemClick(null, 0, 0);
        system.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> messages.getAdapter().getCount() == 1);
        assertEquals("7", field(DELETE, "uid"));
        // type and ids come from the picked message: its type and its sid.
        assertEquals("notice", field(DELETE, "type"));
        assertEquals("1", field(DELETE, "ids"));
        // Only the announcement is left.
        assertEquals("论坛维护通知", text(messages, 0));
    }
}
