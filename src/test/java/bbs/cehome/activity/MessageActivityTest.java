/*
 * Drives the message screen under Robolectric against two answers served through TestApp: a reply
 * count of one, and a reply list with one row. The test signs in, builds the screen from its own
 * intent and waits for the reply dot. It then follows the reply entry to the next activity and
 * checks that activity's content for the reply text and the thread's subject.
 */
package bbs.cehome.activity;

import static com.fenrivo.quavelia.TestApp.shows;
import static com.fenrivo.quavelia.TestApp.waitFor;

import android.view.View;

import bbs.cehome.R;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * 我的消息: new replies to the user's threads light the reply entry's dot, and the entry opens the
 * replies the forum holds for the user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class MessageActivityTest {

    @Test
    public void showsTheNewRepliesToTheUsersThreads() throws Exception {
        // The count endpoint answers a postMsgCount of "1", which is what the dot waits on. The
        // list endpoint's single row carries the reply text and the thread subject that the last
        // step looks for.
        TestApp.serve("/app/appTopicPage/getPostMsgCount", "{\"ret\":0,\"msg\":\"\",\"data\":{\"postMsgCount\":\"1\"}}",
                "/app/appTopicPage/getUserPostMessages", "{\"ret\":0,\"msg\":\"\",\"data\":{\"total\":\"1\",\"pageNo\":\"1\",\"list\":[{"
                + "\"username\":\"老张\",\"avatar\":\"\",\"selfname\":\"挖机老王\",\"postContent\":\"先换斗齿再看油缸\","
                + "\"threadSubject\":\"斗齿怎么换\",\"threadAuthor\":\"挖机老王\",\"authorAvatar\":\"\",\"commentContent\":\"\","
                + "\"commentAuthor\":\"\",\"commentAuthorAvatar\":\"\",\"tid\":\"5\",\"pid\":\"9\",\"actionUid\":\"8\","
                + "\"threadAuthorid\":\"7\",\"commentAuthorid\":\"\",\"davColor\":\"\",\"davImg\":\"\",\"davName\":\"\"}]}}");
        TestApp.signIn();

        final MessageActivity messages = Robolectric.buildActivity(MessageActivity.class,
                MessageActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
        // waitFor polls until the dot is VISIBLE, because the count answer comes back after setup
        // rather than during it.
        waitFor(() -> messages.findViewById(R.id.iv_msg_red_dot).getVisibility() == View.VISIBLE);

        messages.findViewById(R.id.ll_reply_msg).performClick();
        // TestApp.next yields the activity that the click started. android.R.id.content is its
        // root content view, which is searched as a whole for both strings.
        View content = TestApp.next(messages, BbsReplyActivity.class).findViewById(android.R.id.content);
        waitFor(() -> shows(content, "先换斗齿再看油缸") && shows(content, "斗齿怎么换"));
    }
}
