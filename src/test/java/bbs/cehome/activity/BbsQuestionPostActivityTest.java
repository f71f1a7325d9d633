/*
 * Tests the question editor for a signed-in user, with canned replies for the drafts, submit and
 * detail requests. Typing into etContent starts an autosave, and a TextWatcher on the draft label
 * records the thread behind each change. The other tests check the shape of the saved content and
 * that an edit intent loads an existing question together with its phone setting. The last one
 * checks that leaving during an unanswered autosave offers one more save through a dialog.
 */
package bbs.cehome.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import bbs.cehome.R;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Asking for help: what is typed is saved as the draft by a thread of its own, whose progress the
 * page's label shows; the question is then published.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class BbsQuestionPostActivityTest {

    @Test
    public void typingSavesTheDraftOnTheLabelFromTheMainThreadThenPublishes() throws Exception {
        // Each path is mapped to a reply built by TestApp.ok; the submit reply is needed only by
        // the publish click at the end.
        TestApp.serve("/drafts/save", TestApp.ok("{\"id\":\"41\"}"), "/drafts/count", TestApp.ok("{\"count\":\"1\"}"),
                "/assist/problem/submit", TestApp.ok("{\"threadUrl\":\"\",\"addMoney\":\"0\",\"tid\":\"9\",\"datelineStr\":\"\",\"tags\":[]}"));
        TestApp.signIn();
        BbsQuestionPostActivity activity = Robolectric.buildActivity(BbsQuestionPostActivity.class,
                BbsQuestionPostActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
        TextView label = activity.findViewById(R.id.post_draft);
        // A copy-on-write list, because afterTextChanged runs on whatever thread sets the label
        // while the test thread reads the list.
        List<Thread> changedOn = new CopyOnWriteArrayList<>();
        label.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                changedOn.add(Thread.currentThread());
            }
        });

        ((EditText) activity.findViewById(R.id.etContent)).setText("挖掘机动臂下沉怎么办");
        // Polling until the label reads the saved text ensures the draft reply has been handled
        // before the thread checks run.
        waitFor(() -> "草稿已保存".equals(label.getText().toString()));
        // a view touched from another thread crashes the app
        assertFalse(changedOn.isEmpty());
        for (Thread thread : changedOn) {
            // Every recorded change, not only the last, must come from the main looper's thread.
            assertSame(Looper.getMainLooper().getThread(), thread);
        }

        activity.findViewById(R.id.b_publish).performClick();
        // Finishing is the only sign of a successful publish that this test checks.
        waitFor(activity::isFinishing);
    }

    @Test
    public void editingAQuestionThatLeftAPhoneChecksTheBox() throws Exception {
        // allowTel "Y" with a phone number is the case under test; the text item in content is
        // what fills etContent, so it marks the reply as applied.
        TestApp.serve("/assist/problem/detail", TestApp.ok("{\"province\":\"\",\"city\":\"\",\"district\":\"\",\"address\":\"\","
                + "\"lon\":\"\",\"lat\":\"\",\"allowTel\":\"Y\",\"tel\":\"13900000000\","
                + "\"content\":[{\"type\":\"text\",\"desc\":\"液压油温高\"}],\"tags\":[]}"));
        TestApp.signIn();
        BbsQuestionPostActivity activity = Robolectric.buildActivity(BbsQuestionPostActivity.class,
                BbsQuestionPostActivity.buildEditIntent(RuntimeEnvironment.getApplication(), "9")).setup().get();
        // The box is checked only after this wait, because the detail reply is applied after
        // setup.
        waitFor(() -> "液压油温高".equals(((EditText) activity.findViewById(R.id.etContent)).getText().toString()));
        // publishing sends the box as allowTel
        assertTrue(((CheckBox) activity.findViewById(R.id.rbMobile)).isChecked());
    }

    @Test
    public void savesTheQuestionsTextAsTheDraft() throws Exception {
        TestApp.serve("/drafts/save", TestApp.ok("{\"id\":\"42\"}"), "/drafts/count", TestApp.ok("{\"count\":\"1\"}"));
        TestApp.signIn();
        BbsQuestionPostActivity activity = Robolectric.buildActivity(BbsQuestionPostActivity.class,
                BbsQuestionPostActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((EditText) activity.findViewById(R.id.etContent)).setText("挖掘机动臂下沉怎么办");
        waitFor(() -> "草稿已保存".equals(((TextView) activity.findViewById(R.id.post_draft)).getText().toString()));
        // the draft list opens it on the question page by its "question" tag
        JSONObject text = new JSONArray(TestApp.field("/drafts/save", "content")).getJSONObject(0);
        assertEquals("挖掘机动臂下沉怎么办", text.getString("desc"));
        assertEquals("question", text.getString("tags"));
    }

    @Test
    public void leavingWhileADraftIsSavedOffersTheLastSaveWhichClosesThePage() throws Exception {
        TestApp.serve("/drafts/save", TestApp.ok("{\"id\":\"43\"}"), "/drafts/count", TestApp.ok("{\"count\":\"1\"}"));
        TestApp.signIn();
        BbsQuestionPostActivity activity = Robolectric.buildActivity(BbsQuestionPostActivity.class,
                BbsQuestionPostActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((EditText) activity.findViewById(R.id.etContent)).setText("挖掘机动臂下沉怎么办");

        // back before the autosave is answered: the page asks to save once more
        activity.onBackPressed();
        // No wait comes between typing and back, so the autosave reply has not been handled and
        // the page stays open.
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // btn_pos confirms the dialog; after it the page saves once more and closes.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.btn_pos).performClick();
        waitFor(activity::isFinishing);
        // The final save request carries id 43, the id the drafts/save reply returns.
        assertEquals("43", TestApp.field("/drafts/save", "id"));
    }
}
