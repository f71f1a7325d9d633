package bbs.cehome.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import bbs.fenrivo.api.BbsApiGetCategoryForum;
import bbs.fenrivo.entity.BbsClassTypeEntity;
import bbs.fenrivo.entity.CategoryForumBlockEntity;

import com.fenrivo.cehomemodel.api.FenrivoServerByApi;
import com.fenrivo.cehomemodel.constants.BbsConfig;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeClassifiedListEntity;
import com.fenrivo.quavelia.api.FenriVoHttpErrorHandler;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the forum screens read from the forum APIs: the index's classified rows in the order the
 * home adapter indexes them, and a category's blocks in the order given, each one row of the list (item type 5).
 */
@RunWith(RobolectricTestRunner.class)
public class ForumApiRulesTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BbsGlobal.init(context, new BbsConfig("321", null));
        FenrivoRequestClient.init(context, new FenriVoHttpErrorHandler(context), false);
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private FenrivoBasicResponse run(FenrivoServerByApi api, String body) throws Exception {
        server.enqueue(new MockResponse().setBody(body));
        final List<FenrivoBasicResponse> result = new ArrayList<>();
        FenrivoRequestClient.execute(api, result::add);
        long end = System.currentTimeMillis() + 10000;
        while (result.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get(0);
    }

    @Test
    public void classifiedRowsAreTypesThenBrandsThenForums() throws Exception {
        final String base = server.url("/app").toString();
        String item = "{\"id\":\"%s\",\"name\":\"%s\",\"url\":\"\"}";
        FenrivoBasicResponse response = run(new BbsApiGetClassified() {
            @Override
            protected String getServerUrl() {
                return base;
            }
        }, "{\"ret\":0,\"msg\":\"\",\"data\":{\"types\":[" + String.format(item, "1", "挖掘机") + "],"
                + "\"brands\":[" + String.format(item, "21", "三一") + "," + String.format(item, "22", "徐工") + "],"
                + "\"forums\":[]}}");

        assertEquals(0, response.mStatus);
        List<BbsHomeClassifiedListEntity> rows = ((BbsApiGetClassified.BbsApiGetClassifiedReponse) response).mList;
        assertEquals(3, rows.size());
        assertEquals(1, rows.get(0).getItemType());
        assertEquals("挖掘机", BbsClassTypeEntity.unBoxing(rows.get(0).getTypes()).get(0).getName());
        List<BbsClassTypeEntity> brands = BbsClassTypeEntity.unBoxing(rows.get(1).getBrands());
        assertEquals(2, brands.size());
        assertEquals("22", brands.get(1).getId());
        assertEquals(0, BbsClassTypeEntity.unBoxing(rows.get(2).getForums()).size());
    }

    @Test
    public void categoryForumGivesOneListRowPerGroup() throws Exception {
        final String base = server.url("/app").toString();
        FenrivoBasicResponse response = run(new BbsApiGetCategoryForum("6") {
            @Override
            protected String getServerUrl() {
                return base;
            }
        }, "{\"ret\":0,\"msg\":\"\",\"data\":[{\"list\":[{\"id\":\"9\",\"name\":\"挖掘机论坛\"}]},"
                + "{\"list\":[{\"id\":\"1\",\"name\":\"公告\"},{\"id\":\"2\",\"name\":\"灌水\"}]}]}");

        List<CategoryForumBlockEntity> blocks = ((BbsApiGetCategoryForum.BbsApiGetCategoryForumReponse) response).mList;
        assertEquals(2, blocks.size());
        assertEquals(5, blocks.get(0).getItemType());
        assertEquals("挖掘机论坛", blocks.get(0).getList().get(0).getName());
        assertEquals(2, blocks.get(1).getList().size());
    }
}
