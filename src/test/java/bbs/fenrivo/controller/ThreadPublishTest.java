package bbs.fenrivo.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import bbs.fenrivo.api.BbsApiPublishThread;

import com.fenrivo.cehomemodel.constants.BbsConfig;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsPublishEntity;
import com.fenrivo.quavelia.api.FenriVoHttpErrorHandler;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Publishing a thread: the controller turns the edited rows into the content JSON (the title row,
 * the trailing tag row and empty rows left out) and the form goes to the forum API.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreadPublishTest {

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

    private static BbsPublishEntity row(int type, String typeStr, String desc) {
        BbsPublishEntity entity = new BbsPublishEntity();
        entity.setItemType(type);
        entity.setItemTypeStr(typeStr);
        entity.setDesc(desc);
        return entity;
    }

    private FenrivoBasicResponse submit(BbsApiPublishThread api) throws Exception {
        final List<FenrivoBasicResponse> result = new ArrayList<>();
        FenrivoRequestClient.execute(api, result::add);
        long end = System.currentTimeMillis() + 10000;
        while (result.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, result.size());
        return result.get(0);
    }

    private BbsApiPublishThread api() {
        final String base = server.url("/app").toString();
        return new BbsApiPublishThread() {
            @Override
            protected String getServerUrl() {
                return base;
            }
        };
    }

    @Test
    public void postsTheThreadFormAndReadsTheNewThread() throws Exception {
        List<BbsPublishEntity> rows = new ArrayList<>();
        rows.add(row(0, "title", "挖掘机保养心得"));
        rows.add(row(1, "text", "每五百小时换一次机油"));
        rows.add(row(1, "text", ""));
        BbsPublishEntity image = row(2, "image", "");
        image.setFildId("77");
        image.setImg("https://img.example/a.jpg");
        rows.add(image);
        rows.add(row(3, "tag", ""));
        String content = new ThreadPublishController().getJSONArray(rows, true);

        JSONArray items = new JSONArray(content);
        assertEquals(2, items.length());
        assertEquals("text", items.getJSONObject(0).getString("type"));
        assertEquals("77", items.getJSONObject(1).getJSONArray("params").getJSONObject(0).getString("fileId"));

        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"msg\":\"\",\"data\":{\"threadUrl\":\"https://forum.example/t/9\","
                + "\"addMoney\":\"2\",\"tid\":\"9\",\"datelineStr\":\"刚刚\",\"tags\":[]}}"));
        FenrivoBasicResponse response = submit(api().setSubject("挖掘机保养心得").setContent(content)
                .setCity("北京市").setAddress("朝阳区"));

        RecordedRequest request = server.takeRequest();
        String form = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        assertEquals("POST", request.getMethod());
        assertTrue(form, form.contains("surl=/newForum/createTopic"));
        assertTrue(form, form.contains("subject=挖掘机保养心得"));
        assertTrue(form, form.contains("content=" + content));
        assertTrue(form, form.contains("city=北京市"));
        assertEquals(0, response.mStatus);
        BbsApiPublishThread.BbsApiTopicCreateReponse created = (BbsApiPublishThread.BbsApiTopicCreateReponse) response;
        assertEquals("9", created.tid);
        assertEquals("https://forum.example/t/9", created.threadUrl);
    }
}
