package com.calvofen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import bbs.cehome.ForumTestSupport;

import com.calvofen.R;
import com.fenrivo.quavelia.ShadowSoLoader;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * Answering a question on the screen the "qaReplyActivity" route opens with the question's id:
 * an empty answer is refused, a written one is sent to /appQaPage/answer and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox (shared by the forum tests that use ForumTestSupport): BbsConstants.SERVER_URL is read
// from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.calvofen.activity", "com.calvofen.fragment", "com.facebook.soloader", "bbs.cehome.ForumTestSupport"})
public class QAReplyActivityTest {

    @Test
    public void anAnswerIsSentForTheQuestion() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("appQaPage/answer", "{\"ret\":0,\"msg\":\"\",\"data\":{\"id\":\"301\"}}");
        ForumTestSupport support = new ForumTestSupport(answers).signIn("7", "小张");
        // The answer page sets its emoji panel's height on every layout pass, which asks for the
        // next layout: frames run only as the clock moves on, as on a device.
        ShadowChoreographer.setPaused(true);
        Context context = RuntimeEnvironment.getApplication();
        Intent route = new Intent("qaReplyActivity");
        route.putExtra("Qid", "88");
        route.putExtra("Authored", "老王");
        assertEquals(QAReplyActivity.class.getName(),
                context.getPackageManager().resolveActivity(route, 0).activityInfo.name);
        QAReplyActivity activity = Robolectric.buildActivity(QAReplyActivity.class, route).setup().get();
        View root = activity.getWindow().getDecorView();
        ForumTestSupport.waitFor(root, () -> activity.findViewById(R.id.et_content) != null);
        EditText content = activity.findViewById(R.id.et_content);

        content.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(context.getString(R.string.qa_content_null), ShadowToast.getTextOfLatestToast());
        assertNull(support.request("appQaPage/answer"));

        content.setText("先查一下多路阀的密封");
        content.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ForumTestSupport.waitFor(root, activity::isFinishing);
        String answer = URLDecoder.decode(support.request("appQaPage/answer"), "UTF-8");
        assertTrue(answer, answer.contains("qid=88"));
        assertTrue(answer, answer.contains("content=先查一下多路阀的密封"));
        assertEquals(context.getString(R.string.qa_reply_success), ShadowToast.getTextOfLatestToast());
    }
}
