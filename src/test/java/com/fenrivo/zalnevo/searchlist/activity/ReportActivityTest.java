/*
 * Submits the report form twice for listing 31. With the signed-in user's mobile cleared and none
 * typed, the submit must only show a toast and send nothing. Once a mobile is typed, the submit
 * must post the form, and the screen must finish with the success toast.
 */
package com.fenrivo.zalnevo.searchlist.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;

import java.net.URLDecoder;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Reporting a listing: the form asks for a mobile first, then sends the device's report to the
 * market server and closes on success.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class ReportActivityTest {

    @Test
    public void asksForAMobileThenSendsTheReport() throws Exception {
        TestApp.serve("/personal/report", "{\"ret\":0,\"msg\":\"\"}");
        TestApp.signIn();
        ZalneVoGlobal.getInst().getUser().setMobile(null); // a user who gave no mobile
        Context context = RuntimeEnvironment.getApplication();

        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class,
                ReportActivity.buildIntent(context, "31")).setup().get();
        ((EditText) activity.findViewById(R.id.et_report_content)).setText("价格与实际不符");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals(context.getString(R.string.not_input_mobile), ShadowToast.getTextOfLatestToast());
        // The test expects the mobile check to stop the submit before any request reaches the
        // server.
        assertEquals(0, TestApp.count("/personal/report"));

        ((EditText) activity.findViewById(R.id.et_phone_nub)).setText("13800000009");
        activity.findViewById(R.id.btn_submit).performClick();
        // The submit completes asynchronously here, so the test polls until the activity reports
        // finishing instead of asserting at once.
        waitFor(activity::isFinishing);

        RecordedRequest request = TestApp.request("/personal/report");
        assertEquals("POST", request.getMethod());
        assertEquals("/api/personal/report", request.getPath());
        // The body is form-encoded, so it is URL-decoded as UTF-8 before the Chinese content can
        // be matched as plain text; eqId 31 is the id passed to buildIntent.
        String form = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        // The decoded form is the failure message, so a mismatch shows every field that was sent.
        assertTrue(form, form.contains("eqId=31") && form.contains("type=1") && form.contains("mobile=13800000009")
                && form.contains("content=价格与实际不符"));
        assertTrue(activity.isFinishing());
        assertEquals(context.getString(R.string.report_success), ShadowToast.getTextOfLatestToast());
    }
}
