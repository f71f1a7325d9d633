package bbs.cehome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.adapter.BbsPublishExperienceAdapter;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The experience post editor lists its four sections, each of which folds and opens at a tap on its
 * title; a section's row reused for another section shows that section open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class BbsPublishExperienceActivityTest {

    @Test
    public void aFoldedSectionsRowReusedForAnotherSectionShowsItOpen() throws Exception {
        TestApp.serve();
        TestApp.signIn();
        // The editor sets its emoji panel's height on every layout pass, which asks for the next
        // layout: frames run only as the clock moves on, as on a device.
        ShadowChoreographer.setPaused(true);
        BbsPublishExperienceActivity editor = Robolectric.buildActivity(BbsPublishExperienceActivity.class).setup().get();
        RecyclerView list = editor.findViewById(R.id.public_recycle_view);
        TestApp.lay(editor.getWindow().getDecorView());
        BbsPublishExperienceAdapter.TxtViewHolder row =
                (BbsPublishExperienceAdapter.TxtViewHolder) list.findViewHolderForAdapterPosition(1);
        row.ll_title.performClick();
        TestApp.waitFor(() -> row.rv_content.getLayoutParams().height == 0);

        // the list binds the folded row to the last section, as it does when it reuses rows
        ((BbsPublishExperienceAdapter) list.getAdapter()).bindViewHolder(row, 4);
        assertEquals("设备评价", row.tv_exp_title.getText().toString());
        assertNotEquals(0, row.rv_content.getLayoutParams().height);
    }
}
