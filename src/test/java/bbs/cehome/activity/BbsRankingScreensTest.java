/*
 * Tests the ranking screens against canned replies. serve sets up the praise, share and personal
 * share rankings used by the first three tests, and ranked builds a one-row reply for the forum's
 * ranking lists. Activities are started from intents or buildIntent, and the forum fragment is
 * opened on its rb_bbs tab. Each test polls the view tree by text until the server's names appear.
 * The touch test feeds a drag straight to the SpringView, and the RankActivity tests pass uid 9
 * and check the follow request and a list that starts empty and then loads.
 */
package bbs.cehome.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static com.fenrivo.quavelia.TestApp.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import bbs.cehome.R;
import bbs.cehome.fragment.BbsForumHomeFragment;
import bbs.cehome.fragment.BbsHomeRankingFragment;
import bbs.cehome.fragment.BbsNewRankingPeriodFragment;
import bbs.fenrivo.activity.BbsUserUVRankActivity;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rankings as the app opens them: the praise dialog's "BbsRankListActivity" action opens the
 * like ranking (its second page the weekly share ranking), and the UV ranking fills its podium
 * from the same share ranking and leads to the user's own share ranking; each shows the server's
 * users and the signed-in user's own rank. The forum's 排行 tab opens its month, year and total pages
 * together, and each lists its own ranking. Another user's ranking that opened empty shows the
 * rows a pull-up brings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class BbsRankingScreensTest {

    // Builds one share ranking row; only the rank, uid and name change, and the names are what the
    // tests look for.
    private static String sharer(String rank, String uid, String name) {
        return "{\"ranking\":\"" + rank + "\",\"uid\":\"" + uid + "\",\"userName\":\"" + name
                + "\",\"portrait\":\"\",\"shareCount\":\"9\",\"readCount\":\"120\"}";
    }

    private static void serve() throws Exception {
        // The share ranking lists four users, so ranks 1 to 3 fill the podium and the fourth is
        // expected in the list below it.
        TestApp.serve("getPraiseRanking", "{\"ret\":0,\"msg\":\"\",\"data\":{\"list\":["
                + "{\"ranking\":\"1\",\"praiseCount\":\"30\",\"uid\":\"5\",\"userName\":\"老周\",\"portrait\":\"\"}],"
                + "\"mine\":{\"ranking\":\"3\",\"praiseCount\":\"12\",\"userName\":\"小张\",\"portrait\":\"\"}}}",
                "getShareRanking", "{\"ret\":0,\"msg\":\"\",\"data\":{\"allRanking\":["
                + sharer("1", "11", "老李") + "," + sharer("2", "12", "阿强") + "," + sharer("3", "13", "大刘") + ","
                + sharer("4", "14", "小赵") + "],"
                + "\"myRanking\":{\"readCount\":\"40\",\"shareCount\":\"2\",\"ranking\":\"4\",\"joinStatus\":\"2\"}}}",
                "getMyShareRanking", "{\"ret\":0,\"msg\":\"\",\"data\":{\"ranking\":\"4\",\"trend\":\"1\",\"shareCount\":\"2\","
                + "\"readCount\":\"40\",\"shareGap\":\"1\",\"readGap\":\"15\",\"beat\":\"80\",\"title\":\"\",\"joinStatus\":\"2\","
                + "\"historyList\":[{\"shareDate\":\"第12周\",\"shareCount\":\"3\",\"readCount\":\"60\",\"ranking\":\"6\"}]}}");
    }

    @Test
    public void likeAndShareRankingsShowTheServersUsersAndMine() throws Exception {
        serve();
        TestApp.signIn();
        Context context = RuntimeEnvironment.getApplication();
        // The bare action must resolve through the manifest, which the assertion checks before the
        // activity is built.
        Intent intent = new Intent("BbsRankListActivity");
        assertEquals(BbsRankListActivity.class.getName(),
                context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        BbsRankListActivity activity = Robolectric.buildActivity(BbsRankListActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();

        waitFor(() -> find(root, "老周") != null);
        // The user's own rank is the mine object's ranking, 3, formatted through bbs_my_rank.
        assertNotNull(find(root, context.getString(R.string.bbs_my_rank, "3")));

        ((ViewPager) activity.findViewById(R.id.vp_rank_list)).setCurrentItem(1, false);
        // Page 1 is the weekly share ranking; its load is detected by the first sharer's name, and
        // its request must carry the uid asserted below.
        waitFor(() -> find(root, "老李") != null);
        assertEquals("e7", TestApp.field("getShareRanking", "uid"));
        assertEquals(context.getString(R.string.bbs_uv_rank_current_week),
                ((TextView) activity.findViewById(R.id.tv_type_list)).getText().toString());
    }

    @Test
    public void uvRankingFillsThePodiumAndTheList() throws Exception {
        serve();
        TestApp.signIn();
        Context context = RuntimeEnvironment.getApplication();
        BbsUserUVRankActivity activity = Robolectric.buildActivity(BbsUserUVRankActivity.class,
                BbsUserUVRankActivity.buildIntent(context)).setup().get();
        View root = activity.getWindow().getDecorView();

        waitFor(() -> find(root, "小赵") != null);
        // Ranks 1 and 3 of allRanking fill the first and third podium slots.
        assertEquals("老李", ((TextView) activity.findViewById(R.id.bbs_rank_name_first)).getText().toString());
        assertEquals("大刘", ((TextView) activity.findViewById(R.id.bbs_rank_name_third)).getText().toString());
        assertNotNull(find(activity.findViewById(R.id.fl_stub), "小赵"));
        // This name appears in no reply, so it is expected to come from the user that
        // TestApp.signIn set up.
        assertEquals("挖机老王", ((TextView) activity.findViewById(R.id.bbs_my_name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bbs_jump_myrank).getVisibility());

        // "我的排名" opens the user's own share ranking with its weekly history
        activity.findViewById(R.id.bbs_jump_myrank).performClick();
        // next is used to get the activity the tap started, so the test can go on into it.
        BbsMyShareRankingActivity myRank = TestApp.next(activity, BbsMyShareRankingActivity.class);
        View myRoot = myRank.getWindow().getDecorView();
        waitFor(() -> find(myRoot, "第12周") != null);
        // The readGap of 15 from the reply is shown through bbs_read_gap.
        assertEquals(context.getString(R.string.bbs_read_gap, "15"),
                ((TextView) myRank.findViewById(R.id.bbs_my_rank_read_gap)).getText().toString());
        assertEquals("e7", TestApp.field("getMyShareRanking", "uid"));
    }

    @Test
    public void uvRankingPulledDownThenBackUpPastTheStartStaysPut() throws Exception {
        serve();
        TestApp.signIn();
        BbsUserUVRankActivity activity = Robolectric.buildActivity(BbsUserUVRankActivity.class,
                BbsUserUVRankActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().visible().get();
        waitFor(() -> find(activity.getWindow().getDecorView(), "小赵") != null);
        SpringView spring = activity.findViewById(bbs.fenrivo.R.id.bbs_spring_view);

        // the screen pulls only from the top: the finger goes down, then back up above its start
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 400},
                {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 100},
                {MotionEvent.ACTION_UP, 100}}) {
            long now = SystemClock.uptimeMillis();
            // Each event is at x 100 with the y from the table: down at 300, moves to 400 and 500,
            // back to 300 and then to 100, above the start, and up there.
            MotionEvent event = MotionEvent.obtain(now, now, move[0], 100, move[1], 0);
            spring.dispatchTouchEvent(event);
            event.recycle();
        }
        // A scroll of 0 means the upward move past the start did not pull the view the other way.
        assertEquals(0, spring.getScrollY());
    }

    private static String ranked(String name) {
        // A one-row reply with total 1; only the username varies, so the lists built from it can
        // be told apart.
        return TestApp.ok("{\"total\":1,\"list\":[{\"uid\":\"5\",\"username\":\"" + name
                + "\",\"avatar\":\"\",\"thread\":\"4\",\"score\":\"40\",\"follow\":\"0\",\"rank\":\"1\",\"upDown\":\"0\"}]}");
    }

    @Test
    public void theForumsMonthYearAndTotalPagesEachListTheirRanking() throws Exception {
        // Each period path answers with a different name, and the my-rank reply has an empty rank,
        // so the pages differ only in the names they list.
        TestApp.serve("/rankingList/my/month/all", TestApp.ok("[]"),
                "/rankingList/my/", TestApp.ok("{\"uid\":\"7\",\"username\":\"挖机老王\",\"rank\":\"\",\"score\":\"0\"}"),
                "/rankingList/month/all", ranked("月榜老李"), "/rankingList/year/all", ranked("年榜阿强"),
                "/rankingList/total/all", ranked("总榜大刘"));
        TestApp.signIn();
        BbsForumHomeFragment forum = TestApp.open(BbsForumHomeFragment.class, R.id.rb_bbs);
        ((ViewPager) forum.getView().findViewById(R.id.view_pager)).setCurrentItem(3);
        // The child pages are waited for, since they need not exist as soon as the tab is
        // selected.
        waitFor(() -> !ranking(forum).getChildFragmentManager().getFragments().isEmpty());
        Map<String, View> pages = new HashMap<>();
        for (Fragment page : ranking(forum).getChildFragmentManager().getFragments()) {
            if (page instanceof BbsNewRankingPeriodFragment) {
                // periodTag indexes the expected names: 0 month, 1 year, 2 total. An index outside
                // 0 to 2 throws here.
                pages.put(new String[]{"月榜老李", "年榜阿强", "总榜大刘"}[page.getArguments().getInt("periodTag")], page.getView());
            }
        }
        // Three entries also show that no two pages share a periodTag, since equal keys would
        // collapse in the map.
        assertEquals(3, pages.size());
        for (Map.Entry<String, View> page : pages.entrySet()) {
            // Each name is searched for only within its own page's view, so a name shown on the
            // wrong page keeps the wait from passing.
            waitFor(() -> find(page.getValue(), page.getKey()) != null);
        }
    }

    @Test
    public void followOnAnotherUsersRankingFollowsTheTappedRow() throws Exception {
        TestApp.serve("/rankingList/total/other", ranked("老周"), "/user/follow", TestApp.ok("{}"));
        TestApp.signIn();
        Context context = RuntimeEnvironment.getApplication();
        RankActivity activity = Robolectric.buildActivity(RankActivity.class,
                new Intent(context, RankActivity.class).putExtra("uid", "9").putExtra("province", "")).setup().get();
        View root = activity.getWindow().getDecorView();

        waitFor(() -> find(root, "老周") != null);
        ((View) find(root, "老周").getParent()).findViewById(R.id.ivAddToWatch).performClick();
        // The follow button is found within the row holding the name, so it is that row's user
        // being followed; the wait lasts until the request is recorded.
        waitFor(() -> TestApp.request("/user/follow") != null);
        // bUid is the tapped row's uid 5 from the ranked reply, and type "add" is a follow.
        assertEquals("5", TestApp.field("/user/follow", "bUid"));
        assertEquals("add", TestApp.field("/user/follow", "type"));
    }

    @Test
    public void aPageLoadedByPullingUpOnAnEmptyRankingShowsItsRows() throws Exception {
        TestApp.serve("/rankingList/total/other", TestApp.ok("{\"total\":0,\"list\":[]}"));
        TestApp.signIn();
        Context context = RuntimeEnvironment.getApplication();
        RankActivity activity = Robolectric.buildActivity(RankActivity.class,
                new Intent(context, RankActivity.class).putExtra("uid", "9").putExtra("province", "")).setup().get();
        View list = activity.findViewById(R.id.bbs_recycle_view);
        // The request count confirms the empty reply arrived, and the list is hidden while it has
        // no rows.
        waitFor(() -> TestApp.count("/rankingList/total/other") > 0 && list.getVisibility() == View.GONE);

        // The path is served again with one row for the load that follows.
        TestApp.serve("/rankingList/total/other", ranked("老周"));
        ((SpringView) activity.findViewById(R.id.bbs_spring_view)).getListener().onLoadmore();
        waitFor(() -> TestApp.count("/rankingList/total/other") > 0);
        // The list must become visible again as well as hold the row.
        waitFor(() -> list.getVisibility() == View.VISIBLE && find(list, "老周") != null);
    }

    private static BbsHomeRankingFragment ranking(BbsForumHomeFragment forum) {
        // Searches only the forum fragment's direct children, and fails the test if no ranking
        // fragment is among them.
        for (Fragment f : forum.getChildFragmentManager().getFragments()) {
            if (f instanceof BbsHomeRankingFragment) {
                return (BbsHomeRankingFragment) f;
            }
        }
        throw new AssertionError("no ranking tab");
    }
}
