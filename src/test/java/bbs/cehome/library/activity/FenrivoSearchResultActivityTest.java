package bbs.cehome.library.activity;

import static com.fenrivo.quavelia.TestApp.shows;
import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.Fragment;

import bbs.fenrivo.library.fragment.FenrivoSearchResultByUserFragment;

import com.fenrivo.URLConstants;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.zalnevo.searchlist.fragment.MiniSearchListFragment;

import java.net.URLDecoder;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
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
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"bbs.cehome.library.activity", "com.facebook.soloader"})
public class FenrivoSearchResultActivityTest {

    @Test
    public void listsTheUsersAndTheEquipmentFound() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                try {
                    if (url.encodedPath().equals("/api/equipment/list")) {
                        JSONArray items = new JSONArray();
                        for (String title : new String[]{"小松挖机PC200", "柳工装载机"}) {
                            if (title.contains(url.queryParameter("keyword"))) {
                                items.put(new JSONObject().put("eqId", items.length() + 1).put("eqTitle", title));
                            }
                        }
                        return new MockResponse().setBody(new JSONObject().put("ret", 0).put("msg", "")
                                .put("result", new JSONObject().put("total", items.length()).put("items", items)).toString());
                    }
                    String form = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
                    if (url.encodedPath().equals("/app/appSearchPage/search/user") && form.contains("keywords=挖机")) {
                        return new MockResponse().setBody("{\"ret\":0,\"msg\":\"\",\"data\":{\"total\":1,\"list\":["
                                + "{\"uid\":\"1\",\"username\":\"老张挖机\",\"avatar\":\"\"}]}}");
                    }
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                return new MockResponse().setBody("{\"ret\":1,\"msg\":\"\"}");
            }
        });
        server.start();
        TestApp.forumAt(server);
        TestApp.marketAt(server);

        FenrivoSearchResultActivity activity = Robolectric.buildActivity(FenrivoSearchResultActivity.class,
                FenrivoSearchResultActivity.buildIntent(RuntimeEnvironment.getApplication(), "挖机")).setup().get();
        View users = null;
        View equipment = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FenrivoSearchResultByUserFragment) {
                users = f.getView();
            } else if (f instanceof MiniSearchListFragment) {
                equipment = f.getView();
            }
        }
        final View userPage = users;
        final View equipmentPage = equipment;
        waitFor(() -> shows(userPage, "老张挖机") && shows(equipmentPage, "小松挖机PC200"));
        server.shutdown();
        assertFalse(shows(equipmentPage, "柳工装载机"));
    }
}
