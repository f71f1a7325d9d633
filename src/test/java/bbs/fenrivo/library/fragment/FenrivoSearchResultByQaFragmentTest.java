/*
 * Checks that the question tab of the search results does not keep showing the last keyword's
 * questions while the answer for a new keyword is still on its way. A fake server answers the
 * first keyword at once and holds back the second keyword's answer on a latch. This leaves a
 * window between the second request and its answer in which the second page can be checked. Each
 * search builds its own host activity and fragment, so the two pages share only the fake server
 * and the cache behind BbsGlobal.
 */
package bbs.fenrivo.library.fragment;

import static org.junit.Assert.assertFalse;
import static com.fenrivo.quavelia.TestApp.shows;
import static com.fenrivo.quavelia.TestApp.waitFor;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import fenrivo.green.dao.FenrivoSearchResultEntityDao;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The question page of the search results: it lists the questions the forum finds for the keyword
 * searched, the first page kept for the next search of that keyword.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class FenrivoSearchResultByQaFragmentTest {

    // Wraps a one-item question list in the success envelope through TestApp.ok. Only the title
    // varies, so a page can show a given title only if it got that response.
    private static String found(String question) {
        return TestApp.ok("{\"total\":\"1\",\"tags\":[],\"list\":[{\"id\":\"1\",\"type\":\"ask\",\"name\":\"" + question
                + "\",\"summary\":\"\",\"uid\":\"7\",\"username\":\"挖机老王\",\"avatar\":\"\",\"lastpost\":\"\","
                + "\"status\":\"\",\"label\":\"\",\"views\":\"3\",\"replies\":\"1\",\"shares\":\"0\",\"isvideo\":\"0\","
                + "\"fid\":\"\",\"appurl\":\"\",\"datelineStr\":\"刚刚\",\"img\":[],\"davColor\":\"\",\"davImg\":\"\","
                + "\"davName\":\"\",\"tag\":[],\"stamp\":\"\"}]}");
    }

    // Builds a fresh activity and adds the fragment for the keyword to its content area. commitNow
    // runs the transaction at once, so the fragment's view exists when it is returned.
    private static View search(String keywords) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FenrivoSearchResultByQaFragment page = FenrivoSearchResultByQaFragment.newInstance(keywords);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.getView();
    }

    @Test
    public void aNewKeywordDoesNotShowTheQuestionsFoundForTheLastOne() throws Exception {
        CountDownLatch loaderAnswer = new CountDownLatch(1);
        // The handler picks its answer from the keywords field of the form body, and answers null
        // to any other request.
        TestApp.serve(request -> {
            String form = TestApp.form(request);
            if (form.contains("keywords=挖机")) {
                return found("挖机液压油怎么选");
            }
            if (form.contains("keywords=装载机")) {
                try {
                    // This blocks the server's handler thread, not the test thread, until the test
                    // counts down, for at most ten seconds.
                    loaderAnswer.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    return null;
                }
                return found("装载机变速箱异响");
            }
            return null;
        });
        View excavator = search("挖机");
        waitFor(() -> shows(excavator, "挖机液压油怎么选"));
        FenrivoSearchResultEntityDao cache = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getFenrivoSearchResultEntityDao();
        // The cache must hold exactly one row of type ask before the second search starts, so the
        // first keyword's page is stored where the next search could read it.
        waitFor(() -> cache.queryRaw(" where " + FenrivoSearchResultEntityDao.Properties.Type.columnName + " = ? ", "ask").size() == 1);

        // another keyword searched: the page asks the forum, the answer on its way
        View loader = search("装载机");
        waitFor(() -> TestApp.request("keywords=装载机") != null);
        // This is checked while the second answer is still held back, so any question shown now
        // could only have come from the first keyword.
        assertFalse(shows(loader, "挖机液压油怎么选"));

        // Releasing the latch lets the held request answer, and the second page must then show its
        // own question.
        loaderAnswer.countDown();
        waitFor(() -> shows(loader, "装载机变速箱异响"));
    }
}
