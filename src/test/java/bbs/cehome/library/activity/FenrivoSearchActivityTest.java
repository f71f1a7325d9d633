package bbs.cehome.library.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsSearchHistoryEntity;

import fenrivo.green.dao.BbsSearchHistoryEntityDao;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The search page: a keyword sent from the box opens the results page with it; the keywords
 * searched are stored (a repeated one moves to the end) and the page lists them newest first,
 * a tap on one searching it again.
 */
@RunWith(RobolectricTestRunner.class)
public class FenrivoSearchActivityTest {

    @Test
    public void searchesTheKeywordAndListsTheHistoryNewestFirst() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the Application opens BbsGlobal itself; a test before may have left one without a database
        if (BbsGlobal.getInst() == null || BbsGlobal.getInst().getBbsConfig().getDaoSessoin() == null) {
            BbsGlobal.init(context, (BbsGlobal.RefreshTokenListener) null);
        }
        BbsSearchHistoryEntityDao history = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsSearchHistoryEntityDao();

        FenrivoSearchActivity activity = Robolectric.buildActivity(FenrivoSearchActivity.class,
                FenrivoSearchActivity.buildIntent(context, "首页")).setup().get();
        EditText box = activity.findViewById(R.id.bbs_search_edittext);
        box.setText(" 挖掘机 ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(FenrivoSearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("挖掘机", results.getStringExtra(FenrivoSearchResultActivity.INTENT_EXTER_KEYWORDS));

        saveAndWait(history, "挖掘机");
        saveAndWait(history, "装载机");
        saveAndWait(history, "挖掘机");
        assertEquals(2, history.loadAll().size());

        FenrivoSearchActivity again = Robolectric.buildActivity(FenrivoSearchActivity.class,
                FenrivoSearchActivity.buildIntent(context)).setup().get();
        ViewGroup cloud = again.findViewById(R.id.tagcloud_history_layout);
        assertEquals(2, cloud.getChildCount());
        assertEquals("挖掘机", ((TextView) cloud.getChildAt(0).findViewById(R.id.tv_tag_cloud_name)).getText().toString());
        assertEquals("装载机", ((TextView) cloud.getChildAt(1).findViewById(R.id.tv_tag_cloud_name)).getText().toString());

        cloud.getChildAt(1).performClick();
        assertEquals("装载机", shadowOf(again).getNextStartedActivity().getStringExtra(FenrivoSearchResultActivity.INTENT_EXTER_KEYWORDS));
    }

    /** The history is written on a thread of its own: waits until the keyword is the last row. */
    private static void saveAndWait(BbsSearchHistoryEntityDao history, String keyword) throws InterruptedException {
        FenrivoSearchActivity.saveHistoryKerWord(keyword);
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            List<BbsSearchHistoryEntity> rows = history.loadAll();
            if (!rows.isEmpty() && keyword.equals(rows.get(rows.size() - 1).getName())) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("history not saved: " + keyword);
    }
}
