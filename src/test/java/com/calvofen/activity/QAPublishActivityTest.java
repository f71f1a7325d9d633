/*
 * Drives the ask-a-question screen from its route to a sent question. The route intent is resolved
 * to the activity, and the empty-title refusal is checked to send nothing. Then a title and a text
 * are filled in, a fault type is picked in its dialog, and the question is published. The fake
 * server answers questionTypes, whose fault list fills the type dialog, and ask, whose answer
 * leads to the detail page started as the screen closes. The refusal is checked before any text is
 * typed, and the types request must be made before the dialog can list them.
 */
package com.calvofen.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static com.fenrivo.quavelia.TestApp.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calvofen.R;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Asking a question on the screen the "QAPublishActivity" route opens: without a title nothing is
 * sent; with a title, a text and a fault type from /appQaPage/questionTypes the question goes to
 * /appQaPage/ask, and the new question's page opens as the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class QAPublishActivityTest {

    @Test
    public void anEmptyTitleIsRefusedAndAQuestionIsAsked() throws Exception {
        // The fault list has ids 3 and 4. Picking the second name must send typeids 4, which shows
        // that the id is sent rather than the name.
        TestApp.serve("questionTypes", "{\"ret\":0,\"msg\":\"\",\"data\":{\"hotModelList\":[{\"name\":\"卡特320D\",\"value\":\"m320\"}],"
                + "\"faultList\":[{\"id\":\"3\",\"name\":\"发动机\"},{\"id\":\"4\",\"name\":\"液压\"}]}}",
                "appQaPage/ask", "{\"ret\":0,\"msg\":\"\",\"data\":{\"id\":\"88\",\"appUrl\":\"https://qa.example/q/88\"}}");
        TestApp.signIn();
        // The question page sets its emoji panel's height on every layout pass, which asks for the
        // next layout: frames run only as the clock moves on, as on a device.
        ShadowChoreographer.setPaused(true);
        Context context = RuntimeEnvironment.getApplication();
        Intent route = ActivityRouteUtils.startQAPublishActivity();
        // The intent from ActivityRouteUtils must resolve through the manifest to this activity,
        // so the test covers the route as well as the class.
        assertEquals(QAPublishActivity.class.getName(),
                context.getPackageManager().resolveActivity(route, 0).activityInfo.name);
        QAPublishActivity activity = Robolectric.buildActivity(QAPublishActivity.class, route).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> TestApp.request("questionTypes") != null);

        activity.findViewById(R.id.qa_publish).performClick();
        // With no title, the latest toast is the title-missing message and no ask request has been
        // recorded.
        assertEquals(context.getString(R.string.qa_title_null), ShadowToast.getTextOfLatestToast());
        assertNull(TestApp.request("appQaPage/ask"));

        ((EditText) activity.findViewById(R.id.qa_title)).setText("挖机动臂下沉怎么办");
        ((EditText) activity.findViewById(R.id.et_content)).setText("停一晚上动臂落下来十公分");
        activity.findViewById(R.id.qa_tv_type).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        View panel = types.getWindow().getDecorView();
        // The type names come from the server, so the test waits until the dialog lists them
        // before clicking one.
        waitFor(() -> find(panel, "液压") != null);
        ((View) find(panel, "液压")).performClick();
        // The chosen name appears on the type field only after the dialog's confirm button is
        // pressed.
        types.findViewById(R.id.qa_publish_type_ok).performClick();
        assertEquals("液压", ((TextView) activity.findViewById(R.id.qa_tv_type)).getText().toString());

        activity.findViewById(R.id.qa_publish).performClick();
        // The finishing screen marks a successful publish. From then on the recorded form can be
        // read for subject and typeids.
        waitFor(activity::isFinishing);
        assertEquals("挖机动臂下沉怎么办", TestApp.field("appQaPage/ask", "subject"));
        assertEquals("4", TestApp.field("appQaPage/ask", "typeids"));
        assertTrue(activity.isFinishing());
        assertEquals(context.getString(R.string.qa_submit_success), ShadowToast.getTextOfLatestToast());
        // The next started activity must be the question detail page.
        assertEquals(QADetailWebViewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
