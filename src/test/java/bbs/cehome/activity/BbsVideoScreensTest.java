package bbs.cehome.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.widget.comentdialog.BbsVideoCommentDialog;

import com.google.android.material.tabs.TabLayout;

import com.fenrivo.cehomemodel.entity.greendao.BbsMiniVideoListEntity;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The forum's short videos: the list screen with its two tabs and record button, the post screen's
 * checks before publishing, and the player,
 * which pages through the list it is given, starting on the tapped video, opens a video's
 * comment sheet from its reply box, and shows the new-user guide on the first entry only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class BbsVideoScreensTest {

    private static BbsMiniVideoListEntity video(String tid, String user) {
        BbsMiniVideoListEntity e = new BbsMiniVideoListEntity();
        e.setTid(tid);
        e.setUsername(user);
        e.setUid("u" + tid);
        e.setEuid("e" + tid);
        e.setTitle("视频" + tid);
        e.setVideoImg("https://img.example/" + tid + ".jpg");
        e.setVideoUrl("https://video.example/" + tid + ".mp4");
        e.setPraise("3");
        e.setReplies("1");
        e.setShare("0");
        return e;
    }

    private static BbsVideoPlayActivity open(ArrayList<BbsMiniVideoListEntity> list, int position) {
        return Robolectric.buildActivity(BbsVideoPlayActivity.class,
                BbsVideoPlayActivity.buildIntent(RuntimeEnvironment.getApplication(), position, list)).setup().get();
    }

    @Test
    public void listScreenShowsHotAndAllTabsAndTheRecordButton() throws Exception {
        TestApp.serve();
        BbsVideoListActivity activity = Robolectric.buildActivity(BbsVideoListActivity.class,
                BbsVideoListActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = activity.findViewById(R.id.tabHost);
        assertEquals(2, tabs.getTabCount());
        assertEquals("热门", tabs.getTabAt(0).getText().toString());
        assertEquals("全部", tabs.getTabAt(1).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_publish).getVisibility());
    }

    @Test
    public void postVideoWantsATitleAndAFinishedUpload() throws Exception {
        TestApp.serve();
        PostVideoActivity activity = Robolectric.buildActivity(PostVideoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.b_publish).performClick();
        assertEquals("请输入标题", lastToast());

        ((EditText) activity.findViewById(R.id.b_et_title)).setText("新挖机试车");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.b_publish).performClick();
        // no video uploaded yet: publishing waits for the upload
        assertEquals(activity.getString(R.string.bbs_video_uploading), lastToast());
    }

    private static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_thread_subject)).getText().toString();
    }

    @Test
    public void opensOnTheTappedVideoAndGuidesOnce() throws Exception {
        TestApp.serve();
        ArrayList<BbsMiniVideoListEntity> list = new ArrayList<>();
        list.add(video("1", "挖机老王"));
        list.add(video("2", "铲车小李"));
        list.add(video("3", "吊车老张"));
        BbsVideoPlayActivity activity = open(list, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        RecyclerView pages = activity.findViewById(R.id.rlv_play_video);
        assertEquals(3, pages.getAdapter().getItemCount());
        assertEquals(1, pages.getChildAdapterPosition(pages.getChildAt(0)));

        View guide = activity.findViewById(R.id.rl_video_tipview);
        assertEquals(View.VISIBLE, guide.getVisibility());
        activity.findViewById(R.id.tv_i_know).performClick();
        assertEquals(View.GONE, guide.getVisibility());

        // the reply box of the page opens the comment sheet of that video
        pages.getChildAt(0).findViewById(R.id.tv_index_search_expanded).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BbsVideoCommentDialog sheet = (BbsVideoCommentDialog) activity.getSupportFragmentManager().findFragmentByTag("");
        assertEquals("2", sheet.getArguments().getString("tid"));
        assertEquals(View.VISIBLE, sheet.getDialog().findViewById(R.id.rl_comment).getVisibility());
        sheet.dismiss();

        // the guide is remembered: a second opening leaves it hidden
        BbsVideoPlayActivity again = open(list, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.GONE, again.findViewById(R.id.rl_video_tipview).getVisibility());
    }
}
