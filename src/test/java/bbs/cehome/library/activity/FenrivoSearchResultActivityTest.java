/*
 * Opens the search results screen for a keyword under Robolectric and reaches into its fragments
 * to find the user page and the used-equipment page. TestApp serves each page's service and
 * records what each sends. One test checks that both pages show what they were served and sent the
 * keyword. The other checks that a refreshed user search with no hits clears the earlier names.
 */
package bbs.cehome.library.activity;

import static org.junit.Assert.assertEquals;
import static com.fenrivo.quavelia.TestApp.shows;
import static com.fenrivo.quavelia.TestApp.waitFor;

import android.view.View;

import androidx.fragment.app.Fragment;

import bbs.fenrivo.library.fragment.FenrivoSearchResultByUserFragment;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.zalnevo.searchlist.fragment.MiniSearchListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The search results screen: for the keyword searched, its user page lists the users the forum
 * finds and its used-equipment page the machines the market finds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class FenrivoSearchResultActivityTest {

    @Test
    public void listsTheUsersAndTheEquipmentFound() throws Exception {
        // The two services answer in different shapes: equipment under "result" with "items",
        // users under "data" with "list".
        TestApp.serve("/equipment/list", "{\"ret\":0,\"msg\":\"\",\"result\":{\"total\":1,\"items\":["
                + "{\"eqId\":1,\"eqTitle\":\"小松挖机PC200\"}]}}",
                "/appSearchPage/search/user", "{\"ret\":0,\"msg\":\"\",\"data\":{\"total\":1,\"list\":["
                + "{\"uid\":\"1\",\"username\":\"老张挖机\",\"avatar\":\"\"}]}}");

        FenrivoSearchResultActivity activity = Robolectric.buildActivity(FenrivoSearchResultActivity.class,
                FenrivoSearchResultActivity.buildIntent(RuntimeEnvironment.getApplication(), "挖机")).setup().get();
        View users = null;
        View equipment = null;
        // Each page is found by its fragment type; a page not found leaves its view null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FenrivoSearchResultByUserFragment) {
                users = f.getView();
            } else if (f instanceof MiniSearchListFragment) {
                equipment = f.getView();
            }
        }
        // Final copies, so the lambda below can capture the two views.
        final View userPage = users;
        final View equipmentPage = equipment;
        waitFor(() -> shows(userPage, "老张挖机") && shows(equipmentPage, "小松挖机PC200"));
        // `TestApp.field` reads a named parameter from what was sent to the path. The user search
        // names it "keywords" while the equipment search names it "keyword".
        assertEquals("挖机", TestApp.field("/appSearchPage/search/user", "keywords"));
        assertEquals("挖机", TestApp.field("/equipment/list", "keyword"));
    }

    @Test
    public void aRefreshThatFindsNoUsersNoLongerShowsTheEarlierOnes() throws Exception {
        // Only the user search is given an answer here.
        TestApp.serve("/appSearchPage/search/user", "{\"ret\":0,\"msg\":\"\",\"data\":{\"total\":1,\"list\":["
                + "{\"uid\":\"1\",\"username\":\"老张挖机\",\"avatar\":\"\"}]}}");
        FenrivoSearchResultActivity activity = Robolectric.buildActivity(FenrivoSearchResultActivity.class,
                FenrivoSearchResultActivity.buildIntent(RuntimeEnvironment.getApplication(), "挖机")).setup().get();
        View users = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FenrivoSearchResultByUserFragment) {
                users = f.getView();
            }
        }
        final View userPage = users;
        waitFor(() -> shows(userPage, "老张挖机"));

        // pulled down again, the search now finds nobody
        TestApp.serve("/appSearchPage/search/user", "{\"ret\":0,\"msg\":\"\",\"data\":{\"total\":0,\"list\":[]}}");
        ((SpringView) userPage.findViewById(com.fenrivo.cehomemodel.R.id.bbs_spring_view)).callFresh();
        // Waits for a recorded user-search request before checking that the earlier name is gone.
        waitFor(() -> TestApp.request("/appSearchPage/search/user") != null);
        waitFor(() -> !shows(userPage, "老张挖机"));
    }
}
