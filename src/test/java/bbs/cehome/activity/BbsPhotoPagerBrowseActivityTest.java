/*
 * Opens the photo pager with a list of JSON strings, each holding a url and a desc, plus a
 * starting index. The main looper is idled so that posted view work runs before the checks. The
 * first test checks the counter, the caption and the view-original link on the tapped photo and
 * again after paging. The second shows that an entry with an empty url is dropped and that the
 * start index shifts with it.
 */
package bbs.cehome.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import bbs.cehome.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The forum's photo browser: opens on the tapped photo with its counter and caption. */
@RunWith(RobolectricTestRunner.class)
public class BbsPhotoPagerBrowseActivityTest {

    @Test
    public void opensOnTheGivenPhotoAndFollowsPaging() {
        ArrayList<String> photos = new ArrayList<>();
        photos.add("{\"url\":\"https://img.example/1.jpg\",\"desc\":\"第一张\"}");
        // Index 1 selects this entry, so the counter reads 2/3 and the caption is its desc.
        photos.add("{\"url\":\"https://img.example/2.jpg!w800\",\"desc\":\"第二张\"}");
        // An empty desc hides the whole caption row, not only its text, as checked after paging to
        // this photo.
        photos.add("{\"url\":\"https://img.example/3.jpg\",\"desc\":\"\"}");
        BbsPhotoPagerBrowseActivity activity = Robolectric.buildActivity(BbsPhotoPagerBrowseActivity.class,
                BbsPhotoPagerBrowseActivity.buildIntent(RuntimeEnvironment.getApplication(), photos, 1)).setup().get();
        ShadowLooper.idleMainLooper();

        ViewPager pager = activity.findViewById(R.id.photo_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", ((TextView) activity.findViewById(R.id.b_photo_page_index)).getText().toString());
        assertEquals("第二张", ((TextView) activity.findViewById(R.id.b_photo_desc)).getText().toString());
        // only a sized picture ("!w800") offers the original
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvViewDetail).getVisibility());

        // Paging is done on the ViewPager itself, and the looper is idled again so the counter and
        // caption updates are applied before the checks.
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals("3/3", ((TextView) activity.findViewById(R.id.b_photo_page_index)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.b_ll_photo_desc).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvViewDetail).getVisibility());
    }

    @Test
    public void aPhotoWithoutAddressBeforeTheTappedOneStillOpensTheTappedPhoto() {
        ArrayList<String> photos = new ArrayList<>();
        // This entry has an empty url and is left out, so three entries become two pages. The
        // passed index 2 then lands on page 1, which shows the second photo's caption.
        photos.add("{\"url\":\"\",\"desc\":\"\"}");
        photos.add("{\"url\":\"https://img.example/1.jpg\",\"desc\":\"第一张\"}");
        photos.add("{\"url\":\"https://img.example/2.jpg\",\"desc\":\"第二张\"}");
        BbsPhotoPagerBrowseActivity activity = Robolectric.buildActivity(BbsPhotoPagerBrowseActivity.class,
                BbsPhotoPagerBrowseActivity.buildIntent(RuntimeEnvironment.getApplication(), photos, 2)).setup().get();
        ShadowLooper.idleMainLooper();

        ViewPager pager = activity.findViewById(R.id.photo_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.b_photo_page_index)).getText().toString());
        assertEquals("第二张", ((TextView) activity.findViewById(R.id.b_photo_desc)).getText().toString());
    }
}
