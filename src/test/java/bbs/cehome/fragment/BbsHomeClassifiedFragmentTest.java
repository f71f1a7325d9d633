/*
 * Tests the classified list inside the forum tab against served answers for the topic list, the
 * thread list and the category boards. Two serve helpers build a topic list of a given size.
 * classifiedList opens the forum tab and returns the view of the first classified fragment that
 * has one. The tests check three things: the topic row shows for four topics and is gone for
 * three; scrolling to the end asks for page 2 and adds just its one thread; and an empty board
 * list brings no failure toast.
 */
package bbs.cehome.fragment;

import static com.fenrivo.quavelia.TestApp.shows;
import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;

import com.fenrivo.quavelia.TestApp;
import com.fenrivo.quavelia.ShadowSoLoader;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The forum tab's classified list: the threads the forum gives, and above them the topic row,
 * shown only when the topic list holds exactly four topics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class BbsHomeClassifiedFragmentTest {

    private static void serve(int topics) throws Exception {
        // The default board answer has ret 1 with msg "unknown" rather than a success, so in tests
        // using this overload only the topics and threads are checked.
        serve(topics, "/newForum/getCategoryForum", "{\"ret\":1,\"msg\":\"unknown\"}");
    }

    private static void serve(int topics, String blocksPath, String blocks) throws Exception {
        StringBuilder data = new StringBuilder();
        // The loop builds topics 话题1 to 话题N, each with id equal to its number; for example, topics
        // 3 gives three objects with ids 1, 2 and 3. With topics 0 the data array is empty.
        for (int i = 1; i <= topics; i++) {
            data.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"name\":\"话题").append(i)
                    .append("\",\"threadCount\":\"12\",\"viewsCount\":\"300\"}");
        }
        // The thread list answer holds one thread, "斗齿怎么换", which is the text the tests wait for.
        TestApp.serve(blocksPath, blocks, "/newForum/getThreadList", "{\"ret\":0,\"msg\":\"\",\"data\":{\"total\":\"1\",\"list\":[{\"tid\":\"5\","
                + "\"subject\":\"斗齿怎么换\",\"summary\":\"\",\"datelineStr\":\"刚刚\",\"views\":\"3\",\"replies\":\"1\","
                + "\"praise\":\"0\",\"isPraise\":\"0\",\"share\":\"0\",\"uid\":\"7\",\"username\":\"老王\",\"avatar\":\"\","
                + "\"threadUrl\":\"https://forum.example/t/5\",\"davColor\":\"\",\"davImg\":\"\",\"davName\":\"\","
                + "\"stamp\":\"\"}]}}",
                "/huati/index/list", "{\"ret\":0,\"msg\":\"\",\"data\":[" + data + "]}");
    }

    private View classifiedList() throws Exception {
        BbsForumHomeFragment forum = TestApp.open(BbsForumHomeFragment.class, R.id.rb_bbs);
        // Child fragments whose view is still null are skipped, so only a created classified list
        // is returned.
        for (Fragment f : forum.getChildFragmentManager().getFragments()) {
            if (f instanceof BbsHomeClassifiedFragment && f.getView() != null) {
                return f.getView();
            }
        }
        // Throwing here makes a missing list fail at the open step instead of as a null later.
        throw new AssertionError("no classified list");
    }

    @Test
    public void listsTheThreadsUnderFourTopicsAndHidesTheRowForThree() throws Exception {
        serve(4);
        final View list = classifiedList();
        waitFor(() -> shows(list, "斗齿怎么换") && list.findViewById(R.id.llTopicItem) != null);
        assertEquals(View.VISIBLE, list.findViewById(R.id.llTopicItem).getVisibility());
        // With four topics, the fourth slot shows the fourth name, so all four slots are bound.
        assertEquals("话题4", ((TextView) list.findViewById(R.id.tvTopic4)).getText().toString());

        // on a new screen: a refresh of this one may be drawn with a topic answer of its loads before
        serve(3);
        // The second open happens after serve(3), so the fresh screen gets the three-topic answer
        // and its row must end GONE.
        final View three = classifiedList();
        waitFor(() -> shows(three, "斗齿怎么换") && three.findViewById(R.id.llTopicItem) != null
                && three.findViewById(R.id.llTopicItem).getVisibility() == View.GONE);
    }

    // Builds one thread's JSON, with subject and URL taken from the same number; for example,
    // thread(21) has subject "帖子21".
    private static String thread(int tid) {
        return "{\"tid\":\"" + tid + "\",\"subject\":\"帖子" + tid + "\",\"summary\":\"\",\"datelineStr\":\"刚刚\","
                + "\"views\":\"3\",\"replies\":\"1\",\"praise\":\"0\",\"isPraise\":\"0\",\"share\":\"0\",\"uid\":\"7\","
                + "\"username\":\"老王\",\"avatar\":\"\",\"threadUrl\":\"https://forum.example/t/" + tid + "\","
                + "\"davColor\":\"\",\"davImg\":\"\",\"davName\":\"\",\"stamp\":\"\"}";
    }

    // Returns the page field of the thread-list request, or null if reading it throws, as it can
    // before any such request has been recorded.
    private static String page() {
        try {
            return TestApp.field("/newForum/getThreadList", "page");
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void loadingTheNextPageAddsItsThreadAndNoSecondTopicRow() throws Exception {
        StringBuilder topics = new StringBuilder();
        StringBuilder first = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            // Only i from 1 to 4 add a topic, so the topic list holds exactly four. All twenty
            // values of i add a thread to the first page.
            topics.append(i > 4 ? "" : (i > 1 ? "," : "") + "{\"id\":\"" + i + "\",\"name\":\"话题" + i
                    + "\",\"threadCount\":\"12\",\"viewsCount\":\"300\"}");
            first.append(i > 1 ? "," : "").append(thread(i));
        }
        // Each answer is chosen by the request's form text: the topic list, then the thread list,
        // and null for anything else.
        TestApp.serve(request -> {
            String form = TestApp.form(request);
            if (form.contains("/huati/index/list")) {
                return "{\"ret\":0,\"msg\":\"\",\"data\":[" + topics + "]}";
            }
            if (form.contains("/newForum/getThreadList")) {
                // Total is 21 with 20 rows on page 1, which leaves one row for page 2. The regex
                // needs page=2 to be followed by & or the end, so page=20 does not match.
                return "{\"ret\":0,\"msg\":\"\",\"data\":{\"total\":\"21\",\"list\":["
                        + (form.matches("(?s).*[?&]page=2(&.*)?") ? thread(21) : first) + "]}}";
            }
            return null;
        });
        final View list = classifiedList();
        waitFor(() -> shows(list, "帖子1") && list.findViewById(R.id.llTopicItem) != null);
        // the screen loads its first page twice as it opens: both answered before scrolling
        for (int i = 0; i < 100; i++) {
            // Each of the 100 turns runs 20 ms of main-looper time plus a 10 ms real sleep, so
            // answers from other threads can arrive and be drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        RecyclerView rows = TestApp.first(list, RecyclerView.class);
        // This count, taken after the first page has settled, is the baseline for the growth after
        // scrolling.
        int shown = rows.getAdapter().getItemCount();

        // A scroll far past the end reaches the last row, which the test expects to start the
        // next-page load.
        rows.scrollBy(0, 100000);
        // page() turning to "2" shows that the page-2 request went out, and a larger count shows
        // that its rows were added.
        waitFor(() -> "2".equals(page()) && rows.getAdapter().getItemCount() > shown);
        // A further 500 ms gives any extra rows, such as a repeated topic row, time to appear
        // before the exact count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // the one thread of page 2, and the topic row still once
        assertEquals(shown + 1, rows.getAdapter().getItemCount());
    }

    @Test
    public void listsTheThreadsOfACategoryThatHasNoBoards() throws Exception {
        // ok("[]") is a successful board answer that holds no boards.
        serve(4, "/newForum/getCategoryForum", TestApp.ok("[]"));
        final View list = classifiedList();
        // The test waits both for the board request to be made and for the threads to be shown.
        waitFor(() -> TestApp.count("/newForum/getCategoryForum") > 0 && shows(list, "斗齿怎么换"));
        // an empty board list is an answer, not a failure
        long handled = System.currentTimeMillis() + 1000;
        // One more second of real time lets a late failure toast appear before the toasts are
        // scanned.
        waitFor(() -> System.currentTimeMillis() > handled);
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Only toasts with a view are checked, and any one showing the board-list failure
            // message fails the test.
            assertFalse(toast.getView() != null && shows(toast.getView(), "获取版块列表失败，请稍侯再试"));
        }
    }
}
