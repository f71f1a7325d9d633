package com.fenrivo.job.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.cehomemodel.entity.CountyEntity;
import com.fenrivo.job.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import fenrivo.sdk.rxbus.FenrivoBus;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Publishing a resume as the job home starts it: "publish a resume" looks up the user's resume and
 * opens the first step, which refuses to go on while a field is empty; filled in, it hands the
 * resume to the second step, whose confirm sends it and opens the success page. The help tip of
 * the job home opens its help page.
 */
@RunWith(RobolectricTestRunner.class)
// The job tests' sandbox (the job package instrumented), where serve() is the first to reach the forum.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.job", "com.facebook.soloader"})
public class JobPublishResumeTest {
    private static final String ADD = "/job/resume/add";

    @Test
    public void bothStepsSendTheResumeAndAnEmptyFieldIsRefused() throws Exception {
        TestApp.serveJobs("/job/resume/findByUserId", "{\"ret\":0,\"msg\":\"\",\"data\":{}}",
                "/job/resume/listByAd", "{\"ret\":1,\"msg\":\"\"}",
                ADD, "{\"ret\":0,\"msg\":\"\"}");
        Context context = RuntimeEnvironment.getApplication();
        TestApp.signIn();

        JobEntryActivity entry = Robolectric.buildActivity(JobEntryActivity.class,
                JobEntryActivity.buildIntent(context, 2, "", "", "")).setup().get();
        entry.findViewById(R.id.iv_job_que).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_tip).performClick();
        Robolectric.buildActivity(JobQATwoActivity.class, next(entry, JobQATwoActivity.class)).setup();
        entry.findViewById(R.id.iv_job_publish).performClick();
        PopupWindow publish = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        publish.getContentView().findViewById(R.id.image2).performClick();
        Intent stepOneIntent = next(entry, JobPublishResumeOneActivity.class);
        assertEquals("e7", TestApp.field("/job/resume/findByUserId", "userId"));

        JobPublishResumeOneActivity stepOne = Robolectric.buildActivity(JobPublishResumeOneActivity.class, stepOneIntent).setup().get();
        tag(stepOne, R.id.tfl_job_drivetype, 0);
        stepOne.findViewById(R.id.bt_job_confirm).performClick();
        assertEquals(context.getString(R.string.please_name), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(stepOne).getNextStartedActivity());

        ((EditText) stepOne.findViewById(R.id.et_job_name)).setText("李师傅");
        CountyEntity county = new CountyEntity();
        county.setProvince("江苏省");
        county.setCity("南京市");
        county.setDistrict("玄武区");
        county.setCode("320102");
        FenrivoBus.getDefault().post("job_publish_resume", county);
        ((EditText) stepOne.findViewById(R.id.et_job_phone)).setText("13800000000");
        tag(stepOne, R.id.tfl_job_type, 1);
        tag(stepOne, R.id.tfl_job_drivingyear, 1);
        stepOne.findViewById(R.id.ll_job_type).performClick();
        JobTypeActivity types = Robolectric.buildActivity(JobTypeActivity.class, next(stepOne, JobTypeActivity.class)).setup().get();
        row(types.findViewById(R.id.rlv_job_type), 1).performClick();
        types.findViewById(R.id.bt_job_done).performClick();
        RecyclerView salary = stepOne.findViewById(R.id.rlv_job_salay);
        row(salary, salary.getAdapter().getItemCount() - 1).performClick();
        stepOne.findViewById(R.id.bt_job_confirm).performClick();

        JobPublishResumeTwoActivity stepTwo = Robolectric.buildActivity(JobPublishResumeTwoActivity.class,
                next(stepOne, JobPublishResumeTwoActivity.class)).setup().get();
        stepTwo.findViewById(R.id.bt_job_confirm).performClick();

        waitFor(() -> TestApp.count(ADD) > 0);
        assertEquals("李师傅", TestApp.field(ADD, "name"));
        assertEquals("320102", TestApp.field(ADD, "areaCode"));
        assertEquals("2", TestApp.field(ADD, "driverType"));
        assertEquals("2", TestApp.field(ADD, "drivingYears"));
        assertEquals("2", TestApp.field(ADD, "worksRelation"));
        assertEquals("3", TestApp.field(ADD, "settlementType"));
        assertEquals("1", TestApp.field(ADD, "status"));
        Robolectric.buildActivity(JobSuccessActivity.class, next(stepTwo, JobSuccessActivity.class)).setup();
    }

    private static Intent next(Activity from, Class<?> expected) throws InterruptedException {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private static void tag(Activity screen, int group, int index) {
        ((ViewGroup) screen.findViewById(group)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int index) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(index);
    }
}
