package com.fenrivo.quavelia.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The message centre as the user page opens it: the unread counts and latest texts of replies,
 * admin and system messages head the list of red-packet messages; a packet not yet collected opens
 * the collection page, where collecting it shows what was received.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.activity", "com.fenrivo.quavelia.widget", "com.facebook.soloader"})
public class MessageCenterTest {

    @Test
    public void listsTheCentreAndCollectsARedPacket() throws Exception {
        TestApp.serve("/app/appMessage/msgCenter", TestApp.ok("{\"systemNum\":2,\"replyNum\":0,\"adminMsg\":\"帖子已加精\","
                + "\"privateMsgList\":[{\"pmid\":1,\"userid\":9,\"username\":\"版主\",\"avatar\":\"\",\"dateline\":1700000000,"
                + "\"message\":\"新年红包\",\"isnew\":1,\"id\":\"41\",\"snatchFlag\":\"0\",\"hasAnget\":\"0\"}]}"),
                "/app/appMessage/redPacket?", TestApp.ok("{\"username\":\"版主\",\"money\":\"8.88\",\"message\":\"新年快乐\"}"),
                "/app/appMessage/collectRedPacket", TestApp.ok("{\"username\":\"版主\",\"money\":\"8.88\",\"message\":\"已领取\"}"));
        TestApp.signIn();
        Context context = RuntimeEnvironment.getApplication();

        NewMessageCenterActivity centre = Robolectric.buildActivity(NewMessageCenterActivity.class,
                NewMessageCenterActivity.createIntent(context)).setup().get();
        final ListView list = ((com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshListView)
                centre.findViewById(R.id.msg_pull_refresh_list)).getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() == list.getHeaderViewsCount() + 1);
        assertEquals("2", ((TextView) centre.findViewById(R.id.tv_system_num)).getText().toString());
        assertEquals("帖子已加精", ((TextView) centre.findViewById(R.id.tv_manage_content)).getText().toString());
        assertEquals(View.GONE, centre.findViewById(R.id.tv_reply_num).getVisibility());

        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent opened = shadowOf(centre).getNextStartedActivity();
        assertEquals(RedPacketCollectionActivity.class.getName(), opened.getComponent().getClassName());

        RedPacketCollectionActivity packet = Robolectric.buildActivity(RedPacketCollectionActivity.class, opened).setup().get();
        final TextView money = packet.findViewById(R.id.tv_red_packet_money);
        waitFor(() -> money.getText().length() > 0);
        packet.findViewById(R.id.btn_collect_red_packet).performClick();
        waitFor(() -> packet.findViewById(R.id.btn_collect_red_packet).getVisibility() == View.GONE);
        assertEquals("41", TestApp.field("/app/appMessage/collectRedPacket", "id"));
        assertEquals("7", TestApp.field("/app/appMessage/collectRedPacket", "uid"));
        assertEquals("已领取", ((TextView) packet.findViewById(R.id.tv_red_packet_message)).getText().toString());
        assertTrue(money.getText().toString().contains("8.88"));
    }
}
