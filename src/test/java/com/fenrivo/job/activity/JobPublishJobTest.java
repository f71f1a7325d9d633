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
import android.widget.TextView;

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
 * Publishing a job as the job home starts it: with no job of the user's yet, "publish a job" opens
 * the first step, which refuses to go on while a choice is empty; filled in, it hands the job to
 * the second step, whose confirm sends it and opens the success page. The first step's menu opens
 * its help page.
 */
@RunWith(RobolectricTestRunner.class)
// The job tests' sandbox (the job package instrumented), where serve() is the first to reach the forum.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.job", "com.facebook.soloader"})
public class JobPublishJobTest {
    private static final String SAVE = "/job/hiringDriver/save";

    @Test
    public void bothStepsSendTheJobAndAnEmptyChoiceIsRefused() throws Exception {
        TestApp.serveJobs("/job/hiringDriver/myHiringDriver", "{\"ret\":0,\"msg\":\"\",\"data\":{\"datas\":[]}}",
                "/job/resume/listByAd", "{\"ret\":1,\"msg\":\"\"}",
                SAVE, "{\"ret\":0,\"msg\":\"\"}");
        Context context = RuntimeEnvironment.getApplication();

        JobEntryActivity entry = Robolectric.buildActivity(JobEntryActivity.class,
                JobEntryActivity.buildIntent(context, 2, "", "", "")).setup().get();
        entry.findViewById(R.id.iv_job_publish).performClick();
        PopupWindow publish = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        publish.getContentView().findViewById(R.id.image1).performClick();
        Intent stepOneIntent = next(entry, JobHirdingOneActivity.class);

        JobHirdingOneActivity stepOne = Robolectric.buildActivity(JobHirdingOneActivity.class, stepOneIntent).setup().get();
        shadowOf(stepOne).clickMenuItem(R.id.action_publish);
        JobQAOneActivity help = Robolectric.buildActivity(JobQAOneActivity.class, next(stepOne, JobQAOneActivity.class)).setup().get();
        assertEquals(context.getString(R.string.job_qa_hiring_content), ((TextView) help.findViewById(R.id.tv_job_qa)).getText().toString());
        stepOne.findViewById(R.id.bt_job_next).performClick();
        assertEquals(context.getString(R.string.please_job), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(stepOne).getNextStartedActivity());

        tag(stepOne, R.id.tfl_job_drivetype, 0);
        CountyEntity county = new CountyEntity();
        county.setProvince("江苏省");
        county.setCity("南京市");
        county.setDistrict("玄武区");
        county.setCode("320102");
        FenrivoBus.getDefault().post("job_hirding", county);
        tag(stepOne, R.id.tfl_job_type, 1);
        tag(stepOne, R.id.tfl_job_drivingyear, 0);
        stepOne.findViewById(R.id.ll_job_type).performClick();
        JobTypeActivity types = Robolectric.buildActivity(JobTypeActivity.class, next(stepOne, JobTypeActivity.class)).setup().get();
        row(types.findViewById(R.id.rlv_job_type), 0).performClick();
        types.findViewById(R.id.bt_job_done).performClick();
        tag(stepOne, R.id.tfl_job_work_time, 0);
        RecyclerView salary = stepOne.findViewById(R.id.rlv_job_salay);
        row(salary, salary.getAdapter().getItemCount() - 1).performClick();
        stepOne.findViewById(R.id.bt_job_next).performClick();

        JobHirdingTwoActivity stepTwo = Robolectric.buildActivity(JobHirdingTwoActivity.class,
                next(stepOne, JobHirdingTwoActivity.class)).setup().get();
        ((EditText) stepTwo.findViewById(R.id.et_job_name)).setText("张工");
        ((EditText) stepTwo.findViewById(R.id.et_job_phone)).setText("13800000000");
        tag(stepTwo, R.id.tfl_job_endtiem, 0);
        stepTwo.findViewById(R.id.bt_job_confirm).performClick();

        waitFor(() -> TestApp.count(SAVE) > 0);
        assertEquals("320102", TestApp.field(SAVE, "areaCode"));
        assertEquals("2", TestApp.field(SAVE, "driverType"));
        assertEquals("3", TestApp.field(SAVE, "settlementType"));
        assertEquals("1", TestApp.field(SAVE, "worksRelation"));
        assertEquals("张工", TestApp.field(SAVE, "name"));
        assertEquals("13800000000", TestApp.field(SAVE, "tel"));
        Activity done = stepTwo;
        waitFor(done::isFinishing);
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
