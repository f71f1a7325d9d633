package bbs.cehome.fragment;

import static com.fenrivo.quavelia.TestApp.shows;
import static com.fenrivo.quavelia.TestApp.waitFor;

import android.view.View;

import bbs.cehome.R;

import com.fenrivo.URLConstants;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.quavelia.ShadowSoLoader;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home screen's first tab: the day's first opening signs the user in and credits the coins
 * the forum gives, and the tab lists the home stream.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"bbs.fenrivo.api", "com.facebook.soloader"})
public class BHomeIndexFragmentTest {

    @Test
    public void signsInForTheDayAndListsTheHomeStream() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if (path.equals("/app/appPersonalCenter/sign")) {
                    return new MockResponse().setBody("{\"ret\":0,\"msg\":\"\",\"data\":{\"money\":\"5\"}}");
                }
                if (path.equals("/app/appHomePage/home")) {
                    return new MockResponse().setBody("{\"ret\":0,\"msg\":\"\",\"data\":{\"total\":\"1\",\"stream\":[{\"id\":\"1\","
                            + "\"link\":\"\",\"title\":\"挖机保养的五个要点\",\"contentSymbol\":\"\",\"sourceId\":\"5\",\"sourceType\":\"1\","
                            + "\"sourcePublishTime\":\"\",\"sourceAuthor\":\"老王\",\"videoTimeLength\":\"\",\"imagePath\":\"\",\"topFlag\":\"0\","
                            + "\"portrait\":\"\",\"clubName\":\"\",\"summary\":\"\",\"createPublisTimeStr\":\"刚刚\",\"timeLengthStr\":\"\","
                            + "\"readCount\":\"3\",\"shareCount\":\"0\",\"replyCount\":\"0\",\"praiseCount\":\"0\",\"davColor\":\"\","
                            + "\"davImg\":\"\",\"davName\":\"\",\"tag\":[],\"imgPathList\":[]}]}}");
                }
                return new MockResponse().setBody("{\"ret\":1,\"msg\":\"\"}");
            }
        });
        server.start();
        TestApp.forumAt(server);
        TestApp.signIn();

        final View tab = TestApp.open(BHomeIndexFragment.class, R.id.rb_index).getView();
        waitFor(() -> "17".equals(BbsGlobal.getInst().getUserEntity().getMoney()) && shows(tab, "挖机保养的五个要点"));
        server.shutdown();
    }
}
