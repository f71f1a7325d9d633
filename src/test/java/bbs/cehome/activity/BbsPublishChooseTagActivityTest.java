package bbs.cehome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import bbs.cehome.ForumTestSupport;
import bbs.cehome.R;

import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;
import com.fenrivo.zalnevo.searchlist.utils.ObjectStringUtil;
import com.fenrivo.quavelia.ShadowSoLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
// Own sandbox (shared by the forum tests that use ForumTestSupport): BbsConstants.SERVER_URL is read
// from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"bbs.cehome.activity", "com.facebook.soloader", "bbs.cehome.ForumTestSupport"})
public class BbsPublishChooseTagActivityTest {

    @Test
    public void aTappedTagIsHandedBack() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("getPostTagGroupList", "{\"ret\":0,\"msg\":\"\",\"data\":[{\"name\":\"配件\",\"children\":["
                + "{\"id\":\"1\",\"tagId\":\"1\",\"name\":\"斗齿\"},{\"id\":\"2\",\"tagId\":\"2\",\"name\":\"履带\"}]}]}");
        ForumTestSupport support = new ForumTestSupport(answers);
        Context context = RuntimeEnvironment.getApplication();
        BbsPublishChooseTagActivity activity = Robolectric.buildActivity(BbsPublishChooseTagActivity.class,
                BbsPublishChooseTagActivity.buildIntent(context, "21", "3", new ArrayList<NewBbsTagEntity>())).setup().get();
        View root = activity.getWindow().getDecorView();
        ForumTestSupport.waitFor(root, () -> ForumTestSupport.find(root, "履带") != null);
        String request = support.request("getPostTagGroupList");
        assertTrue(request, request.contains("blockId=3") && request.contains("secondCategoryId=21"));

        TextView finish = activity.findViewById(R.id.topic_finish);
        finish.performClick();
        assertEquals("请选择至少一个标签~", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((View) ForumTestSupport.find(root, "履带").getParent()).performClick();
        ForumTestSupport.waitFor(root, () -> "完成(1/5)".contentEquals(finish.getText()));
        assertEquals("完成(1/5)", finish.getText().toString());
        finish.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<NewBbsTagEntity> chosen = (List<NewBbsTagEntity>) ObjectStringUtil.String2Object(
                shadowOf(activity).getResultIntent().getStringExtra("choosen_tags"));
        assertEquals(1, chosen.size());
        assertEquals("履带", chosen.get(0).getName());
    }
}
