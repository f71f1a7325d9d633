package com.fenrivo.quavelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.quavelia.model.entity.ImageEntity;
import com.fenrivo.quavelia.model.entity.PostContext;
import com.fenrivo.teibaobeibbs.dao.SendFailPostEntity;

import java.net.URLDecoder;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A post sent: the editor takes its forums and types from the server, a type is picked in the side
 * menu, the title and text go out; a refused post is kept as a draft, which the draft box reopens in
 * the editor, and sent again it leaves the box.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.views.SlidingMenuSendPostMateView", "com.facebook.soloader"})
public class SendPostActivityTest {

    @Test
    public void keepsARefusedPostAsADraftAndSendsItFromTheDraftBox() throws Exception {
        String forums = TestApp.ok("[{\"fid\":3,\"name\":\"挖掘机\","
                + "\"isTitle\":false,\"types\":[{\"typeid\":11,\"typename\":\"求助\"},{\"typeid\":12,\"typename\":\"分享\"}]}]");
        TestApp.serve("/app/appThread/postMeta", forums, "/app/appThread/sendPost", "{\"ret\":1,\"msg\":\"发帖太频繁\"}");
        TestApp.signIn();
        Context context = RuntimeEnvironment.getApplication();

        SendPostActivity editor = Robolectric.buildActivity(SendPostActivity.class,
                SendPostActivity.createIntent(context, 3)).setup().get();
        final ExpandableListView menu = editor.findViewById(R.id.elv_forum_list);
        TestApp.waitFor(() -> menu.getExpandableListAdapter().getGroupCount() == 1);
        menu.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        menu.performItemClick(null, 2, 0); // group row, then 求助, then 分享
        assertEquals("分享", ((TextView) editor.findViewById(R.id.btn_post_type)).getText().toString());
        ((EditText) editor.findViewById(R.id.et_title)).setText("小松200换斗齿");
        LinearLayout blocks = editor.findViewById(R.id.ll_input_layout);
        ((EditText) blocks.getChildAt(0).findViewById(R.id.tv_content)).setText("哪里买得到原厂斗齿");
        editor.findViewById(R.id.title_bar_right_btn).performClick();
        TestApp.waitFor(editor::isFinishing);
        assertEquals(1, TestApp.count("/app/appThread/sendPost"));
        String form = URLDecoder.decode(TestApp.request("/app/appThread/sendPost").getBody().clone().readUtf8(), "UTF-8");
        assertTrue(form, form.startsWith("fid=3&uid=7&title=小松200换斗齿&typeid=12&content="));
        // The text goes as the editor's HTML.
        String content = form.substring(form.indexOf("&content=") + 9, form.indexOf("&special="));
        assertEquals("哪里买得到原厂斗齿", Html.fromHtml(content).toString().trim());

        DraftBoxActivity box = Robolectric.buildActivity(DraftBoxActivity.class, DraftBoxActivity.createIntent(context)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView drafts = box.findViewById(R.id.lv_draft_box);
        assertEquals(1, drafts.getAdapter().getCount());
        assertTrue(TestApp.shows(drafts, "小松200换斗齿"));
        drafts.performItemClick(null, 0, 0);
        Intent reopen = shadowOf(box).getNextStartedActivity();
        assertEquals(SendPostActivity.class.getName(), reopen.getComponent().getClassName());

        TestApp.serve("/app/appThread/postMeta", forums, "/app/appThread/sendPost", TestApp.ok("{\"tid\":51}"));
        SendPostActivity again = Robolectric.buildActivity(SendPostActivity.class, reopen).setup().get();
        assertEquals("小松200换斗齿", ((EditText) again.findViewById(R.id.et_title)).getText().toString());
        assertEquals("分享", ((TextView) again.findViewById(R.id.btn_post_type)).getText().toString());
        again.findViewById(R.id.title_bar_right_btn).performClick();
        TestApp.waitFor(again::isFinishing);
        assertEquals(1, TestApp.count("/app/appThread/sendPost"));
        assertTrue(MainApp.getDaoSession().getSendFailPostEntityDao().loadAll().isEmpty());
    }

    @Test
    public void aDraftOfOnlyAnImageTakesAnEmoticon() throws Exception {
        TestApp.serve("/app/appThread/postMeta", TestApp.ok("[]"));
        TestApp.signIn();
        ImageEntity image = new ImageEntity();
        image.setId("88");
        image.setLocalPath("/sdcard/a.jpg");
        PostContext block = new PostContext();
        block.setImageEntity(image);
        MainApp.getDaoSession().getSendFailPostEntityDao().insert(new SendFailPostEntity(null, 5L, 7, 3, "挖掘机", 12, "斗齿",
                PostContext.boxing(Collections.singletonList(block)), "分享",
                ImageEntity.boxing(Collections.singletonList(image)), System.currentTimeMillis()));

        SendPostActivity editor = Robolectric.buildActivity(SendPostActivity.class,
                SendPostActivity.createIntent(RuntimeEnvironment.getApplication(), 3, 5L)).setup().get();
        editor.findViewById(R.id.ib_reply_face).performClick();
        GridView emoticons = editor.findViewById(R.id.gv_emotion);
        emoticons.getAdapter().getView(0, null, emoticons).performClick();
        LinearLayout blocks = editor.findViewById(R.id.ll_input_layout);
        EditText text = blocks.getChildAt(blocks.getChildCount() - 1).findViewById(R.id.tv_content);
        assertEquals(1, text.getText().getSpans(0, text.length(), ImageSpan.class).length);
    }
}
