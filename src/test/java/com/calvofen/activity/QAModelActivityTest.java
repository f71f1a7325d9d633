/*
 * Checks that the model-choice screen fills its tag cloud with the hot categories from the
 * productData response once that response arrives.
 */
package com.calvofen.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static com.fenrivo.quavelia.TestApp.find;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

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
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class QAModelActivityTest {

    @Test
    public void hotCategoriesAreOffered() throws Exception {
        // Two hot categories are served with an empty allList, so any matching name on screen can
        // only come from the hot list.
        TestApp.serve("productData", "{\"ret\":0,\"msg\":\"\",\"data\":{\"hotCategoryList\":["
                + "{\"id\":\"1\",\"name\":\"挖掘机\",\"value\":\"wjj\",\"type\":\"category\"},"
                + "{\"id\":\"2\",\"name\":\"装载机\",\"value\":\"zzj\",\"type\":\"category\"}],\"allList\":[]}}");
        QAModelActivity activity = Robolectric.buildActivity(QAModelActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The test waits for the second name and then asserts the first, so both entries of the
        // list must have arrived, not just one.
        waitFor(() -> find(root, "装载机") != null);
        assertNotNull(find(root, "挖掘机"));
    }
}
