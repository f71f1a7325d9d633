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
 * The job list an area of the map opens: it asks for the jobs with the filters it was given, lists
 * them, and a tapped job opens its detail pages, which ask for the job and show it.
 */
@RunWith(RobolectricTestRunner.class)
// The job tests' sandbox (the job package instrumented), where serve() is the first to reach the forum.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.job", "com.facebook.soloader"})
public class JobListNewActivityTest {
    /** One job as /job/hiringDriver/details answers it: id 5, "招挖机司机" (the favourite job of JobFavouritesTest too). */
    public static final String JOB = "{\"id\":\"5\",\"title\":\"招挖机司机\",\"area\":\"南京\",\"areaCode\":\"320100\",\"auditStatus\":\"2\","
            + "\"status\":1,\"statusStr\":\"招聘中\",\"createTime\":\"1700000000000\",\"cutoffTime\":\"\",\"cutoffTimeStr\":\"\",\"longTime\":\"0\","
            + "\"driverType\":\"1\",\"driverTypeStr\":\"挖掘机司机\",\"drivingYears\":\"1\",\"drivingYearsStr\":\"1-3年\",\"favoriteCount\":2,"
            + "\"humanCount\":1,\"isFavorite\":\"0\",\"jobRequire\":\"\",\"legalizeType\":\"-1\",\"moreWelfare\":\"\",\"name\":\"张工\","
            + "\"operationDirection\":\"\",\"operationDirectionStr\":\"\",\"otherDevice\":\"\",\"otherWelfare\":\"\",\"replaceFlag\":\"1\","
            + "\"replaceFlagStr\":\"需要\",\"settlementAmount\":\"1\",\"settlementAmountStr\":\"8000元/月\",\"settlementType\":\"2\","
            + "\"settlementTypeStr\":\"按月结算\",\"shareUrl\":\"\",\"shiftType\":\"1\",\"shiftTypeStr\":\"白班\",\"tel\":\"13800000000\","
            + "\"updateTime\":\"1700000000000\",\"updateTimeStr\":\"今天\",\"useHammerFlag\":\"\",\"useHammerFlagStr\":\"\",\"userAvatar\":\"\","
            + "\"userId\":\"u2\",\"userMark\":\"m2\",\"userName\":\"张工\",\"worksRelation\":\"1\",\"worksRelationStr\":\"市政\",\"sitePhotoList\":[]}";
    private static final String FIND = "/job/hiringDriver/find";

    @Test
    public void listsTheFilteredJobsAndOpensOne() throws Exception {
        TestApp.serveJobs(FIND, "{\"ret\":0,\"msg\":\"\",\"data\":{\"totalRecord\":\"1\",\"datas\":[{\"id\":\"5\",\"title\":\"招装载机司机\","
                + "\"area\":\"南京\",\"settlementAmountStr\":\"300元/天\",\"updateTimeStr\":\"今天\",\"worksRelation\":\"\",\"moreWelfare\":\"\","
                + "\"legalizeType\":\"-1\"}]}}",
                "/job/hiringDriver/details", "{\"ret\":0,\"msg\":\"\",\"data\":" + JOB + "}");
        Context context = RuntimeEnvironment.getApplication();

        JobListNewActivity list = Robolectric.buildActivity(JobListNewActivity.class,
                JobListNewActivity.Companion.buildIntent(context, "320100", "2", "1", "", "1", "200", "400")).setup().get();
        waitFor(() -> TestApp.count(FIND) > 0);
        assertEquals("320100", TestApp.field(FIND, "areaCode"));
        assertEquals("2", TestApp.field(FIND, "driverType"));
        assertEquals("1", TestApp.field(FIND, "drivingYears"));
        assertEquals("200", TestApp.field(FIND, "salaryLower"));
        assertEquals("400", TestApp.field(FIND, "salaryUpper"));

        RecyclerView rows = list.findViewById(R.id.job_list_new_recycle_view);
        waitFor(() -> {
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
        waitFor(() -> TestApp.count("/job/hiringDriver/details") > 0 && job.findViewById(R.id.tv_job_titile) != null
                && "招挖机司机".contentEquals(((TextView) job.findViewById(R.id.tv_job_titile)).getText()));
        assertEquals("5", TestApp.field("/job/hiringDriver/details", "id"));
        assertEquals("招挖机司机", ((TextView) job.findViewById(R.id.tv_job_titile)).getText().toString());
    }
}
