package bbs.cehome.fragment;

import static com.fenrivo.quavelia.TestApp.shows;
import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import bbs.cehome.R;

import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.quavelia.ShadowSoLoader;

import fenrivo.sdk.utils.AesUtil;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home screen's first tab: the day's first opening signs the user in (posted with the app's
 * headers, the token sealing the visitor id) and credits the coins the forum gives, and the tab
 * lists the home stream.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class BHomeIndexFragmentTest {

    @Test
    public void signsInForTheDayAndListsTheHomeStream() throws Exception {
        TestApp.serve("/app/appPersonalCenter/sign", "{\"ret\":0,\"msg\":\"\",\"data\":{\"money\":\"5\"}}",
                "/app/appHomePage/home", "{\"ret\":0,\"msg\":\"\",\"data\":{\"total\":\"1\",\"stream\":[{\"id\":\"1\","
                + "\"link\":\"\",\"title\":\"挖机保养的五个要点\",\"contentSymbol\":\"\",\"sourceId\":\"5\",\"sourceType\":\"1\","
                + "\"sourcePublishTime\":\"\",\"sourceAuthor\":\"老王\",\"videoTimeLength\":\"\",\"imagePath\":\"\",\"topFlag\":\"0\","
                + "\"portrait\":\"\",\"clubName\":\"\",\"summary\":\"\",\"createPublisTimeStr\":\"刚刚\",\"timeLengthStr\":\"\","
                + "\"readCount\":\"3\",\"shareCount\":\"0\",\"replyCount\":\"0\",\"praiseCount\":\"0\",\"davColor\":\"\","
                + "\"davImg\":\"\",\"davName\":\"\",\"tag\":[],\"imgPathList\":[]}]}}");
        TestApp.signIn();

        final View tab = TestApp.open(BHomeIndexFragment.class, R.id.rb_index).getView();
        waitFor(() -> "17".equals(BbsGlobal.getInst().getUserEntity().getMoney()) && shows(tab, "挖机保养的五个要点"));
        RecordedRequest sign = TestApp.request("/app/appPersonalCenter/sign");
        assertEquals("POST", sign.getMethod());
        assertEquals("android", sign.getHeader("client"));
        String visitorId = sign.getHeader("visitorid");
        assertFalse(visitorId.isEmpty());
        assertEquals(AesUtil.encrypt("cehomeapp@" + visitorId, BbsConstants.AES_KEY), sign.getHeader("token"));
    }
}
