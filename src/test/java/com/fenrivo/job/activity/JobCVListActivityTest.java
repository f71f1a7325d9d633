package com.fenrivo.job.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.job.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The resume list an area of the drivers' map opens: it asks for the resumes with the filters it
 * was given, lists them, and a tapped resume opens its detail pages, which ask for it and show it.
 */
@RunWith(RobolectricTestRunner.class)
// The job tests' sandbox (the job package instrumented), where serve() is the first to reach the forum.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.job", "com.facebook.soloader"})
public class JobCVListActivityTest {
    private static final String LIST = "/job/resume/list";
    private static final String DETAIL = "/job/resume/detail";

    @Test
    public void listsTheFilteredResumesAndOpensOne() throws Exception {
        TestApp.serveJobs(LIST, "{\"ret\":0,\"msg\":\"\",\"data\":{\"totalRecord\":\"1\",\"datas\":[{\"id\":\"9\",\"title\":\"三年挖机经验\","
                        + "\"area\":\"南京\",\"drivingYearsStr\":\"3年\",\"settlementAmountStr\":\"面议\",\"updateTimeStr\":\"今天\","
                        + "\"headPortraitFlag\":\"0\",\"videoFlag\":\"0\",\"worksRelationList\":\"\",\"legalizeType\":\"-1\"}]}}",
                DETAIL, "{\"ret\":0,\"msg\":\"\",\"data\":{\"id\":\"9\",\"title\":\"三年挖机经验\",\"area\":\"南京\","
                        + "\"driverType\":\"1\",\"deviceStr\":\"挖掘机司机\",\"favoriteCount\":\"2\",\"favoriteFlag\":\"0\",\"legalizeType\":\"-1\","
                        + "\"createTime\":\"1700000000000\",\"updateTimeStr\":\"2024年1月2日\",\"status\":\"1\",\"auditStatus\":\"2\","
                        + "\"userId\":\"u3\",\"userMark\":\"r9\",\"videoList\":[],\"shareUrl\":\"\"}}");
        Context context = RuntimeEnvironment.getApplication();

        JobCVListActivity list = Robolectric.buildActivity(JobCVListActivity.class,
                JobCVListActivity.Companion.buildIntent(context, "320100", "1", "2", "", "", "", "")).setup().get();
        waitFor(() -> TestApp.count(LIST) > 0);
        assertEquals("320100", TestApp.field(LIST, "areaCode"));
        assertEquals("1", TestApp.field(LIST, "deviceType"));
        assertEquals("2", TestApp.field(LIST, "drivingYears"));

        RecyclerView rows = list.findViewById(R.id.job_list_new_recycle_view);
        waitFor(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 2000);
            return rows.getLayoutManager().findViewByPosition(0) != null;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("三年挖机经验", ((TextView) rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_job_title)).getText().toString());
        rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.cdv_job).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(JobResumeItemActivity.class.getName(), detail.getComponent().getClassName());

        JobResumeItemActivity resume = Robolectric.buildActivity(JobResumeItemActivity.class, detail).setup().get();
        waitFor(() -> TestApp.count(DETAIL) > 0 && resume.findViewById(R.id.job_resume_title) != null
                && "三年挖机经验".contentEquals(((TextView) resume.findViewById(R.id.job_resume_title)).getText()));
        assertEquals("9", TestApp.field(DETAIL, "resumeId"));
        assertEquals("三年挖机经验", ((TextView) resume.findViewById(R.id.job_resume_title)).getText().toString());
    }
}
