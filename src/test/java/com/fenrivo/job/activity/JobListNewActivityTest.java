package com.fenrivo.job.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.job.JobServer;
import com.fenrivo.job.R;
import com.fenrivo.quavelia.ShadowSoLoader;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The job list an area of the map opens: it asks for the jobs with the filters it was given, lists
 * them, and a tapped job opens its detail pages, which ask for the job and show it.
 */
@RunWith(RobolectricTestRunner.class)
// The job tests' sandbox: BbsConstants.SERVER_URL is read from URLConstants once in it (JobServer).
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.job", "com.facebook.soloader"})
public class JobListNewActivityTest {
    private static final String FIND = "/job/hiringDriver/find";

    @Test
    public void listsTheFilteredJobsAndOpensOne() throws Exception {
        JobServer server = new JobServer().answer(FIND, "{\"ret\":0,\"msg\":\"\",\"data\":{\"totalRecord\":\"1\",\"datas\":[{\"id\":\"5\",\"title\":\"招装载机司机\","
                + "\"area\":\"南京\",\"settlementAmountStr\":\"300元/天\",\"updateTimeStr\":\"今天\",\"worksRelation\":\"\",\"moreWelfare\":\"\","
                + "\"legalizeType\":\"-1\"}]}}")
                .answer("/job/hiringDriver/details", "{\"ret\":0,\"msg\":\"\",\"data\":" + JobServer.JOB + "}");
        Context context = server.start();
        server.loadDictionaries();

        JobListNewActivity list = Robolectric.buildActivity(JobListNewActivity.class,
                JobListNewActivity.Companion.buildIntent(context, "320100", "2", "1", "", "1", "200", "400")).setup().get();
        JobServer.waitFor(() -> server.count(FIND) > 0);
        RecordedRequest find = server.last(FIND);
        assertEquals("320100", JobServer.field(find, "areaCode"));
        assertEquals("2", JobServer.field(find, "driverType"));
        assertEquals("1", JobServer.field(find, "drivingYears"));
        assertEquals("200", JobServer.field(find, "salaryLower"));
        assertEquals("400", JobServer.field(find, "salaryUpper"));

        RecyclerView rows = list.findViewById(R.id.job_list_new_recycle_view);
        JobServer.waitFor(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 2000);
            return rows.getLayoutManager().findViewByPosition(0) != null;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("招装载机司机", ((TextView) rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_job_title)).getText().toString());
        rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.cdv_job).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(JobWorkItemActivity.class.getName(), detail.getComponent().getClassName());

        JobWorkItemActivity job = Robolectric.buildActivity(JobWorkItemActivity.class, detail).setup().get();
        JobServer.waitFor(() -> server.count("/job/hiringDriver/details") > 0 && job.findViewById(R.id.tv_job_titile) != null
                && "招挖机司机".contentEquals(((TextView) job.findViewById(R.id.tv_job_titile)).getText()));
        assertEquals("5", JobServer.field(server.last("/job/hiringDriver/details"), "id"));
        assertEquals("招挖机司机", ((TextView) job.findViewById(R.id.tv_job_titile)).getText().toString());
    }
}
