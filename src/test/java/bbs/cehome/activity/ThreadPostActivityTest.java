package bbs.cehome.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import bbs.cehome.R;
import bbs.cehome.fragment.BbsPublishV2Fragment;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.zalnevo.searchlist.constants.Constants;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Posting a moment as the app does it: ThreadPostActivity opens on the moment page, the text goes
 * through MomentPublishController to the forum gateway, and a created post credits the user's
 * coins, shows the toast and closes the screen. On the long-post page the rows typed and the picked
 * photo go through ThreadPublishController to the forum's createTopic. Closing either page with
 * "保存" saves what was typed as the draft.
 */
@RunWith(RobolectricTestRunner.class)
// The moment page's media grid uses Fresco views; SoLoader runs in its test mode.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class ThreadPostActivityTest {

    @Test
    public void postsAMomentAndCreditsTheCoins() throws Exception {
        TestApp.serve("/dynamic/create", "{\"ret\":0,\"msg\":\"\",\"data\":{\"threadUrl\":\"https://forum.example/m/5\","
                + "\"addMoney\":\"2\",\"tid\":\"5\",\"datelineStr\":\"刚刚\",\"tags\":[]}}");
        TestApp.signIn();

        // The moment page sets its emoji panel's height on every layout pass, which asks for the
        // next layout: frames run only as the clock moves on, as on a device.
        ShadowChoreographer.setPaused(true);
        Context context = RuntimeEnvironment.getApplication();

        ThreadPostActivity activity = Robolectric.buildActivity(ThreadPostActivity.class,
                ThreadPostActivity.buildDraftIntent(context, null, true)).setup().get();
        waitFor(() -> activity.findViewById(R.id.etContent) != null);
        ((EditText) activity.findViewById(R.id.etContent)).setText("今天换了斗齿");
        activity.findViewById(R.id.tvPublish).performClick();

        waitFor(() -> TestApp.count("/dynamic/create") > 0);
        JSONObject text = new JSONArray(TestApp.field("/dynamic/create", "content")).getJSONObject(0);
        assertEquals("text", text.getString("type"));
        assertEquals("今天换了斗齿", text.getString("desc"));
        assertEquals("moment", text.getString("tags"));

        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(context.getString(R.string.bbs_send_success_s, "2"), ShadowToast.getTextOfLatestToast());
        assertEquals("14", BbsGlobal.getInst().getUserEntity().getMoney());
        assertEquals("5", BbsGlobal.getInst().getUserEntity().getThread());
    }

    @Test
    public void postsALongThreadWithItsRows() throws Exception {
        Constants.UPLOAD_IMAGE_URL = TestApp.serve("/newForum/createTopic", TestApp.ok("{\"threadUrl\":\"\",\"addMoney\":\"0\","
                + "\"tid\":\"9\",\"datelineStr\":\"\",\"tags\":[]}"), "/upload/img/data", TestApp.ok("[{\"id\":\"77\"}]"),
                "/image/", "{\"url\":\"a.jpg\"}").url("/image/").toString();
        TestApp.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ThreadPostActivity activity = open();
        View page = longPostPage(activity);
        // a box keeps what is typed while it has the focus
        EditText title = page.findViewById(R.id.b_et_title);
        title.requestFocus();
        title.setText("挖掘机保养心得");
        EditText text = page.findViewById(R.id.b_publish_txt);
        text.requestFocus();
        text.setText("每五百小时换一次机油");

        // a tap at the text's start, then a photo: it goes above the text, after an empty text row
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        page.findViewById(R.id.tv_add_image).performClick();
        pickPhoto(activity, page);
        activity.findViewById(R.id.tvPublish).performClick();

        waitFor(activity::isFinishing);
        assertEquals("挖掘机保养心得", TestApp.field("/newForum/createTopic", "subject"));
        JSONArray content = new JSONArray(TestApp.field("/newForum/createTopic", "content"));
        assertEquals(2, content.length());
        assertEquals("77", content.getJSONObject(0).getJSONArray("params").getJSONObject(0).getString("fileId"));
        assertEquals("每五百小时换一次机油", content.getJSONObject(1).getString("desc"));
    }

    /** Answers the picture selector with one photo and waits until its upload is done. */
    private static ShadowActivity pickPhoto(ThreadPostActivity activity, View page) throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, PictureSelector.putIntentResult(
                new ArrayList<>(Arrays.asList(new LocalMedia(photo.getPath(), 0, false, 0, 0, 1)))));
        waitFor(() -> page.findViewById(R.id.b_upload_shadow) != null && page.findViewById(R.id.b_upload_shadow).getVisibility() == View.GONE);
        return shadow;
    }

    @Test
    public void anUploadedPhotosCoverOpensItsPreview() throws Exception {
        Constants.UPLOAD_IMAGE_URL = TestApp.serve("/upload/img/data", TestApp.ok("[{\"id\":\"77\"}]"),
                "/image/", "{\"url\":\"a.jpg\"}").url("/image/").toString();
        TestApp.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ThreadPostActivity activity = open();
        View page = longPostPage(activity);
        page.findViewById(R.id.tv_add_image).performClick();
        ShadowActivity shadow = pickPhoto(activity, page);

        page.findViewById(R.id.b_publis_image).performClick();
        assertEquals(BbsPhotoPagerBrowseActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savesALongThreadsBodyWhenClosedAfterAnAutosave() throws Exception {
        TestApp.serve("/drafts/save", TestApp.ok("{\"id\":\"31\"}"), "/drafts/count", TestApp.ok("{\"count\":\"1\"}"));
        TestApp.signIn();
        ThreadPostActivity activity = open();
        View page = longPostPage(activity);
        EditText title = page.findViewById(R.id.b_et_title);
        title.requestFocus();
        title.setText("挖掘机保养心得");
        // the title alone is saved at once
        waitFor(() -> TestApp.count("/drafts/save") == 1);
        EditText text = page.findViewById(R.id.b_publish_txt);
        text.requestFocus();
        text.setText("每五百小时换一次机油");

        // closed before the next autosave: the last save asked for sends the body
        activity.findViewById(R.id.tvCancel).performClick();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.btn_pos).performClick();
        waitFor(activity::isFinishing);
        assertEquals(2, TestApp.count("/drafts/save"));
        assertEquals("每五百小时换一次机油", new JSONArray(TestApp.field("/drafts/save", "content")).getJSONObject(0).getString("desc"));
    }

    @Test
    public void aPublishedLongThreadIsNotSavedAsADraftAfterwards() throws Exception {
        TestApp.serve("/drafts/save", TestApp.ok("{\"id\":\"33\"}"), "/drafts/count", TestApp.ok("{\"count\":\"1\"}"),
                "/drafts/del", TestApp.ok("{}"), "/newForum/createTopic", TestApp.ok("{\"threadUrl\":\"\",\"addMoney\":\"0\","
                + "\"tid\":\"9\",\"datelineStr\":\"\",\"tags\":[]}"));
        TestApp.signIn();
        ThreadPostActivity activity = open();
        View page = longPostPage(activity);
        EditText title = page.findViewById(R.id.b_et_title);
        title.requestFocus();
        long started = System.currentTimeMillis();
        title.setText("保养");
        // the periodic saver starts: it saves at once, then every 20 s
        TextView saved = activity.findViewById(R.id.tvDraftSaveStatus);
        waitFor(() -> "草稿已保存".equals(saved.getText().toString()));
        // emptied, the draft is deleted; typed again before that is answered, the saver starts anew
        title.setText("");
        title.setText("挖掘机保养心得");
        waitFor(() -> TestApp.count("/drafts/del") == 1 && TestApp.count("/drafts/save") == 2);
        EditText text = page.findViewById(R.id.b_publish_txt);
        text.requestFocus();
        text.setText("每五百小时换一次机油");
        activity.findViewById(R.id.tvPublish).performClick();
        waitFor(activity::isFinishing);

        // past the first saver's next turn, nothing more is saved
        Thread.sleep(Math.max(0, started + 21000 - System.currentTimeMillis()));
        assertEquals(2, TestApp.count("/drafts/save"));
    }

    @Test
    public void savesAMomentsTextAsTheDraft() throws Exception {
        TestApp.serve("/drafts/save", TestApp.ok("{\"id\":\"32\"}"), "/drafts/count", TestApp.ok("{\"count\":\"1\"}"));
        TestApp.signIn();
        ShadowChoreographer.setPaused(true);
        ThreadPostActivity activity = Robolectric.buildActivity(ThreadPostActivity.class,
                ThreadPostActivity.buildDraftIntent(RuntimeEnvironment.getApplication(), null, true)).setup().get();
        waitFor(() -> activity.findViewById(R.id.etContent) != null);
        ((EditText) activity.findViewById(R.id.etContent)).setText("今天换了斗齿");

        activity.findViewById(R.id.tvCancel).performClick();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.btn_pos).performClick();
        waitFor(activity::isFinishing);
        // the draft list opens it on the moment page by its "moment" tag
        JSONObject text = new JSONArray(TestApp.field("/drafts/save", "content")).getJSONObject(0);
        assertEquals("今天换了斗齿", text.getString("desc"));
        assertEquals("moment", text.getString("tags"));
    }

    @Test
    public void aTopicOpensTheLongPostPage() throws Exception {
        TestApp.serve();
        TestApp.signIn();
        ShadowChoreographer.setPaused(true);
        ThreadPostActivity activity = Robolectric.buildActivity(ThreadPostActivity.class,
                ThreadPostActivity.buildTopicIntent(RuntimeEnvironment.getApplication(), "12", "挖机保养")).setup().get();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vpPost)).getCurrentItem());
        assertEquals(R.id.rbStory, ((RadioGroup) activity.findViewById(R.id.rgType)).getCheckedRadioButtonId());
    }

    /** The long-post page, chosen on the publish screen. */
    /** The post page as the app opens it, frames running only as the clock moves on. */
    private static ThreadPostActivity open() {
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(ThreadPostActivity.class,
                ThreadPostActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    private static View longPostPage(ThreadPostActivity activity) throws InterruptedException {
        activity.findViewById(R.id.rbStory).performClick();
        waitFor(() -> activity.getSupportFragmentManager().getFragments().size() > 1);
        View page = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BbsPublishV2Fragment).findFirst().get().getView();
        waitFor(() -> page.findViewById(R.id.b_publish_txt) != null);
        return page;
    }
}
