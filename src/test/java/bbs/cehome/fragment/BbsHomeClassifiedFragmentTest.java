package bbs.cehome.fragment;

import static com.fenrivo.quavelia.TestApp.shows;
import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bbs.cehome.R;

import com.fenrivo.quavelia.TestApp;
import com.fenrivo.quavelia.ShadowSoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The forum tab's classified list: the threads the forum gives, and above them the topic row,
 * shown only when the topic list holds exactly four topics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class BbsHomeClassifiedFragmentTest {

    private static void serve(int topics) throws Exception {
        StringBuilder data = new StringBuilder();
        for (int i = 1; i <= topics; i++) {
            data.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"name\":\"话题").append(i)
                    .append("\",\"threadCount\":\"12\",\"viewsCount\":\"300\"}");
        }
        TestApp.serve("/newForum/getThreadList", "{\"ret\":0,\"msg\":\"\",\"data\":{\"total\":\"1\",\"list\":[{\"tid\":\"5\","
                + "\"subject\":\"斗齿怎么换\",\"summary\":\"\",\"datelineStr\":\"刚刚\",\"views\":\"3\",\"replies\":\"1\","
                + "\"praise\":\"0\",\"isPraise\":\"0\",\"share\":\"0\",\"uid\":\"7\",\"username\":\"老王\",\"avatar\":\"\","
                + "\"threadUrl\":\"https://forum.example/t/5\",\"davColor\":\"\",\"davImg\":\"\",\"davName\":\"\","
                + "\"stamp\":\"\"}]}}",
                "/huati/index/list", "{\"ret\":0,\"msg\":\"\",\"data\":[" + data + "]}");
    }

    private View classifiedList() throws Exception {
        BbsForumHomeFragment forum = TestApp.open(BbsForumHomeFragment.class, R.id.rb_bbs);
        for (Fragment f : forum.getChildFragmentManager().getFragments()) {
            if (f instanceof BbsHomeClassifiedFragment && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no classified list");
    }

    @Test
    public void listsTheThreadsUnderFourTopicsAndHidesTheRowForThree() throws Exception {
        serve(4);
        final View list = classifiedList();
        waitFor(() -> shows(list, "斗齿怎么换") && list.findViewById(R.id.llTopicItem) != null);
        assertEquals(View.VISIBLE, list.findViewById(R.id.llTopicItem).getVisibility());
        assertEquals("话题4", ((TextView) list.findViewById(R.id.tvTopic4)).getText().toString());

        // on a new screen: a refresh of this one may be drawn with a topic answer of its loads before
        serve(3);
        final View three = classifiedList();
        waitFor(() -> shows(three, "斗齿怎么换") && three.findViewById(R.id.llTopicItem) != null
                && three.findViewById(R.id.llTopicItem).getVisibility() == View.GONE);
    }
}
