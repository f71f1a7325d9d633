package com.calvofen.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import bbs.cehome.ForumTestSupport;

import com.fenrivo.quavelia.ShadowSoLoader;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The model choice for a question: the hot categories of /appQaPage/productData fill the tag
 * cloud over the full model list.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox (shared by the forum tests that use ForumTestSupport): BbsConstants.SERVER_URL is read
// from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.calvofen.activity", "com.facebook.soloader", "bbs.cehome.ForumTestSupport"})
public class QAModelActivityTest {

    @Test
    public void hotCategoriesAreOffered() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("productData", "{\"ret\":0,\"msg\":\"\",\"data\":{\"hotCategoryList\":["
                + "{\"id\":\"1\",\"name\":\"挖掘机\",\"value\":\"wjj\",\"type\":\"category\"},"
                + "{\"id\":\"2\",\"name\":\"装载机\",\"value\":\"zzj\",\"type\":\"category\"}],\"allList\":[]}}");
        ForumTestSupport support = new ForumTestSupport(answers);
        QAModelActivity activity = Robolectric.buildActivity(QAModelActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        ForumTestSupport.waitFor(root, () -> ForumTestSupport.find(root, "装载机") != null);
        assertTrue(support.requests.toString(), support.request("productData") != null);
        assertNotNull(ForumTestSupport.find(root, "挖掘机"));
        assertNotNull(ForumTestSupport.find(root, "装载机"));
    }
}
