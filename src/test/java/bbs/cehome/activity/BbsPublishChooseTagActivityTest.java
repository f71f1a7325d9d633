/*
 * Drives the tag picker with a canned getPostTagGroupList reply that holds one group of tags. The
 * first test checks that the request carries the category and block ids passed to buildIntent, and
 * that finishing with nothing chosen shows a toast and keeps the page open. It then checks that
 * one tapped tag turns the button into a 1/5 counter and comes back serialized in the result. The
 * second test seeds a saved tag history and expects both that tag and the server's tags to be
 * listed.
 */
package bbs.cehome.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static com.fenrivo.quavelia.TestApp.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import bbs.cehome.R;
import bbs.fenrivo.controller.TagCacheController;

import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;
import com.fenrivo.zalnevo.searchlist.utils.ObjectStringUtil;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Choosing tags for a post: the tag groups come from /nbbs/tag/getPostTagGroupList for the
 * post's category and block; finishing without a tag is refused, a tapped tag is counted and
 * handed back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class BbsPublishChooseTagActivityTest {

    @Test
    public void aTappedTagIsHandedBack() throws Exception {
        TestApp.serve("getPostTagGroupList", "{\"ret\":0,\"msg\":\"\",\"data\":[{\"name\":\"配件\",\"children\":["
                + "{\"id\":\"1\",\"tagId\":\"1\",\"name\":\"斗齿\"},{\"id\":\"2\",\"tagId\":\"2\",\"name\":\"履带\"}]}]}");
        Context context = RuntimeEnvironment.getApplication();
        BbsPublishChooseTagActivity activity = Robolectric.buildActivity(BbsPublishChooseTagActivity.class,
                BbsPublishChooseTagActivity.buildIntent(context, "21", "3", new ArrayList<NewBbsTagEntity>())).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> find(root, "履带") != null);
        assertEquals("3", TestApp.field("getPostTagGroupList", "blockId"));
        assertEquals("21", TestApp.field("getPostTagGroupList", "secondCategoryId"));

        TextView finish = activity.findViewById(R.id.topic_finish);
        finish.performClick();
        assertEquals("请选择至少一个标签~", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((View) find(root, "履带").getParent()).performClick();
        // The button shows the chosen count against 5; waiting for "(1/5)" ensures the selection
        // is recorded before finishing.
        waitFor(() -> "完成(1/5)".contentEquals(finish.getText()));
        assertEquals("完成(1/5)", finish.getText().toString());
        finish.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result extra is a string that ObjectStringUtil turns back into the list of tag
        // entities, so it is decoded the same way here.
        List<NewBbsTagEntity> chosen = (List<NewBbsTagEntity>) ObjectStringUtil.String2Object(
                shadowOf(activity).getResultIntent().getStringExtra("choosen_tags"));
        assertEquals(1, chosen.size());
        assertEquals("履带", chosen.get(0).getName());
    }

    @Test
    public void aSavedHistoryStillListsTheServersTags() throws Exception {
        TestApp.serve("getPostTagGroupList", "{\"ret\":0,\"msg\":\"\",\"data\":[{\"name\":\"配件\",\"children\":["
                + "{\"id\":\"2\",\"tagId\":\"2\",\"name\":\"履带\"}]}]}");
        // a post in category 22, block 4 used the tag 斗齿; no server tags cached for them yet
        TagCacheController.getInst().saveHistory("22", "4", new ArrayList<>(Arrays.asList(new NewBbsTagEntity("1", "斗齿", "1"))));
        Context context = RuntimeEnvironment.getApplication();
        BbsPublishChooseTagActivity activity = Robolectric.buildActivity(BbsPublishChooseTagActivity.class,
                BbsPublishChooseTagActivity.buildIntent(context, "22", "4", new ArrayList<NewBbsTagEntity>())).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> find(root, "履带") != null);
        assertTrue(find(root, "斗齿") != null);
    }
}
