/*
 * Tests the board list, club list and brand list screens against canned replies to
 * appClubPage/index. thread builds one list item from a tid and a title, with every other field
 * fixed. serveClubPage sends only requests whose decoded form mentions appClubPage/index to a
 * function, which can vary the reply by page number or model id. The first test taps a board and
 * follows it into the club list. The second pages a brand list, and the third taps a model that
 * has no threads.
 */
package bbs.cehome.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.fenrivo.entity.BbsClassTypeEntity;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.google.android.material.tabs.TabLayout;

import fenrivo.green.dao.BbsClubListEntityDao;

import java.util.ArrayList;
import java.util.function.Function;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The board list shows the boards it is given; a tapped board opens its club list, which asks
 * /appClubPage/index for the club's threads and names the clubs of the server's navigator in its
 * tabs; the first page is cached for the club. A brand's list shows its models once however many
 * pages it loads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class BbsFormAndClubListTest {

    // Only tid and title vary; the titles are also the text the tests search for in the views, so
    // they are kept distinct within one reply.
    private static String thread(String tid, String title) {
        return "{\"tid\":\"" + tid + "\",\"title\":\"" + title + "\",\"image\":[],\"summary\":\"\",\"views\":\"8\","
                + "\"replies\":\"1\",\"praise\":\"2\",\"share\":\"0\",\"username\":\"机手老周\",\"avatar\":\"\","
                + "\"threadUrl\":\"\",\"datelineStr\":\"今天\",\"clubName\":\"机手俱乐部\",\"davColor\":\"\",\"davImg\":\"\","
                + "\"davName\":\"\",\"tag\":[],\"stamp\":\"0\"}";
    }

    @Test
    public void aBoardOpensItsClubList() throws Exception {
        // One reply serves both the thread list and the navigator; its two navigator entries
        // become the two tabs checked below, in that order.
        TestApp.serve("appClubPage/index", "{\"ret\":0,\"msg\":\"\",\"data\":{\"total\":\"1\",\"list\":["
                + thread("31", "新车磨合期注意事项") + "],\"navigator\":[{\"id\":\"9\",\"name\":\"机手俱乐部\"},"
                + "{\"id\":\"10\",\"name\":\"维修俱乐部\"}]}}");
        Context context = RuntimeEnvironment.getApplication();

        BbsClassTypeEntity board = BbsClassTypeEntity.newInstance(
                new JSONObject("{\"id\":\"9\",\"name\":\"机手俱乐部\",\"url\":\"\"}"));
        ArrayList<BbsClassTypeEntity> boards = new ArrayList<>();
        boards.add(board);
        BbsFormListActivity forms = Robolectric.buildActivity(BbsFormListActivity.class,
                BbsFormListActivity.buildIntent(context, boards)).setup().get();
        TestApp.tap(forms.getWindow().getDecorView(), "机手俱乐部");
        // The board is tapped by its name; next is used to get the club list the tap started, so
        // the club id can be read from its intent.
        BbsClubListActivity clubs = TestApp.next(forms, BbsClubListActivity.class);
        assertEquals("9", clubs.getIntent().getStringExtra(BbsClubListActivity.INTENT_EXTRAL_CLUB_ID));
        waitFor(() -> TestApp.find(clubs.getWindow().getDecorView(), "新车磨合期注意事项") != null);
        TabLayout tabs = clubs.findViewById(R.id.tablayout);
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("维修俱乐部", tabs.getTabAt(1).getText().toString());
        // the club's first page is kept for the next start, in place of what was cached for it
        BbsClubListEntityDao cache = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsClubListEntityDao();
        // The wait holds out for exactly one cached row for club 9, so a second row for that club
        // keeps the check from passing.
        waitFor(() -> cache.queryRaw(" where CLUB_ID = ?", "9").size() == 1);
        assertEquals("新车磨合期注意事项", cache.queryRaw(" where CLUB_ID = ?", "9").get(0).getTitle());
    }

    @Test
    public void aBrandsSecondPageKeepsEachModelOnce() throws Exception {
        StringBuilder first = new StringBuilder();
        // The first page returns twenty items against a total of 21, so the list has exactly one
        // more item to fetch on pageNo=2.
        for (int i = 1; i <= 20; i++) {
            first.append(i > 1 ? "," : "").append(thread(String.valueOf(i), "帖子" + i));
        }
        // The regex accepts pageNo=2 after ? or &, followed by & or the end, so pageNo=20 does not
        // match. Both pages carry the same single model tag, which is how a second copy would show
        // up.
        serveClubPage(form -> "{\"ret\":0,\"msg\":\"\",\"data\":{\"total\":\"21\",\"list\":["
                    + (form.matches("(?s).*[?&]pageNo=2(&.*)?") ? thread("21", "帖子21") : first)
                    + "],\"tags\":{\"all\":[{\"id\":\"51\",\"name\":\"卡特320\",\"modelName\":\"320\"}],"
                    + "\"recommend\":[{\"id\":\"51\",\"name\":\"卡特320\"}]}}}");
        BbsClubByBrandListActivity brand = Robolectric.buildActivity(BbsClubByBrandListActivity.class,
                BbsClubByBrandListActivity.buildIntent(RuntimeEnvironment.getApplication(), "5", null)).setup().get();
        View root = brand.getWindow().getDecorView();
        RecyclerView rows = root.findViewById(R.id.bbs_recycle_view);
        RecyclerView models = root.findViewById(R.id.rlv_model);
        RecyclerView allModels = root.findViewById(R.id.bbs_rlv_clublist);
        // Waiting for the first thread and for one model row ensures the first reply has been
        // applied before the row count is taken.
        waitFor(() -> TestApp.find(root, "帖子1") != null && models.getAdapter().getItemCount() == 1);
        int shown = rows.getAdapter().getItemCount();

        // A scroll far past the end reaches the bottom whatever the row heights are.
        rows.scrollBy(0, 100000);
        waitFor(() -> TestApp.count("pageNo=2") > 0 && rows.getAdapter().getItemCount() > shown);
        // After page two, both model lists must still hold the single tag rather than one per
        // loaded page.
        assertEquals(1, models.getAdapter().getItemCount());
        assertEquals(1, allModels.getAdapter().getItemCount());
    }

    @Test
    public void aModelWithNoThreadsEmptiesTheBrandsList() throws Exception {
        // The reply is empty only when the request carries childId=51, the recommended model's id.
        // The first load therefore lists a thread and the model's load lists none.
        serveClubPage(form -> "{\"ret\":0,\"msg\":\"\",\"data\":{\"total\":\"1\",\"list\":["
                    + (form.contains("childId=51") ? "" : thread("31", "新车磨合期注意事项"))
                    + "],\"tags\":{\"all\":[],\"recommend\":[{\"id\":\"51\",\"name\":\"卡特320\"}]}}}");
        BbsClubByBrandListActivity brand = Robolectric.buildActivity(BbsClubByBrandListActivity.class,
                BbsClubByBrandListActivity.buildIntent(RuntimeEnvironment.getApplication(), "5", null)).setup().get();
        View root = brand.getWindow().getDecorView();
        RecyclerView rows = root.findViewById(R.id.bbs_recycle_view);
        RecyclerView models = root.findViewById(R.id.rlv_model);
        waitFor(() -> TestApp.find(root, "新车磨合期注意事项") != null && models.getAdapter().getItemCount() == 1);

        // The model list must be laid out before findViewHolderForAdapterPosition can return a
        // holder for position 0.
        TestApp.lay(root);
        models.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> TestApp.count("childId=51") > 0 && rows.getAdapter().getItemCount() == 0);
    }

    /** Answers the brand page's thread requests with answer(the decoded path and form). */
    private static void serveClubPage(Function<String, String> answer) throws Exception {
        TestApp.serve(request -> {
            String form = TestApp.form(request);
            // Every request that is not for appClubPage/index gets a null answer from this
            // handler.
            return form.contains("appClubPage/index") ? answer.apply(form) : null;
        });
    }
}
