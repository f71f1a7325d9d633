package bbs.cehome.fragment;

import static com.fenrivo.quavelia.TestApp.waitFor;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The brand and model chooser's model page: a brand's hot models in a grid above all its models,
 * as the forum gives them; another brand chosen replaces them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class NewBbsSelectModelFragmentTest {

    private static String models(String brand) {
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= 3; i++) {
            list.append(i > 1 ? "," : "").append("{\"id\":\"").append(brand).append(i).append("\",\"parentId\":\"")
                    .append(brand).append("\",\"name\":\"SY").append(brand).append(i).append("\",\"enFirstChar\":\"S\"}");
        }
        return TestApp.ok("{\"hot\":[" + list + "],\"list\":[" + list + "]}");
    }

    @Test
    public void aShownHotModelCanBeTappedWhileTheNextBrandLoads() throws Exception {
        TestApp.serve("brandId=1", models("1"), "brandId=2", models("2"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewBbsSelectModelFragment page = NewBbsSelectModelFragment.newInstance("1", "");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView hot = page.getView().findViewById(R.id.cloud_category_hot);
        waitFor(() -> TestApp.lay(page.getView()) != null && hot.getChildCount() == 3);

        // brand 2, not kept yet: the cache's answer (no hot models) comes first, from a worker thread
        page.updateBrand("2");
        long end = System.currentTimeMillis() + 1000;
        while (hot.getAdapter().getItemCount() == 3 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        hot.getChildAt(2).performClick();
        waitFor(() -> TestApp.shows(page.getView(), "SY23"));
    }
}
