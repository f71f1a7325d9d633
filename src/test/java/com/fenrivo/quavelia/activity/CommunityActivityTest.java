/*
 * Sends a community post and checks that it is listed, with the circle's answers set per path
 * through TestApp.serve. list() builds the circle's answer. The first test serves one post, sends
 * a second through SendCommunityActivity, then serves both and hands the circle an OK result so
 * that it loads again. posts() unwraps a HeaderViewListAdapter, so row counts and positions refer
 * to posts only.
 */
package com.fenrivo.quavelia.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshJazzyListView;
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
 * A community post sent and listed: the circle lists the posts the server holds; the send button
 * opens the post screen, whose text goes to the server; back on the circle, the list is loaded
 * again and shows the new post first.
 */
@RunWith(RobolectricTestRunner.class)
// The sandbox of the tests that serve() (TestApp): the forum's host is read once in it.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class CommunityActivityTest {

    // The circle's list path, served again whenever the posts the circle should see change.
    private static final String LIST = "/app/appCommunity/list";
    private static final String SEND = "/app/appCommunity/send";

    /** The circle's list answer: the posts given, newest first. */
    private static String list(String... posts) {
        // Walks the posts backwards so the last one given comes first; each cid is its 1-based
        // position, so list("a", "b") gives cid 2 "b", then cid 1 "a".
        StringBuilder list = new StringBuilder();
        for (int i = posts.length - 1; i >= 0; i--) {
            // A comma goes before every post except the first one appended.
            list.append(list.length() == 0 ? "" : ",").append("{\"cid\":").append(i + 1)
                    .append(",\"content\":\"").append(posts[i]).append("\"}");
        }
        // The posts sit in communityList beside a user with uid 7.
        return TestApp.ok("{\"user\":{\"uid\":7},\"communityList\":[" + list + "]}");
    }

    @Test
    public void sendsAPostAndListsIt() throws Exception {
        // The send answer is a bare ret 0, not wrapped by ok().
        TestApp.serve(LIST, list("新到一台二手挖机"), SEND, "{\"ret\":0,\"msg\":\"\"}");
        TestApp.signIn();
        Context context = RuntimeEnvironment.getApplication();

        CommunityActivity circle = Robolectric.buildActivity(CommunityActivity.class,
                CommunityActivity.createIntent(context)).setup().get();
        final ListView list = ((PullToRefreshJazzyListView) circle.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        waitFor(() -> posts(list).getCount() == 1);

        circle.findViewById(R.id.fab_send_community).performClick();
        // The send button only starts the post screen; the test builds that screen itself from the
        // captured intent.
        Intent sendIntent = shadowOf(circle).getNextStartedActivity();
        assertEquals(SendCommunityActivity.class.getName(), sendIntent.getComponent().getClassName());
        SendCommunityActivity send = Robolectric.buildActivity(SendCommunityActivity.class, sendIntent).setup().get();
        ((EditText) send.findViewById(R.id.et_content)).setText("今天去工地，机器很给力");
        send.findViewById(R.id.title_bar_right_btn).performClick();
        // The post screen finishes once its send has succeeded.
        waitFor(send::isFinishing);
        assertEquals("7", TestApp.field(SEND, "uid"));
        assertEquals("今天去工地，机器很给力", TestApp.field(SEND, "content"));
        assertEquals(context.getString(R.string.send_community_success), ShadowToast.getTextOfLatestToast());

        // The list is served again before the result arrives, so the reload it starts sees both
        // posts.
        TestApp.serve(LIST, list("新到一台二手挖机", "今天去工地，机器很给力"));
        // An OK result from the post screen makes the circle load its list again.
        shadowOf(circle).receiveResult(sendIntent, Activity.RESULT_OK, null);
        waitFor(() -> posts(list).getCount() == 2);
        // Row 0 is the newest post.
        TextView first = posts(list).getView(0, null, list).findViewById(R.id.tv_content);
        assertEquals("今天去工地，机器很给力", first.getText().toString());
    }

    @Test
    public void tappingTheHeaderRowOpensNoPost() throws Exception {
        TestApp.serve(LIST, list("新到一台二手挖机"));
        CommunityActivity circle = Robolectric.buildActivity(CommunityActivity.class,
                CommunityActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        final ListView list = ((PullToRefreshJazzyListView) circle.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        waitFor(() -> posts(list).getCount() == 1);
        // Position 0 of the list view is the header row, not a post, so no screen should start.
        list.performItemClick(null, 0, 0);
        assertNull(shadowOf(circle).getNextStartedActivity());
    }

    private static ListAdapter posts(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // Without a header, the adapter is returned as it is.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }
}
