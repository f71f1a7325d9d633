package bbs.cehome.fragment;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.job.R;
import com.fenrivo.job.activity.JobFavWorkDetailActivity;
import com.fenrivo.job.activity.JobListNewActivityTest;
import com.fenrivo.job.activity.JobResumeDetailActivity;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The user's favourite jobs and resumes: each list asks for the user's favourites, and a tapped
 * row opens its detail, which asks for that job or resume and shows it.
 * (No screen of the tree hosts these pages; a plain activity holds them.)
 */
@RunWith(RobolectricTestRunner.class)
// The job tests' sandbox (the job package instrumented), where serve() is the first to reach the forum.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.job", "com.facebook.soloader"})
public class JobFavouritesTest {

    @Test
    public void favouriteJobOpensTheJob() throws Exception {
        TestApp.serveJobs("/job/fav/findHiringDriver", "{\"ret\":0,\"msg\":\"\",\"data\":{\"totalRecord\":\"1\",\"datas\":[{\"id\":5,"
                + "\"title\":\"招挖机司机\",\"area\":\"南京\",\"auditStatus\":\"2\",\"status\":\"1\",\"settlementAmountStr\":\"8000元/月\","
                + "\"updateTimeStr\":\"今天\",\"worksRelation\":\"1\",\"moreWelfare\":\"\",\"sitePhotoFlag\":0}]}}",
                "/job/hiringDriver/details", "{\"ret\":0,\"msg\":\"\",\"data\":" + JobListNewActivityTest.JOB + "}");
        Activity host = firstRowTapped(new BbsFavJobListFragment(), "/job/fav/findHiringDriver");
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(JobFavWorkDetailActivity.class.getName(), detail.getComponent().getClassName());

        JobFavWorkDetailActivity job = Robolectric.buildActivity(JobFavWorkDetailActivity.class, detail).setup().get();
        waitFor(() -> "招挖机司机".contentEquals(((TextView) job.findViewById(R.id.tv_job_titile)).getText()));
        assertEquals("5", TestApp.field("/job/hiringDriver/details", "id"));
    }

    @Test
    public void favouriteResumeOpensTheResume() throws Exception {
        TestApp.serveJobs("/job/resume/favoriteList", "{\"ret\":0,\"msg\":\"\",\"data\":{\"totalRecord\":\"1\",\"datas\":[{\"id\":\"9\","
                + "\"title\":\"三年挖机经验\",\"area\":\"南京\",\"auditStatus\":\"2\",\"status\":\"1\",\"drivingYearsStr\":\"3年\","
                + "\"settlementAmountStr\":\"面议\",\"updateTimeStr\":\"今天\",\"headPortraitFlag\":0,\"videoFlag\":0,\"worksRelationList\":\"\"}]}}",
                "/job/resume/detail", "{\"ret\":0,\"msg\":\"\",\"data\":{\"id\":\"9\",\"title\":\"三年挖机经验\",\"area\":\"南京\","
                + "\"driverType\":\"1\",\"deviceStr\":\"挖掘机司机\",\"favoriteCount\":\"2\",\"favoriteFlag\":\"1\",\"legalizeType\":\"-1\","
                + "\"createTime\":\"1700000000000\",\"updateTimeStr\":\"2024年1月2日\",\"status\":\"1\",\"auditStatus\":\"2\",\"userId\":\"u3\","
                + "\"userMark\":\"r9\",\"settlementAmountStr\":\"面议\",\"drivingYearsStr\":\"3年\",\"videoList\":[],\"shareUrl\":\"\"}}");
        Activity host = firstRowTapped(new BbsFavResumeFragment(), "/job/resume/favoriteList");
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(JobResumeDetailActivity.class.getName(), detail.getComponent().getClassName());

        JobResumeDetailActivity resume = Robolectric.buildActivity(JobResumeDetailActivity.class, detail).setup().get();
        waitFor(() -> "三年挖机经验".contentEquals(((TextView) resume.findViewById(R.id.job_resume_title)).getText()));
        assertEquals("9", TestApp.field("/job/resume/detail", "resumeId"));
    }

    /** The page in a plain activity, its list of the signed-in user's favourites, the first row tapped. */
    private static Activity firstRowTapped(Fragment page, String path) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView rows = host.findViewById(R.id.bbs_recycle_view);
        waitFor(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 2000);
            return rows.getChildCount() > 0;
        });
        assertEquals("e7", TestApp.field(path, "userId"));
        rows.getChildAt(0).performClick();
        return host;
    }
}
