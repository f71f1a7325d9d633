/*
 * Exercises the home index tab under Robolectric with served answers for the daily sign and the
 * home stream. The first test waits for the credited coins and the stream's title. It then reads
 * the recorded sign request to check its method, its client header and its token, which must be
 * AesUtil's encryption of the visitor id under BbsConstants.AES_KEY. The second test seeds the
 * local greenDAO table with a first page stamped eleven minutes old and expects the tab to fetch
 * and show a new one. The third serves a navigator tool naming JobEntryActivity and follows it to
 * the job home.
 */
package bbs.cehome.fragment;

import static com.fenrivo.quavelia.TestApp.shows;
import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import bbs.cehome.R;

import bbs.fenrivo.api.BbsInfoApiByNewHome;

import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BNewHomeThreadNewsEntity;
import com.fenrivo.job.activity.JobEntryActivity;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.quavelia.ShadowSoLoader;

import fenrivo.sdk.uiview.gridview.NoScrollGridView;
import fenrivo.sdk.utils.AesUtil;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home screen's first tab: the day's first opening signs the user in (posted with the app's
 * headers, the token sealing the visitor id) and credits the coins the forum gives, and the tab
 * lists the home stream; the stream's tool card opens the tools.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class BHomeIndexFragmentTest {

    @Test
    public void signsInForTheDayAndListsTheHomeStream() throws Exception {
        // The sign answer gives 5 coins. The home answer holds one stream row, whose title the tab
        // must show.
        TestApp.serve("/app/appPersonalCenter/sign", "{\"ret\":0,\"msg\":\"\",\"data\":{\"money\":\"5\"}}",
                "/app/appHomePage/home", "{\"ret\":0,\"msg\":\"\",\"data\":{\"total\":\"1\",\"stream\":[{\"id\":\"1\","
                + "\"link\":\"\",\"title\":\"挖机保养的五个要点\",\"contentSymbol\":\"\",\"sourceId\":\"5\",\"sourceType\":\"1\","
                + "\"sourcePublishTime\":\"\",\"sourceAuthor\":\"老王\",\"videoTimeLength\":\"\",\"imagePath\":\"\",\"topFlag\":\"0\","
                + "\"portrait\":\"\",\"clubName\":\"\",\"summary\":\"\",\"createPublisTimeStr\":\"刚刚\",\"timeLengthStr\":\"\","
                + "\"readCount\":\"3\",\"shareCount\":\"0\",\"replyCount\":\"0\",\"praiseCount\":\"0\",\"davColor\":\"\","
                + "\"davImg\":\"\",\"davName\":\"\",\"tag\":[],\"imgPathList\":[]}]}}");
        TestApp.signIn();

        final View tab = TestApp.open(BHomeIndexFragment.class, R.id.rb_index).getView();
        // Both conditions are polled together. The balance reads "17" only after the sign answer's
        // coins are credited, and the title appears only after the stream is drawn.
        waitFor(() -> "17".equals(BbsGlobal.getInst().getUserEntity().getMoney()) && shows(tab, "挖机保养的五个要点"));
        RecordedRequest sign = TestApp.request("/app/appPersonalCenter/sign");
        assertEquals("POST", sign.getMethod());
        assertEquals("android", sign.getHeader("client"));
        // The visitor id is not fixed by the test, so the token is recomputed from whatever id was
        // sent rather than compared with a constant string.
        String visitorId = sign.getHeader("visitorid");
        assertFalse(visitorId.isEmpty());
        // The token is the "cehomeapp@" prefix joined to the visitor id, encrypted with the app's
        // AES key.
        assertEquals(AesUtil.encrypt("cehomeapp@" + visitorId, BbsConstants.AES_KEY), sign.getHeader("token"));
    }

    @Test
    public void refreshesAStaleCachedFirstPageOfOneRow() throws Exception {
        // an earlier visit cached a first page of one thread, eleven minutes ago
        List<BNewHomeThreadNewsEntity> cached = new BbsInfoApiByNewHome(1).new BbsInfoApiByNewHomeReponse(
                new JSONObject(oneThreadHome("旧的一帖"))).mNewHomeList;
        // 11 * 60 * 1000 = 660000 ms before now. The test expects a first page this old to be
        // fetched again rather than kept.
        cached.get(0).setDbCreateTime(System.currentTimeMillis() - 11 * 60 * 1000);
        BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBNewHomeThreadNewsEntityDao().insertInTx(cached);
        TestApp.serve("/app/appHomePage/home", oneThreadHome("新的一帖"));

        final View tab = TestApp.open(BHomeIndexFragment.class, R.id.rb_index).getView();
        // Seeing "新的一帖" shows that the served page replaced the cached "旧的一帖" row.
        waitFor(() -> shows(tab, "新的一帖"));
    }

    /** The forum's answer for the home stream: one thread of this title. */
    private static String oneThreadHome(String title) {
        // Only the title varies, so the cached page and the fresh page differ in that one visible
        // string.
        return "{\"ret\":0,\"msg\":\"\",\"data\":{\"total\":\"1\",\"stream\":[{\"id\":\"1\",\"link\":\"\",\"title\":\"" + title
                + "\",\"contentSymbol\":\"\",\"sourceId\":\"5\",\"sourceType\":\"1\",\"sourcePublishTime\":\"\",\"sourceAuthor\":\"老王\","
                + "\"videoTimeLength\":\"\",\"imagePath\":\"\",\"topFlag\":\"0\",\"portrait\":\"\",\"clubName\":\"\",\"summary\":\"\","
                + "\"createPublisTimeStr\":\"刚刚\",\"timeLengthStr\":\"\",\"readCount\":\"3\",\"shareCount\":\"0\",\"replyCount\":\"0\","
                + "\"praiseCount\":\"0\",\"davColor\":\"\",\"davImg\":\"\",\"davName\":\"\",\"tag\":[],\"imgPathList\":[]}]}}";
    }

    @Test
    public void theToolCardOpensTheJobHomeOnItsFirstPage() throws Exception {
        // The stream is empty and the navigator holds one tool of type "class", whose link is the
        // job home's class name.
        TestApp.serve("/app/appHomePage/home", "{\"ret\":0,\"msg\":\"\",\"data\":{\"total\":\"0\",\"stream\":[],"
                + "\"navigator\":[{\"toolsType\":\"class\",\"name\":\"找工作\",\"imgPath\":\"\","
                + "\"link\":\"com.fenrivo.job.activity.JobEntryActivity\"}]}}");

        BHomeIndexFragment index = TestApp.open(BHomeIndexFragment.class, R.id.rb_index);
        NoScrollGridView[] tools = new NoScrollGridView[1];
        // The grid is searched in the laid-out view and kept in a one-slot array, because a lambda
        // can assign only through an effectively final reference.
        waitFor(() -> (tools[0] = TestApp.first(TestApp.lay(index.getView()), NoScrollGridView.class)) != null);
        // The adapter builds the first tool's row directly, so the name check and the click below
        // go through that row.
        View tool = tools[0].getAdapter().getView(0, null, tools[0]);
        assertEquals("找工作", ((TextView) tool.findViewById(R.id.tv_tool_name)).getText().toString());
        // the area an earlier visit to the job home left
        BbsGlobal.getInst().setKeyValue("lastOneProvince", "江苏省");
        // Both keys are set before the click so that they are already in place when the job home
        // starts.
        BbsGlobal.getInst().setKeyValue("lastOneAdCode", "320000");
        tool.findViewById(R.id.ll_rootview).performClick();
        JobEntryActivity jobs = TestApp.next(index.getActivity(), JobEntryActivity.class);
        // The job home must open on its first pager page, index 0.
        assertEquals(0, ((ViewPager) jobs.findViewById(com.fenrivo.job.R.id.vp_job)).getCurrentItem());
        // opened with no device type, it asks for the area's jobs of every device type
        waitFor(() -> TestApp.count("/job/hiringDriver/listByAd") == 1);
        // With no device type, driverType is sent as an empty string rather than left out.
        assertEquals("", TestApp.field("/job/hiringDriver/listByAd", "driverType"));
    }
}
