/*
 * Each request is served by matching a fragment of its URL. The result posted on the bus is
 * captured with a subscription made before the activity starts, and that subscription is removed
 * once the assertions pass.
 */
package bbs.cehome.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bbs.cehome.R;
import bbs.fenrivo.entity.AddTopicEntity;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import fenrivo.sdk.rxbus.FenrivoBus;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Subscription;

/**
 * Adding topics to a post: the recommended topics come from /appBbsPage/getRecommendTags, typing
 * searches /appBbsPage/searchTags, and a tapped topic is counted and handed back on
 * TOPIC_SELECT when the screen is finished.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class BbsAddTopicActivityTest {

    // Only the id and name vary; the other fields are fixed, so each topic has the same shape of
    // JSON.
    private static String topic(String id, String name) {
        return "{\"views\":\"100\",\"id\":\"" + id + "\",\"img\":\"\",\"name\":\"" + name + "\",\"count\":\"12\"}";
    }

    @Test
    public void aSearchedTopicIsHandedBack() throws Exception {
        // Recommended topics return id 71 and the search returns id 72, so the id that is handed
        // back shows which list the tap came from.
        TestApp.serve("getRecommendTags", "{\"ret\":0,\"msg\":\"\",\"data\":[" + topic("71", "晒晒我的挖机") + "]}",
                "searchTags", "{\"ret\":0,\"msg\":\"\",\"data\":{\"is\":1,\"total\":\"1\",\"list\":["
                + topic("72", "破碎锤保养") + "]}}");
        // Holds whatever the bus delivers, so that it can be read after finish is clicked.
        final AtomicReference<Object> handedBack = new AtomicReference<>();
        Subscription subscription = FenrivoBus.getDefault().register(BbsAddTopicActivity.TOPIC_SELECT, Object.class)
                .subscribe(handedBack::set);
        Context context = RuntimeEnvironment.getApplication();
        BbsAddTopicActivity activity = Robolectric.buildActivity(BbsAddTopicActivity.class,
                BbsAddTopicActivity.Companion.buildIntent(context, "[]")).setup().get();
        // When this recommended topic is on screen, the first request has finished and the list is
        // drawn.
        waitFor(() -> TestApp.find(activity.getWindow().getDecorView(), "晒晒我的挖机") != null);

        ((EditText) activity.findViewById(R.id.bbs_search_edittext)).setText("破碎锤");
        TestApp.tap(activity.findViewById(R.id.ll_add_topic), "破碎锤保养");
        // The text typed into the search box reaches the request as its keyword field.
        assertEquals("破碎锤", TestApp.field("searchTags", "keyword"));
        TextView finish = activity.findViewById(R.id.topic_finish);
        // The finish button's label now shows a count of 1, formatted from the same string
        // resource.
        assertEquals(context.getString(R.string.bbs_add_topic_finish, 1), finish.getText().toString());

        finish.performClick();
        // Clicking finish both closes the screen and posts the selection on TOPIC_SELECT.
        assertTrue(activity.isFinishing());
        List<AddTopicEntity> chosen = (List<AddTopicEntity>) handedBack.get();
        assertEquals(1, chosen.size());
        assertEquals("72", chosen.get(0).getId());
        // Unregistering stops this subscription from receiving events in later tests.
        FenrivoBus.getDefault().unregister(subscription);
    }
}
