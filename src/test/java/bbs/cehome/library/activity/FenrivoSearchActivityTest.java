/*
 * Runs the search page and the results page it opens under Robolectric, with the history kept in
 * the greenDAO session of `BbsGlobal`. Each keyword is typed with surrounding spaces, sent with
 * the keyboard's search action, and followed into the results page. The test waits there until the
 * keyword is the last stored row. A second search page then has its history read back and tapped.
 */
package bbs.cehome.library.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsSearchHistoryEntity;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The search page: a keyword sent from the box opens the results page with it, which stores it
 * in the history (a repeated one moves to the end) and the page lists them newest first,
 * a tap on one searching it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class FenrivoSearchActivityTest {

    @Test
    public void searchesTheKeywordAndListsTheHistoryNewestFirst() throws Exception {
        TestApp.serve();
        Context context = RuntimeEnvironment.getApplication();
        FenrivoSearchActivity activity = Robolectric.buildActivity(FenrivoSearchActivity.class,
                FenrivoSearchActivity.buildIntent(context, "首页")).setup().get();
        EditText box = activity.findViewById(R.id.bbs_search_edittext);
        // The third keyword repeats the first, to test how a repeated entry is stored. The
        // surrounding spaces are expected to be trimmed before the keyword reaches the results
        // page.
        for (String keyword : new String[]{"挖掘机", "装载机", "挖掘机"}) {
            box.setText(" " + keyword + " ");
            // Acts as if the keyboard's search key was pressed in the box.
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            FenrivoSearchResultActivity results = TestApp.next(activity, FenrivoSearchResultActivity.class);
            assertEquals(keyword, results.getIntent().getStringExtra(FenrivoSearchResultActivity.INTENT_EXTER_KEYWORDS));
            // the results page keeps the keyword, on a thread of its own
            waitFor(() -> {
                // Reads every stored row; the last one is taken as the most recent entry.
                List<BbsSearchHistoryEntity> rows = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsSearchHistoryEntityDao().loadAll();
                return !rows.isEmpty() && keyword.equals(rows.get(rows.size() - 1).getName());
            });
        }
        FenrivoSearchActivity again = Robolectric.buildActivity(FenrivoSearchActivity.class,
                FenrivoSearchActivity.buildIntent(context)).setup().get();
        ViewGroup cloud = again.findViewById(R.id.tagcloud_history_layout);
        // Three searches with one repeat leave two entries.
        assertEquals(2, cloud.getChildCount());
        // The repeated keyword, searched last, is shown first.
        assertEquals("挖掘机", ((TextView) cloud.getChildAt(0).findViewById(R.id.tv_tag_cloud_name)).getText().toString());
        cloud.getChildAt(1).performClick();
        // Tapping the second entry starts the results page with that entry's keyword.
        assertEquals("装载机", shadowOf(again).getNextStartedActivity().getStringExtra(FenrivoSearchResultActivity.INTENT_EXTER_KEYWORDS));
    }
}
