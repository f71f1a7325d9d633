/*
 * Tests the video list, player and post screens against endpoints served by TestApp. The list
 * tests build the list activity, find the hot list fragment inside the child managers of the
 * top-level fragments, and tap or look up rows by the text of their user names. The player test
 * follows the activity started by a tap and advances the main looper so its pages are laid out. It
 * then checks the page position, the guide view and the comment sheet. The post tests read
 * rejections through lastToast or wait until a loaded thread fills the form.
 */
package bbs.cehome.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.widget.comentdialog.BbsVideoCommentDialog;
import bbs.fenrivo.fragment.BbsRecommendVideoListFragment;

import com.google.android.material.tabs.TabLayout;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The forum's short videos: the list screen (which the home stream's video row and the home tools
 * open) lists the hot videos the server gives, and a tapped one opens the player on that video,
 * paging through the list, opening the video's comment sheet from its reply box, and showing the
 * new-user guide on the first entry only; the post screen's checks before publishing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class BbsVideoScreensTest {

    /** A video as the list's request gives it (its parser wants every key). */
    private static String video(String tid, String user) {
        // Written with single quotes, which are swapped for double quotes at the end, so no value
        // may itself contain a single quote. The tid feeds the title, uid and euid, so each video
        // differs; for example, tid 2 gives the title 视频2, uid u2 and euid e2.
        return ("{'tid':'" + tid + "','username':'" + user + "','title':'视频" + tid + "','uid':'u" + tid + "','euid':'e" + tid
                + "','width':'9','height':'16','praise':'3','replies':'1','share':'0','views':'8','duration':'65','videoId':'',"
                + "'videoImg':'','videoUrl':'','avatar':'','threadUrl':'','isPraise':'0','isFavor':'0','follow':'0','downloadUrl':''}")
                .replace('\'', '"');
    }

    @Test
    public void listsTheHotVideosAndPlaysTheTappedOneGuidingOnce() throws Exception {
        // Three videos in this order, so the second one tapped sits at adapter position 1.
        TestApp.serve("/appMiniVideoPage/recommend", TestApp.ok("{\"total\":\"3\",\"list\":["
                + video("1", "挖机老王") + "," + video("2", "铲车小李") + "," + video("3", "吊车老张") + "]}"));
        BbsVideoListActivity activity = Robolectric.buildActivity(BbsVideoListActivity.class,
                BbsVideoListActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabHost);
        assertEquals("热门", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        View hot = null;
        // The hot list is a child of another fragment, so both levels are searched. The last match
        // wins, and hot stays null if none is found.
        for (Fragment list : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment f : list.getChildFragmentManager().getFragments()) {
                hot = f instanceof BbsRecommendVideoListFragment ? f.getView() : hot;
            }
        }
        TestApp.tap(hot, "铲车小李");
        // the player gets the list the server gave and opens on the tapped video
        BbsVideoPlayActivity player = TestApp.next(activity, BbsVideoPlayActivity.class);
        // 600 ms of looper time lets the player's posted work run before its pages are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        RecyclerView pages = player.findViewById(R.id.rlv_play_video);
        assertEquals(3, pages.getAdapter().getItemCount());
        // The first laid-out child being at adapter position 1 shows that the player opened on the
        // second, tapped video, while all three are paged.
        assertEquals(1, pages.getChildAdapterPosition(pages.getChildAt(0)));

        View guide = player.findViewById(R.id.rl_video_tipview);
        assertEquals(View.VISIBLE, guide.getVisibility());
        player.findViewById(R.id.tv_i_know).performClick();
        assertEquals(View.GONE, guide.getVisibility());

        // the reply box of the page opens the comment sheet of that video
        pages.getChildAt(0).findViewById(R.id.tv_index_search_expanded).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is added under an empty tag, which is how it is found here. Its tid argument
        // must match the tapped video.
        BbsVideoCommentDialog sheet = (BbsVideoCommentDialog) player.getSupportFragmentManager().findFragmentByTag("");
        assertEquals("2", sheet.getArguments().getString("tid"));
        assertEquals(View.VISIBLE, sheet.getDialog().findViewById(R.id.rl_comment).getVisibility());
        // Closes the sheet and the first player before the second tap, so the next started
        // activity is a new player.
        sheet.dismiss();
        player.finish();

        // the guide is remembered: the next video tapped opens without it
        TestApp.tap(hot, "挖机老王");
        BbsVideoPlayActivity again = TestApp.next(activity, BbsVideoPlayActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.GONE, again.findViewById(R.id.rl_video_tipview).getVisibility());
    }

    @Test
    public void listsAVideoWhoseSizeIsNotGiven() throws Exception {
        TestApp.serve("/appMiniVideoPage/recommend", TestApp.ok("{\"total\":\"2\",\"list\":[" + video("1", "挖机老王") + ","
                + video("2", "铲车小李").replace("\"width\":\"9\",\"height\":\"16\"", "\"width\":\"\",\"height\":\"\"") + "]}"));
        BbsVideoListActivity activity = Robolectric.buildActivity(BbsVideoListActivity.class,
                BbsVideoListActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
        View hot = null;
        for (Fragment list : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment f : list.getChildFragmentManager().getFragments()) {
                hot = f instanceof BbsRecommendVideoListFragment ? f.getView() : hot;
            }
        }
        View shown = hot;
        // shown is an effectively final copy of hot, which the lambda needs in order to capture
        // it.
        TestApp.waitFor(() -> TestApp.find(shown, "铲车小李") != null && TestApp.find(shown, "挖机老王") != null);
    }

    @Test
    public void postVideoWantsATitleAndAFinishedUpload() throws Exception {
        TestApp.serve();
        PostVideoActivity activity = Robolectric.buildActivity(PostVideoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.b_publish).performClick();
        // With an empty title, the title check fails before any upload check.
        assertEquals("请输入标题", lastToast());

        ((EditText) activity.findViewById(R.id.b_et_title)).setText("新挖机试车");
        // Lets two seconds pass before the next click, as between taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.b_publish).performClick();
        // no video uploaded yet: publishing waits for the upload
        assertEquals(activity.getString(R.string.bbs_video_uploading), lastToast());
    }

    @Test
    public void editingAVideoKeepsItsDescription() throws Exception {
        TestApp.serve("/appTopicPage/getTopicDetail", TestApp.ok("{\"subject\":\"新挖机试车\",\"tags\":[],\"content\":[{\"type\":\"video\","
                + "\"desc\":\"试车全程\",\"params\":[{\"fileId\":\"f1\",\"img\":\"\",\"url\":\"https://v.example/1.mp4\"}]}]}"));
        TestApp.signIn();
        // The video_tid extra makes the screen load thread 5's detail for editing, instead of
        // starting an empty post.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), PostVideoActivity.class).putExtra("video_tid", "5");
        PostVideoActivity activity = Robolectric.buildActivity(PostVideoActivity.class, edit).setup().get();
        EditText title = activity.findViewById(R.id.b_et_title);
        // The subject appearing in the title box shows that the served detail has been applied to
        // the form.
        TestApp.waitFor(() -> "新挖机试车".contentEquals(title.getText()));
        // publishing sends the description from this box
        assertEquals("试车全程", ((EditText) activity.findViewById(R.id.b_add_desc_et)).getText().toString());
    }

    private static String lastToast() {
        // Reads the text from the toast's custom view and throws if no toast has been shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_thread_subject)).getText().toString();
    }
}
