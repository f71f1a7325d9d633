/*
 * Drives the job and resume list screens under Robolectric against canned server answers. Each
 * test registers a body per request path with TestApp, starts a screen from its own buildIntent
 * and waits for rows or text to appear. It then reads back the fields the screen sent on a path to
 * check the filters it used. The opened helper taps a list's first row and returns the detail
 * activity that tap started, so the detail checks run on that screen. Answers are registered
 * before the activity is built, and serve() swaps one path's answer in the middle of a test.
 */
package com.fenrivo.job.activity;

import static com.fenrivo.quavelia.TestApp.field;
import static com.fenrivo.quavelia.TestApp.ok;
import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.job.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import fenrivo.sdk.uiview.springview.widget.SpringView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The job and resume lists an area of the maps opens: each asks with the filters it was given,
 * lists what comes back, and a tapped row opens its detail pages, which ask for it and show it.
 */
@RunWith(RobolectricTestRunner.class)
// The job tests' sandbox (the job package instrumented), where serve() is the first to reach the forum.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.job", "com.facebook.soloader"})
public class JobListNewActivityTest {
    // The application context every buildIntent call here is given.
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listsTheFilteredJobsAndOpensOne() throws Exception {
        // The list answer repeats one row three times, all with id 5, so the list has several rows
        // to lay out. The details answer is a full job record whose title differs from the list
        // row's, which is how the later wait tells the detail page's own data apart.
        TestApp.serveJobs("/job/hiringDriver/find", ok("{\"datas\":[" + String.join(",", Collections.nCopies(3, "{\"id\":\"5\",\"title\":\"招装载机司机\"}")) + "]}"),
                "/job/hiringDriver/details", ok("{\"id\":\"5\",\"title\":\"招挖机司机\",\"area\":\"南京\",\"areaCode\":\"320100\","
                + "\"auditStatus\":\"2\",\"status\":1,\"statusStr\":\"\",\"createTime\":\"1700000000000\",\"cutoffTime\":\"\","
                + "\"cutoffTimeStr\":\"\",\"longTime\":\"0\",\"driverType\":\"1\",\"driverTypeStr\":\"\",\"drivingYears\":\"1\","
                + "\"drivingYearsStr\":\"\",\"favoriteCount\":2,\"humanCount\":1,\"isFavorite\":\"0\",\"jobRequire\":\"\",\"legalizeType\":\"-1\","
                + "\"moreWelfare\":\"\",\"name\":\"\",\"operationDirection\":\"\",\"operationDirectionStr\":\"\",\"otherDevice\":\"\","
                + "\"otherWelfare\":\"\",\"replaceFlag\":\"1\",\"replaceFlagStr\":\"\",\"settlementAmount\":\"1\",\"settlementAmountStr\":\"\","
                + "\"settlementType\":\"2\",\"settlementTypeStr\":\"\",\"shareUrl\":\"\",\"shiftType\":\"1\",\"shiftTypeStr\":\"\",\"tel\":\"\","
                + "\"updateTime\":\"1700000000000\",\"updateTimeStr\":\"\",\"useHammerFlag\":\"\",\"useHammerFlagStr\":\"\",\"userAvatar\":\"\","
                + "\"userId\":\"u2\",\"userMark\":\"m2\",\"userName\":\"\",\"worksRelation\":\"1\",\"worksRelationStr\":\"\",\"sitePhotoList\":[]}"));
        // In order, the arguments feed the request fields checked below: area 320100, driver type
        // 2, driving years 1, and salary 200 to 400; the empty fourth argument and the fifth are
        // not checked.
        JobListNewActivity list = Robolectric.buildActivity(JobListNewActivity.class,
                JobListNewActivity.Companion.buildIntent(context, "320100", "2", "1", "", "1", "200", "400")).setup().get();
        // Fails unless the first row shows the list answer's title before the detail opens.
        JobWorkItemActivity job = opened(list, "招装载机司机", JobWorkItemActivity.class);
        // the list fills the screen under the toolbar: more than one row shows
        assertTrue(((RecyclerView) list.findViewById(R.id.job_list_new_recycle_view)).getChildCount() > 1);
        // One joined string checks all five find fields at once, so a mismatch shows the whole set
        // in the failure message.
        assertEquals("320100 2 1 200 400", field("/job/hiringDriver/find", "areaCode") + " " + field("/job/hiringDriver/find", "driverType")
                + " " + field("/job/hiringDriver/find", "drivingYears") + " " + field("/job/hiringDriver/find", "salaryLower")
                + " " + field("/job/hiringDriver/find", "salaryUpper"));
        // The null check keeps the poll from reading a title view the detail layout does not have
        // yet.
        waitFor(() -> job.findViewById(R.id.tv_job_titile) != null
                && "招挖机司机".contentEquals(((TextView) job.findViewById(R.id.tv_job_titile)).getText()));
        // The detail request carries the tapped row's id, 5, under the key id.
        assertEquals("5", field("/job/hiringDriver/details", "id"));
        // Laying out the decor view gives the pager a real size; a zero height would mean it was
        // given no room.
        assertTrue(TestApp.lay(job.getWindow().getDecorView()).findViewById(R.id.vp_job_resume).getHeight() > 0);
    }

    @Test
    public void listsTheFilteredResumesAndOpensOne() throws Exception {
        // Same pattern for resumes: one list row, and a detail record with the same id, 9.
        TestApp.serveJobs("/job/resume/list", ok("{\"datas\":[{\"id\":\"9\",\"title\":\"三年挖机经验\"}]}"),
                "/job/resume/detail", ok("{\"id\":\"9\",\"title\":\"三年挖机经验\",\"area\":\"南京\",\"driverType\":\"1\","
                + "\"deviceStr\":\"\",\"favoriteCount\":\"2\",\"favoriteFlag\":\"0\",\"legalizeType\":\"-1\",\"createTime\":\"1700000000000\","
                + "\"updateTimeStr\":\"\",\"status\":\"1\",\"auditStatus\":\"2\",\"userId\":\"u3\",\"userMark\":\"r9\",\"videoList\":[],\"shareUrl\":\"\"}"));
        // Area 320100, device type 1 and driving years 2 come from the first three arguments; the
        // rest stay empty.
        JobCVListActivity list = Robolectric.buildActivity(JobCVListActivity.class,
                JobCVListActivity.Companion.buildIntent(context, "320100", "1", "2", "", "", "", "")).setup().get();
        JobResumeItemActivity resume = opened(list, "三年挖机经验", JobResumeItemActivity.class);
        assertEquals("320100 1 2", field("/job/resume/list", "areaCode") + " " + field("/job/resume/list", "deviceType")
                + " " + field("/job/resume/list", "drivingYears"));
        waitFor(() -> resume.findViewById(R.id.job_resume_title) != null
                && "三年挖机经验".contentEquals(((TextView) resume.findViewById(R.id.job_resume_title)).getText()));
        // The resume detail sends its id under resumeId, unlike the job detail's id.
        assertEquals("9", field("/job/resume/detail", "resumeId"));
        assertTrue(TestApp.lay(resume.getWindow().getDecorView()).findViewById(R.id.vp_job_resume).getHeight() > 0);
    }

    @Test
    public void aResumeFavouredByTenShowsItsCount() throws Exception {
        // Only the detail path is answered, with favoriteCount 10 given as a string.
        TestApp.serveJobs("/job/resume/detail", ok("{\"id\":\"9\",\"title\":\"三年挖机经验\",\"area\":\"南京\",\"driverType\":\"1\","
                + "\"deviceStr\":\"\",\"favoriteCount\":\"10\",\"favoriteFlag\":\"0\",\"legalizeType\":\"-1\",\"createTime\":\"1700000000000\","
                + "\"updateTimeStr\":\"\",\"status\":\"1\",\"auditStatus\":\"2\",\"userId\":\"u3\",\"userMark\":\"r9\",\"videoList\":[],\"shareUrl\":\"\"}"));
        // Opened directly by id 9 rather than from a list.
        JobResumeDetailActivity resume = Robolectric.buildActivity(JobResumeDetailActivity.class,
                JobResumeDetailActivity.buildIntent(context, 9)).setup().get();
        TextView count = resume.findViewById(R.id.tv_job_collection);
        // The count text is awaited because the detail arrives after setup; the 10 from the answer
        // fills 已有10人收藏.
        waitFor(() -> "已有10人收藏".contentEquals(count.getText()));
        assertEquals(View.VISIBLE, count.getVisibility());
    }

    @Test
    public void signingInFromAJobThatDidNotLoadOpensNoChat() throws Exception {
        TestApp.serveJobs("/job/hiringDriver/find", ok("{\"datas\":[{\"id\":\"5\",\"title\":\"招装载机司机\"}]}"));
        // Clearing the user entity leaves the app signed out, so tapping message has to go through
        // login.
        BbsGlobal.getInst().setUserEntity(null);
        JobListNewActivity list = Robolectric.buildActivity(JobListNewActivity.class,
                JobListNewActivity.Companion.buildIntent(context, "320100", "2", "1", "", "1", "200", "400")).setup().get();
        JobWorkItemActivity job = opened(list, "招装载机司机", JobWorkItemActivity.class);
        // Waits until the detail request has gone out, then drains the main looper so its outcome
        // is handled before the tap.
        waitFor(() -> TestApp.count("/job/hiringDriver/details") > 0);
        shadowOf(Looper.getMainLooper()).idle();
        // the detail failed: a signed-out user taps message, signs in and comes back
        job.findViewById(R.id.rl_job_message).performClick();
        // The login intent is kept so that the result below answers that same request.
        Intent login = shadowOf(job).getNextStartedActivityForResult().intent;
        // Signing in before the result is delivered means the job screen sees a signed-in user
        // when it handles the return.
        TestApp.signIn();
        // coming back with no one to write to yet: no crash, the job stays on screen
        shadowOf(job).receiveResult(login, Activity.RESULT_OK, null);
        assertFalse(job.isFinishing());
    }

    @Test
    public void aPullDownRefreshListsTheResumesOnce() throws Exception {
        TestApp.serveJobs("/job/resume/list", ok("{\"datas\":[{\"id\":\"9\",\"title\":\"三年挖机经验\"}]}"));
        JobCVListActivity list = Robolectric.buildActivity(JobCVListActivity.class,
                JobCVListActivity.Companion.buildIntent(context, "320100", "1", "2", "", "", "", "")).setup().get();
        RecyclerView rows = list.findViewById(R.id.job_list_new_recycle_view);
        waitFor(() -> rows.getChildCount() > 0);
        // The list path now answers with a different row, id 10, so a refresh that appended rather
        // than replaced would leave two rows.
        TestApp.serve("/job/resume/list", ok("{\"datas\":[{\"id\":\"10\",\"title\":\"五年装载机经验\"}]}"));
        ((SpringView) list.findViewById(R.id.springView)).callFresh();
        // Waiting for the new title shows that the refresh's answer has been bound.
        waitFor(() -> TestApp.shows(rows, "五年装载机经验"));
        // page 1 again replaces the rows: the new answer alone is listed
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /** The list's first row, once it shows title, tapped: the detail screen it opens. */
    private static <T extends Activity> T opened(Activity list, String title, Class<T> detail) throws Exception {
        RecyclerView rows = list.findViewById(R.id.job_list_new_recycle_view);
        // Rows exist only after the answer is bound, so the wait comes before row 0 is read.
        waitFor(() -> rows.getChildCount() > 0);
        View row = rows.getChildAt(0);
        // The title check makes sure the tap lands on a row built from the served answer.
        assertEquals(title, ((TextView) row.findViewById(R.id.tv_job_title)).getText().toString());
        // The click is performed on the row's card view, cdv_job, not on the row itself.
        row.findViewById(R.id.cdv_job).performClick();
        // The detail screen started by that tap is returned for the caller's checks.
        return TestApp.next(list, detail);
    }
}
