package bbs.cehome.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.fenrivo.api.InfoApiGetForumTopic;

import com.fenrivo.cehomemodel.constants.BbsConfig;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The forum index tab: the topic group the topic API gives is a row of the classified list, shown
 * only when it holds exactly four topics.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumIndexTopicTest {

    private View bindTopicRow(int topics) throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        BbsGlobal.init(activity, new BbsConfig("321", null));
        StringBuilder data = new StringBuilder();
        for (int i = 1; i <= topics; i++) {
            data.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"name\":\"话题").append(i)
                    .append("\",\"threadCount\":\"12\",\"viewsCount\":\"300\"}");
        }
        InfoApiGetForumTopic.InfoApiGetForumTopicResponse response = new InfoApiGetForumTopic().new InfoApiGetForumTopicResponse(
                new JSONObject("{\"ret\":0,\"msg\":\"\",\"data\":[" + data + "]}"));

        List<BbsBasicThreadEntity> list = new ArrayList<>();
        list.add(response.mTopicGroup);
        BbsHomeNewClassifiedAdapter adapter = new BbsHomeNewClassifiedAdapter(activity, list);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        return holder.itemView;
    }

    @Test
    public void fourTopicsFillTheTopicRow() throws Exception {
        View row = bindTopicRow(4);
        assertEquals(View.VISIBLE, row.findViewById(R.id.llTopicItem).getVisibility());
        assertEquals("话题1", ((TextView) row.findViewById(R.id.tvTopic1)).getText().toString());
        assertEquals("话题4", ((TextView) row.findViewById(R.id.tvTopic4)).getText().toString());
    }

    @Test
    public void anyOtherCountHidesTheTopicRow() throws Exception {
        assertEquals(View.GONE, bindTopicRow(3).findViewById(R.id.llTopicItem).getVisibility());
    }
}
