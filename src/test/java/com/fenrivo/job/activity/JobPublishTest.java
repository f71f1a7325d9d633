/*
 * Walks the two-step publish flows for jobs and resumes on Robolectric. The early tests start each
 * flow from the job home's popup menu through publish, which registers answers for the paths the
 * flows ask and returns the home screen; the later tests start a step screen directly from its
 * buildIntent instead. Small helpers make the screen picks: tag taps a tag group's child, jobType
 * goes through the job-type screen, and lastSalary picks the last salary row. Each send is checked
 * by waiting for a count on its path and then reading the fields that request carried.
 */
package com.fenrivo.job.activity;

import static com.fenrivo.quavelia.TestApp.field;
import static com.fenrivo.quavelia.TestApp.next;
import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import bbs.cehome.activity.BbsUserPublishActivity;
import bbs.cehome.fragment.BbsPublishJobListFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import com.fenrivo.job.R;
import com.fenrivo.job.entity.JobResumeDetailBean;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Publishing a job and a resume as the job home's publish menu starts them: the first step refuses
 * to go on while a field is empty; filled in (the region from the region chooser), it hands on to
 * the second step, whose confirm sends it and opens the success page, which recommends drivers after
 * a job and whose more bar opens the job home. A user who has published a job before gets the list of
 * the jobs they published. A resume the user edits, sent again after the server refused it, keeps
 * its videos in their order. A video whose upload signature can't be had ends as a failed upload.
 */
@RunWith(RobolectricTestRunner.class)
// The job tests' sandbox (the job package instrumented), where serve() is the first to reach the forum.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.job", "com.facebook.soloader"})
public class JobPublishTest {
    // These are the paths that job step two and resume step two send to; tests wait on their
    // counts and read their fields.
    private static final String SAVE = "/job/hiringDriver/save";
    private static final String ADD = "/job/resume/add";
    private final Context context = RuntimeEnvironment.getApplication();

    /** The job home's publish menu, its entry tapped, the user's jobs published before given. */
    private Activity publish(int entry, String myJobs) throws Exception {
        // myJobs becomes the datas array of the user's published jobs, with totalRecord always 1.
        // The other paths get empty answers, so every screen in both flows has a reply.
        TestApp.serveJobs("/job/hiringDriver/myHiringDriver", TestApp.ok("{\"totalRecord\":\"1\",\"datas\":" + myJobs + "}"), "/job/resume/findByUserId", TestApp.ok("{}"),
                SAVE, TestApp.ok("{}"), ADD, TestApp.ok("{}"), "/job/resume/list", TestApp.ok("{\"datas\":[]}"));
        JobEntryActivity home = Robolectric.buildActivity(JobEntryActivity.class,
                JobEntryActivity.buildIntent(context, 2, "", "", "")).setup().get();
        // The publish icon opens a popup, and the entry view found in the latest popup is the one
        // tapped: R.id.image1 for a job and R.id.image2 for a resume in these tests.
        home.findViewById(R.id.iv_job_publish).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
        // Home is returned so callers can find what it started next.
        return home;
    }

    @Test
    public void bothStepsSendTheJobAndAnEmptyChoiceIsRefused() throws Exception {
        // An empty published list lets the job flow open its first step rather than the list of
        // published jobs.
        JobHirdingOneActivity stepOne = next(publish(R.id.image1, "[]"), JobHirdingOneActivity.class);
        assertEquals("发布招聘", ((TextView) stepOne.findViewById(R.id.toolbar_title)).getText().toString());
        // Next with nothing chosen must only toast please_job and start nothing.
        stepOne.findViewById(R.id.bt_job_next).performClick();
        assertEquals(context.getString(R.string.please_job), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(stepOne).getNextStartedActivity());

        // Each tag call taps the child at that index of a tag group; the picks that follow fill
        // the remaining required choices.
        tag(stepOne, R.id.tfl_job_drivetype, 0);
        // The region row opens the chooser that TestApp.chooseRegion completes.
        stepOne.findViewById(R.id.ll_job_dic).performClick();
        TestApp.chooseRegion(stepOne);
        tag(stepOne, R.id.tfl_job_type, 1);
        tag(stepOne, R.id.tfl_job_drivingyear, 0);
        tag(stepOne, R.id.tfl_job_work_time, 0);
        jobType(stepOne);
        lastSalary(stepOne);
        stepOne.findViewById(R.id.bt_job_next).performClick();

        JobHirdingTwoActivity stepTwo = next(stepOne, JobHirdingTwoActivity.class);
        ((EditText) stepTwo.findViewById(R.id.et_job_name)).setText("张工");
        ((EditText) stepTwo.findViewById(R.id.et_job_phone)).setText("13800000000");
        tag(stepTwo, R.id.tfl_job_endtiem, 0);
        stepTwo.findViewById(R.id.bt_job_confirm).performClick();

        // The save request is sent in the background, so its count is awaited before its fields
        // are read.
        waitFor(() -> TestApp.count(SAVE) > 0);
        // Region 320102 comes from the chooser, the other values follow from the tags, job type
        // and salary picked above, and the name comes from step two.
        assertEquals("320102 2 3 2 张工", field(SAVE, "areaCode") + " " + field(SAVE, "driverType") + " "
                + field(SAVE, "settlementType") + " " + field(SAVE, "worksRelation") + " " + field(SAVE, "name"));
        JobSuccessActivity success = next(stepTwo, JobSuccessActivity.class);
        assertEquals("为您推荐的司机", ((TextView) success.findViewById(R.id.tv_job_success_smalltitle)).getText().toString());
        // 查看更多 sits in the bar whose click, set once the recommendations come, opens the job home
        View more = (View) success.findViewById(R.id.tv_job_success_more).getParent();
        waitFor(more::hasOnClickListeners);
        more.performClick();
        // Only the start of the job home is checked.
        next(success, JobEntryActivity.class);
    }

    @Test
    public void aSecondJobOpensTheUsersJobList() throws Exception {
        // One earlier job in the answer makes the publish entry open the user's published list
        // instead of step one.
        Activity home = publish(R.id.image1, "[{\"sitePhotoFlag\":\"0\",\"auditStatus\":\"2\"}]");
        // A one-slot array lets the lambda keep the first started intent it sees, since a local it
        // captures can't be reassigned.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        // The intent is resolved through the package manager to check which activity it targets.
        assertEquals(BbsUserPublishActivity.class.getName(),
                context.getPackageManager().resolveActivity(started[0], 0).activityInfo.name);
        // The published list is built from that same intent, so it gets the same extras.
        Activity list = Robolectric.buildActivity(BbsUserPublishActivity.class, started[0]).setup().get();
        assertEquals("我的发布", ((TextView) list.findViewById(bbs.cehome.R.id.toolbar_title)).getText().toString());
        ViewPager pages = list.findViewById(bbs.cehome.R.id.bbs_publish_viewpager);
        // The page shown first must be the job list fragment.
        assertTrue(((FragmentStatePagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()) instanceof BbsPublishJobListFragment);
    }

    @Test
    public void bothStepsSendTheResumeAndAnEmptyFieldIsRefused() throws Exception {
        JobPublishResumeOneActivity stepOne = next(publish(R.id.image2, "[]"), JobPublishResumeOneActivity.class);
        // Opening step one already asked for the user's resume, with userId e7.
        assertEquals("e7", field("/job/resume/findByUserId", "userId"));
        tag(stepOne, R.id.tfl_job_drivetype, 0);
        // With only the driver type picked, confirm must toast please_name and start nothing.
        stepOne.findViewById(R.id.bt_job_confirm).performClick();
        assertEquals(context.getString(R.string.please_name), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(stepOne).getNextStartedActivity());

        ((EditText) stepOne.findViewById(R.id.et_job_name)).setText("李师傅");
        stepOne.findViewById(R.id.ll_job_dic).performClick();
        TestApp.chooseRegion(stepOne);
        ((EditText) stepOne.findViewById(R.id.et_job_phone)).setText("13800000000");
        tag(stepOne, R.id.tfl_job_type, 1);
        tag(stepOne, R.id.tfl_job_drivingyear, 1);
        jobType(stepOne);
        lastSalary(stepOne);
        stepOne.findViewById(R.id.bt_job_confirm).performClick();
        // Step two is confirmed as it stands.
        next(stepOne, JobPublishResumeTwoActivity.class).findViewById(R.id.bt_job_confirm).performClick();

        waitFor(() -> TestApp.count(ADD) > 0);
        // The name, region 320102 and the picks above are checked in one joined string.
        assertEquals("李师傅 320102 2 2 2 3", field(ADD, "name") + " " + field(ADD, "areaCode") + " " + field(ADD, "driverType")
                + " " + field(ADD, "drivingYears") + " " + field(ADD, "worksRelation") + " " + field(ADD, "settlementType"));
    }

    @Test
    public void anEditedResumeSentAgainAfterAFailureKeepsItsVideoOrder() throws Exception {
        String edit = "/job/resume/edit";
        // The stored resume comes back with two videos, A then B. The edit path first answers with
        // ret 1 and a message, not wrapped in ok.
        TestApp.serveJobs("/job/resume/findByUserId", TestApp.ok("{\"id\":\"9\",\"name\":\"李师傅\",\"tel\":\"13800000000\",\"area\":\"江苏省 南京市 玄武区\","
                + "\"areaCode\":\"320102\",\"headPortrait\":\"\",\"driverType\":\"99\",\"otherDevice\":\"吊车\",\"drivingYears\":\"2\","
                + "\"drivingYearsStr\":\"3年以上\",\"worksRelationList\":[\"2\"],\"worksRelationStr\":\"矿山\",\"settlementType\":\"3\","
                + "\"settlementAmount\":\"\",\"settlementAmountStr\":\"\",\"status\":\"1\",\"statusStr\":\"正在找工作\",\"auditStatus\":\"2\",\"replaceFlag\":\"1\","
                + "\"videoList\":[{\"videoPath\":\"A.mp4\",\"videoThumb\":\"A.jpg\"},{\"videoPath\":\"B.mp4\",\"videoThumb\":\"B.jpg\"}]}"),
                edit, "{\"ret\":1,\"msg\":\"稍后再试\"}");
        JobPublishResumeOneActivity stepOne = Robolectric.buildActivity(JobPublishResumeOneActivity.class,
                JobPublishResumeOneActivity.buildIntent(context)).setup().get();
        // The name field fills only once the stored resume has been read, so confirm waits for it.
        waitFor(() -> "李师傅".contentEquals(((EditText) stepOne.findViewById(R.id.et_job_name)).getText()));
        stepOne.findViewById(R.id.bt_job_confirm).performClick();
        Activity stepTwo = next(stepOne, JobPublishResumeTwoActivity.class);

        stepTwo.findViewById(R.id.bt_job_confirm).performClick();
        waitFor(() -> TestApp.count(edit) == 1);
        // Video paths are joined in the stored order, each followed by a comma: A.mp4,B.mp4,.
        assertEquals("A.mp4,B.mp4,", field(edit, "videoPaths"));
        // The failure's message must be shown as a toast.
        waitFor(() -> "稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // The edit path now answers with success for the second send.
        TestApp.serve(edit, TestApp.ok("{}"));
        // Advancing the main looper by one second lets the delayed tasks left by the failure run
        // before the retry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        stepTwo.findViewById(R.id.bt_job_confirm).performClick();
        waitFor(() -> TestApp.count(edit) == 1);
        // The resend must carry the same paths in the same order, with none dropped or doubled.
        assertEquals("A.mp4,B.mp4,", field(edit, "videoPaths"));
    }

    @Test
    public void aFailedVideoSignatureEndsTheUploadAndFreesTheConfirm() throws Exception {
        // serveJobs is called with no paths, so step two has no answers registered.
        TestApp.serveJobs();
        // A minimal resume parsed by Gson is enough for step two to open.
        JobResumeDetailBean resume = new Gson().fromJson("{\"name\":\"李师傅\",\"tel\":\"13800000000\",\"areaCode\":\"320102\","
                + "\"driverType\":\"2\",\"drivingYears\":\"2\",\"status\":\"1\"}", JobResumeDetailBean.class);
        JobPublishResumeTwoActivity stepTwo = Robolectric.buildActivity(JobPublishResumeTwoActivity.class,
                JobPublishResumeTwoActivity.buildIntent(context, resume)).setup().get();
        LocalMedia video = new LocalMedia();
        video.setPath("/sdcard/DCIM/挖机.mp4");

        // Every fragment gets the picture chooser's result for CHOOSE_REQUEST, as if the user had
        // picked that one video.
        for (Fragment page : stepTwo.getSupportFragmentManager().getFragments()) {
            page.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(video))));
        }
        // Confirm turning clickable again marks the end of the upload.
        View confirm = stepTwo.findViewById(R.id.bt_job_confirm);
        // the signature's host is out of reach here, so its request fails
        waitFor(confirm::isClickable);
    }

    // Taps the child at index of a tag group, then drains the main looper so any posted click work
    // runs before the next step.
    private static void tag(Activity screen, int group, int index) {
        ((ViewGroup) screen.findViewById(group)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The job-type screen, its second row picked. */
    private static void jobType(Activity stepOne) throws Exception {
        // The job-type row opens its own screen.
        stepOne.findViewById(R.id.ll_job_type).performClick();
        JobTypeActivity types = next(stepOne, JobTypeActivity.class);
        ((RecyclerView) TestApp.lay(types.findViewById(R.id.rlv_job_type))).getChildAt(1).performClick();
        // Done returns the pick to step one.
        types.findViewById(R.id.bt_job_done).performClick();
    }

    private static void lastSalary(Activity stepOne) {
        RecyclerView salary = stepOne.findViewById(R.id.rlv_job_salay);
        // The list is measured and laid out by hand so that its rows exist to be found.
        salary.measure(0, 0);
        salary.layout(0, 0, 1080, 3000);
        shadowOf(Looper.getMainLooper()).idle();
        // The last adapter position is the salary that gets picked.
        salary.getLayoutManager().findViewByPosition(salary.getAdapter().getItemCount() - 1).performClick();
    }
}
