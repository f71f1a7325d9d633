package com.fenrivo.products.fragment;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.products.R;
import com.fenrivo.products.activity.ProductsBrowserActivity;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.utils.BbsSharedPrefUtil;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home screen's products tab: one section for each category of the bundled brand list (excavators, loaders); a
 * brand tapped opens the product list page with the brand kept where the page reads it (getCacheFromNative).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class ProductsHomeNewFragmentTest {

    @Test
    public void tabShowsOneSectionPerCategory() throws Exception {
        ProductsHomeNewFragment tab = TestApp.open(ProductsHomeNewFragment.class, R.id.rb_products);
        final RecyclerView list = tab.getView().findViewById(R.id.rlv_p_home);
        // the list is parsed on a worker thread and handed to the UI thread
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("挖掘机", ((TextView) TestApp.lay(list).getChildAt(0).findViewById(R.id.p_item_tv_title)).getText().toString());
    }

    @Test
    public void brandTapHandsThePageItsBrand() throws Exception {
        ProductsHomeNewFragment tab = TestApp.open(ProductsHomeNewFragment.class, R.id.rb_products);
        TestApp.tap(tab.getView(), "山岳重工");
        assertEquals(ProductsBrowserActivity.class.getName(),
                shadowOf(tab.getActivity()).getNextStartedActivity().getComponent().getClassName());
        JSONObject listCache = new JSONObject(BbsSharedPrefUtil.Companion.getInst().getString("H5listCache", ""));
        assertEquals(201, listCache.getInt("brandId"));
        // the excavators' category, as the section's 更多 hands it (ProductsNewListAdapter)
        assertEquals(4, listCache.getInt("firstCategoryId"));
    }
}
