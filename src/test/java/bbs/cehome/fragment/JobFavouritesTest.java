package bbs.cehome.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.job.JobServer;
import com.fenrivo.job.R;
import com.fenrivo.job.activity.JobFavWorkDetailActivity;
import com.fenrivo.job.activity.JobResumeDetailActivity;
import com.fenrivo.quavelia.ShadowSoLoader;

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
// The job tests' sandbox: BbsConstants.SERVER_URL is read from URLConstants once in it (JobServer).
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.job", "com.facebook.soloader"})
public class JobFavouritesTest {

    @Test
    public void favouriteJobOpensTheJob() throws Exception {
        JobServer server = new JobServer()
                .answer("/job/fav/findHiringDriver", "{\"ret\":0,\"msg\":\"\",\"data\":{\"totalRecord\":\"1\",\"datas\":[{\"id\":5,\"title\":\"招挖机司机\","
                        + "\"area\":\"南京\",\"auditStatus\":\"2\",\"status\":\"1\",\"settlementAmountStr\":\"8000元/月\",\"updateTimeStr\":\"今天\","
                        + "\"worksRelation\":\"1\",\"moreWelfare\":\"\",\"sitePhotoFlag\":0}]}}")
                .answer("/job/hiringDriver/details", "{\"ret\":0,\"msg\":\"\",\"data\":" + JobServer.JOB + "}");
        Activity host = open(server, new BbsFavJobListFragment());

        RecyclerView rows = rows(server, host, "/job/fav/findHiringDriver");
        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(JobFavWorkDetailActivity.class.getName(), detail.getComponent().getClassName());

        JobFavWorkDetailActivity job = Robolectric.buildActivity(JobFavWorkDetailActivity.class, detail).setup().get();
        JobServer.waitFor(() -> "招挖机司机".contentEquals(((TextView) job.findViewById(R.id.tv_job_titile)).getText()));
        assertEquals("5", JobServer.field(server.last("/job/hiringDriver/details"), "id"));
        assertEquals("招挖机司机", ((TextView) job.findViewById(R.id.tv_job_titile)).getText().toString());
    }

    @Test
    public void favouriteResumeOpensTheResume() throws Exception {
        JobServer server = new JobServer()
                .answer("/job/resume/favoriteList", "{\"ret\":0,\"msg\":\"\",\"data\":{\"totalRecord\":\"1\",\"datas\":[{\"id\":\"9\",\"title\":\"三年挖机经验\","
                        + "\"area\":\"南京\",\"auditStatus\":\"2\",\"status\":\"1\",\"drivingYearsStr\":\"3年\",\"settlementAmountStr\":\"面议\","
                        + "\"updateTimeStr\":\"今天\",\"headPortraitFlag\":0,\"videoFlag\":0,\"worksRelationList\":\"\"}]}}")
                .answer("/job/resume/detail", "{\"ret\":0,\"msg\":\"\",\"data\":{\"id\":\"9\",\"title\":\"三年挖机经验\",\"area\":\"南京\","
                        + "\"driverType\":\"1\",\"deviceStr\":\"挖掘机司机\",\"favoriteCount\":\"2\",\"favoriteFlag\":\"1\",\"legalizeType\":\"-1\","
                        + "\"createTime\":\"1700000000000\",\"updateTimeStr\":\"2024年1月2日\",\"status\":\"1\",\"auditStatus\":\"2\",\"userId\":\"u3\","
                        + "\"userMark\":\"r9\",\"settlementAmountStr\":\"面议\",\"drivingYearsStr\":\"3年\",\"videoList\":[],\"shareUrl\":\"\"}}");
        Activity host = open(server, new BbsFavResumeFragment());

        RecyclerView rows = rows(server, host, "/job/resume/favoriteList");
        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(JobResumeDetailActivity.class.getName(), detail.getComponent().getClassName());

        JobResumeDetailActivity resume = Robolectric.buildActivity(JobResumeDetailActivity.class, detail).setup().get();
        JobServer.waitFor(() -> "三年挖机经验".contentEquals(((TextView) resume.findViewById(R.id.job_resume_title)).getText()));
        assertEquals("9", JobServer.field(server.last("/job/resume/detail"), "resumeId"));
        assertEquals("三年挖机经验", ((TextView) resume.findViewById(R.id.job_resume_title)).getText().toString());
    }

    private static Activity open(JobServer server, Fragment page) throws Exception {
        Context context = server.start();
        JobServer.signIn();
        server.loadDictionaries();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return host;
    }

    private static RecyclerView rows(JobServer server, Activity host, String path) throws Exception {
        JobServer.waitFor(() -> server.count(path) > 0);
        RecyclerView rows = host.findViewById(R.id.bbs_recycle_view);
        JobServer.waitFor(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 2000);
            return rows.getChildCount() > 0;
        });
        assertEquals("e7", JobServer.field(server.last(path), "userId"));
        return rows;
    }
}
