/*
 * Exercises the search screen against a handler that answers the post search for 挖机 page by page
 * and the user search for 铲车李. Searching posts shows the result list and its total count. A
 * load-more call appends page 2, and tapping the third post starts the detail screen. Going back
 * shows the history holding that search, and its row starts a results screen that loads page 1
 * again. Switching the type popup to users and searching then starts the found user's page with
 * uid 22.
 */
package com.fenrivo.quavelia.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import fenrivo.sdk.uiview.springview.widget.SpringView;
import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The older search: posts found are listed page by page under their count and the search is kept in
 * the history, whose row shows them again; a user found opens that user's page.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.activity", "com.fenrivo.quavelia.fragment", "com.facebook.soloader"})
public class SearchActivityTest {

    // Builds one post's JSON with only a tid and a title, which is all the result rows here need.
    private static String thread(int tid, String title) {
        return "{\"tid\":" + tid + ",\"title\":\"" + title + "\"}";
    }

    @Test
    public void searchesPostsPageByPageAndFindsAUser() throws Exception {
        TestApp.serve(request -> {
            HttpUrl url = request.getRequestUrl();
            // Only a post search for 挖机 with type thread matches here, so a user-type search falls
            // through to the next check.
            if (url.encodedPath().equals("/app/appSearch/search") && "挖机".equals(url.queryParameter("keyword"))
                    && "thread".equals(url.queryParameter("type"))) {
                String page = url.queryParameter("page");
                // Page 1 holds two posts, page 2 holds one and any other page none; pageAll 2 and
                // threadCount 3 match that split.
                String list = "1".equals(page) ? thread(601, "挖机液压泵异响") + "," + thread(600, "挖机选购")
                        : "2".equals(page) ? thread(599, "挖机保养") : "";
                return TestApp.ok("{\"pageAll\":2,\"threadCount\":3,\"userCount\":0,\"list\":[" + list + "]}");
            }
            if (url.encodedPath().equals("/app/appSearch/user") && "铲车李".equals(url.queryParameter("username"))) {
                return TestApp.ok("{\"uid\":22,\"username\":\"铲车李\"}");
            }
            // Null for every request neither branch matches.
            return null;
        });
        Context context = RuntimeEnvironment.getApplication();

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, SearchActivity.createIntent(context)).setup().get();
        ((EditText) search.findViewById(R.id.et_search_content)).setText("挖机");
        search.findViewById(R.id.iv_search).performClick();
        // The result list exists only once the search has run, so its view is awaited before being
        // cast.
        waitFor(() -> search.findViewById(R.id.pull_lv_search_result) != null);
        PullToRefreshBase<?> results = (PullToRefreshBase<?>) search.findViewById(R.id.pull_lv_search_result);
        final ListView list = (ListView) results.getRefreshableView();
        // The adapter's count includes header views, so page 1's two posts give headers + 2.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == list.getHeaderViewsCount() + 2);
        // The total text comes from threadCount, 3, not from the two rows loaded so far.
        assertEquals("共搜到3条与“挖机”相关的结果", ((TextView) search.findViewById(R.id.tv_total_count)).getText().toString());

        ((SpringView) results).getListener().onLoadmore();
        // After page 2 loads, the list holds three posts, the new one following the first two.
        waitFor(() -> list.getAdapter().getCount() == list.getHeaderViewsCount() + 3);
        // Position headers + 2 is the third post, tid 599 from page 2.
        list.getAdapter().getView(list.getHeaderViewsCount() + 2, null, list).performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(599, opened.getIntExtra(NewThreadDetailActivity.EXTRA_TID, 0));

        // Back to the history: the search is kept there, and a row opens its results again.
        search.onBackPressed();
        // The history list is looked up only after it appears again following the back press.
        waitFor(() -> search.findViewById(R.id.lv_search_history) != null);
        final ListView history = (ListView) search.findViewById(R.id.lv_search_history);
        waitFor(() -> history.getAdapter() != null && history.getAdapter().getCount() == 1);
        // The row's own view is passed as the clicked view; the other item clicks in these tests
        // pass null.
        history.performItemClick(history.getAdapter().getView(0, null, history), 0, 0);
        // The results screen started from the history is built by hand and must load page 1's two
        // posts again.
        SearchResultActivity again = Robolectric.buildActivity(SearchResultActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        waitFor(() -> again.findViewById(R.id.pull_lv_search_result) != null);
        final ListView againList = (ListView) ((PullToRefreshBase<?>) again.findViewById(R.id.pull_lv_search_result)).getRefreshableView();
        waitFor(() -> againList.getAdapter() != null && againList.getAdapter().getCount() == againList.getHeaderViewsCount() + 2);

        // Item 2 of the type popup switches the search to users, whose button label is 用户.
        search.typePopup.getItemView(2).performClick();
        assertEquals("用户", search.typeButton.getText().toString());
        ((EditText) search.findViewById(R.id.et_search_content)).setText("铲车李");
        search.findViewById(R.id.iv_search).performClick();
        // The user search answers asynchronously, so the test waits until a screen has been
        // started before taking its intent.
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        opened = shadowOf(search).getNextStartedActivity();
        assertEquals(UserInfoAndThreadActivity.class.getName(), opened.getComponent().getClassName());
        // The found user's uid, 22, must reach the user page in its EXTRA_USER_ID extra.
        assertEquals(22, opened.getIntExtra(UserInfoAndThreadActivity.EXTRA_USER_ID, 0));
    }
}
