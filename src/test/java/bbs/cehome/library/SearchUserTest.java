package bbs.cehome.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.api.BbsApiSearchUser;
import bbs.cehome.library.adapter.FenrivoSearchResultByUserAdapter;

import com.fenrivo.cehomemodel.constants.BbsConfig;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.quavelia.api.FenriVoHttpErrorHandler;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Searching users: the keyword and page go to the search API, and the users found show in the
 * search result list by name.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchUserTest {

    @Test
    public void sendsTheKeywordAndListsTheUsersFound() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BbsGlobal.init(context, new BbsConfig("321", null));
        FenrivoRequestClient.init(context, new FenriVoHttpErrorHandler(context), false);
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"msg\":\"\",\"data\":{\"total\":2,\"list\":["
                + "{\"uid\":\"1\",\"username\":\"老张挖机\",\"avatar\":\"\"},{\"uid\":\"2\",\"username\":\"装载机小王\",\"avatar\":\"\"}]}}"));
        server.start();
        final String base = server.url("/app").toString();

        final List<FenrivoBasicResponse> result = new ArrayList<>();
        FenrivoRequestClient.execute(new BbsApiSearchUser("挖机", 2) {
            @Override
            protected String getServerUrl() {
                return base;
            }
        }, result::add);
        long end = System.currentTimeMillis() + 10000;
        while (result.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        RecordedRequest request = server.takeRequest();
        server.shutdown();

        assertEquals("/app/appSearchPage/search/user", request.getPath());
        String form = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        assertTrue(form, form.contains("keywords=挖机"));
        assertTrue(form, form.contains("pageNo=2"));
        assertEquals(1, result.size());
        BbsApiSearchUser.BbsApiSearchUserResponse found = (BbsApiSearchUser.BbsApiSearchUserResponse) result.get(0);
        assertEquals(2, found.nTotal);

        FenrivoSearchResultByUserAdapter adapter = new FenrivoSearchResultByUserAdapter(context, found.mlist);
        FrameLayout parent = new FrameLayout(context);
        assertEquals(2, found.mlist.size());
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(row, 1);
        assertEquals("装载机小王", ((TextView) row.itemView.findViewById(R.id.user_nick_name_view)).getText().toString());
    }
}
