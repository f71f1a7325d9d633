/*
 * Exercises the Q&A home screen: its first list load from /appQaPage/index, paging and pull-down
 * refresh, and the screens its header buttons open. Each test serves index before it builds
 * QAHomeActivity, because the fragment asks for page 1 as it starts. In the paging test the server
 * builds 20 numbered questions per page from the requested pageNo. The adapter's item count then
 * tells which pages the list holds.
 */
package com.calvofen.fragment;

import static com.fenrivo.quavelia.TestApp.shows;
import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.library.activity.FenrivoSearchActivity;

import com.calvofen.activity.QAHomeActivity;
import com.calvofen.activity.QAHotListActivity;
import com.calvofen.activity.QARankActivity;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Q&A home: QAHomeActivity hosts QAHomeFragment, which with an empty cache asks the server's
 * /appQaPage/index for page 1 and lists the questions under "latest". Its header opens the search,
 * the ranking of answerers, the hot questions and, for a signed-in user (else the login), asking.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class QAHomeFragmentTest {

    // Builds one question for the latest list in which only id and subject vary.
    private static String question(String id, String subject) {
        return "{\"id\":\"" + id + "\",\"subject\":\"" + subject + "\",\"desc\":\"\",\"typeList\":[],\"uid\":\"5\","
                + "\"username\":\"老王\",\"avatar\":\"\",\"datelineStr\":\"1小时前\",\"views\":\"3\",\"replies\":\"1\","
                + "\"isSolve\":\"0\",\"allowTel\":\"0\",\"isVideo\":\"0\",\"appUrl\":\"\",\"viewsStr\":\"3\","
                + "\"repliesStr\":\"1\",\"isFav\":\"0\",\"categoryName\":\"\",\"brandName\":\"\",\"modelName\":\"\",\"image\":[]}";
    }

    @Test
    public void homeListShowsLatestQuestions() throws Exception {
        // Two questions are served under latest, and the test expects both titles on screen.
        TestApp.serve("/appQaPage/index", "{\"ret\":0,\"msg\":\"\",\"data\":{\"total\":\"2\",\"latest\":["
                + question("11", "挖机启动不了怎么办") + "," + question("12", "液压油多久换一次") + "]}}");
        QAHomeActivity activity = Robolectric.buildActivity(QAHomeActivity.class).setup().get();

        View root = activity.findViewById(com.calvofen.R.id.qa_fl_content);
        waitFor(() -> shows(root, "液压油多久换一次"));
        assertTrue(shows(root, "挖机启动不了怎么办"));
    }

    @Test
    public void pullingDownAfterTheSecondPageShowsTheFirstPageAgain() throws Exception {
        TestApp.serve(request -> {
            // Joins the path and the body so that pageNo is found in either the query or the form.
            // clone reads a copy, which leaves the recorded body unread.
            String asked = request.getPath() + "&" + request.getBody().clone().readUtf8();
            if (!asked.contains("/appQaPage/index")) {
                return null;
            }
            // A request for page 2 starts at question 21, and any other request starts at 1. So
            // page 1 holds questions 1 to 20 and page 2 holds 21 to 40.
            int from = asked.contains("pageNo=2") ? 21 : 1;
            StringBuilder page = new StringBuilder();
            // Each page has twenty items, with a comma before every item but the first.
            for (int i = from; i < from + 20; i++) {
                page.append(i > from ? "," : "").append(question(String.valueOf(i), "问题" + i));
            }
            return "{\"ret\":0,\"msg\":\"\",\"data\":{\"total\":\"40\",\"latest\":[" + page + "]}}";
        });
        QAHomeActivity home = Robolectric.buildActivity(QAHomeActivity.class).setup().get();
        View root = home.findViewById(com.calvofen.R.id.qa_fl_content);
        RecyclerView list = root.findViewById(com.calvofen.R.id.bbs_recycle_view);
        waitFor(() -> shows(root, "问题1"));

        // scrolling to the end loads the second page
        list.scrollBy(0, 100000);
        // The count is 41 because after two pages the adapter holds the 40 questions plus one more
        // item.
        waitFor(() -> list.getAdapter().getItemCount() == 41);

        // pulling down asks for the first page, which replaces the list
        home.refreshList();
        // The third index request is the refresh. The test also waits for a count other than 41,
        // so the reply has been applied before the count is asserted.
        waitFor(() -> TestApp.count("/appQaPage/index") == 3 && list.getAdapter().getItemCount() != 41);
        // A count of 21 is page 1's 20 questions plus the same extra item, so the second page was
        // dropped and not kept.
        assertEquals(21, list.getAdapter().getItemCount());
    }

    // Clicks a header button and returns the class name of the started activity. If the intent has
    // no component, as with an action-only route, it returns the intent's action instead.
    private static String opens(QAHomeActivity home, int button) {
        home.findViewById(button).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        return started.getComponent() != null ? started.getComponent().getClassName() : started.getAction();
    }

    @Test
    public void headerButtonsOpenTheirScreens() throws Exception {
        // The index answer is an empty list, since this test checks only the header buttons.
        TestApp.serve("/appQaPage/index", "{\"ret\":0,\"msg\":\"\",\"data\":{\"total\":\"0\",\"latest\":[]}}");
        QAHomeActivity home = Robolectric.buildActivity(QAHomeActivity.class).setup().get();
        assertEquals(FenrivoSearchActivity.class.getName(), opens(home, com.calvofen.R.id.qa_et_search));
        assertEquals(QARankActivity.class.getName(), opens(home, com.calvofen.R.id.tv_hot_user));
        assertEquals(QAHotListActivity.class.getName(), opens(home, com.calvofen.R.id.tv_hot_qa));
        // With no one signed in, the add button opens the login. After signIn the same button
        // starts the QAPublishActivity action, which carries no component.
        assertEquals(LoginActivity.class.getName(), opens(home, com.calvofen.R.id.qa_iv_add));
        TestApp.signIn();
        assertEquals("QAPublishActivity", opens(home, com.calvofen.R.id.qa_iv_add));
    }
}
