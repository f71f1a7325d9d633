/*
 * Fills and sends the recruitment form of the job-thread screen against served answers for the job
 * options and the send path. The form waits until the options are stored in the DAO. It picks the
 * only province and its city, then the only age and salary, and takes the experience text from the
 * input page's result. Sending must finish the screen after exactly one send request. That
 * request's decoded body must start with the fixed fields, the picked ids, the experience and the
 * signed-in user's id and phone.
 */
package com.fenrivo.quavelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import java.net.URLDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A job thread sent: the recruitment form takes its places, ages and salaries from the server, a
 * province and then its city are picked on the wheels, the work experience comes back from the
 * input page, and the form goes to the server with the user's phone.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.adapter.WheelOptionAdapter", "com.facebook.soloader"})
public class SendJobThreadActivityTest {

    @Test
    public void sendsARecruitment() throws Exception {
        // One province with one city, and one option each for ages and salary, so each wheel's OK
        // takes the only entry without scrolling.
        TestApp.serve("/app/appThread/jobOptions", TestApp.ok("{"
                + "\"location\":[{\"id\":\"13\",\"value\":\"河北\",\"children\":[{\"id\":\"1301\",\"value\":\"石家庄\"}]}],"
                + "\"ages\":[{\"id\":\"2\",\"value\":\"25-35岁\"}],\"salary\":[{\"id\":\"4\",\"value\":\"8000-10000\"}]}"),
                "/app/appThread/sendJob", TestApp.ok("{}"));
        // The body's uid=7 and phone are expected to come from this signed-in user.
        TestApp.signIn();
        Context context = RuntimeEnvironment.getApplication();

        Activity form = Robolectric.buildActivity(SendJobThreadActivity.class,
                SendJobThreadActivity.createIntent(context, SendJobThreadActivity.SEND_TYPE_RECRUITMENT)).setup().get();
        ((EditText) form.findViewById(R.id.et_title)).setText("招小松200机手");
        final TextView location = form.findViewById(R.id.tv_sel_location);
        // Waits until the served options have been saved as one row in the DAO, and only then
        // opens the location picker.
        TestApp.waitFor(() -> MainApp.getDaoSession().getThreadTypeOptionEntityDao().count() == 1);
        location.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wheel_button_ok).performClick(); // 河北, next
        ShadowDialog.getLatestDialog().findViewById(R.id.wheel_button_ok).performClick(); // 石家庄
        // The province and city names are joined by a space in the label.
        assertEquals("河北 石家庄", location.getText().toString());
        form.findViewById(R.id.tv_ages_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wheel_button_ok).performClick();
        form.findViewById(R.id.tv_salary_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wheel_button_ok).performClick();
        form.findViewById(R.id.et_experience).performClick();
        // The experience field opens the input page for a result; that intent is used again to
        // deliver the text back.
        Intent input = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(InputPageActivity.class.getName(), input.getComponent().getClassName());
        shadowOf(form).receiveResult(input, Activity.RESULT_OK, new Intent().putExtra("Content", "三年以上经验"));

        form.findViewById(R.id.send_btn).performClick();
        TestApp.waitFor(form::isFinishing);
        // Exactly one send request must have been made, so a repeated submit fails here.
        assertEquals(1, TestApp.count("/app/appThread/sendJob"));
        // The body is cloned before reading, so the recorded request keeps its bytes. It is then
        // URL-decoded so the Chinese values compare as text.
        String sent = URLDecoder.decode(TestApp.request("/app/appThread/sendJob").getBody().clone().readUtf8(), "UTF-8");
        // location=1301 is the city's id, not the province's 13; ages=2 and salary=4 are the ids
        // of the picked options.
        assertTrue(sent, sent.startsWith("fid=28&uid=7&title=招小松200机手&typeid=56&location=1301&ages=2"
                + "&salary=4&experience=三年以上经验&phone=13800000000&psc=0&direction=0&treatment="));
    }
}
