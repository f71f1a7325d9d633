/*
 * Checks that a JazzyHelper built with a max_velocity attribute still animates rows during a touch
 * scroll. A recording TransitionEffect notes each position it is asked to animate. Two calls to
 * animateVisibleItems stand for the list moving down by one row.
 */
package com.fenrivo.cehomesdk.uicomp.jazzylistview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.fenrivo.cehomesdk.R;
import com.fenrivo.quavelia.ShadowSoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The jazzy list's scroll helper: rows that come into view while the finger scrolls are animated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class JazzyHelperTest {

    @Test
    public void aMaxVelocityInTheLayoutStillAnimatesATouchScroll() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The max_velocity of 100 comes from a built attribute set, as it would from a layout.
        JazzyHelper helper = new JazzyHelper(page, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.max_velocity, "100").build());
        final List<Integer> animated = new ArrayList<>();
        helper.setTransitionEffect(new TransitionEffect() {
            @Override
            public void initView(View item, int position, int scrollDirection) {
            }

            @Override
            public void setupAnimation(View item, int position, int scrollDirection, ViewPropertyAnimator animator) {
                animated.add(position);
            }
        });
        LinearLayout rows = new LinearLayout(page);
        for (int i = 0; i < 3; i++) {
            rows.addView(new View(page));
        }
        // Sets the touch-scroll state before any items are passed. Only the state is given, with
        // no list view.
        helper.onScrollStateChanged(null, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        // The first call, with 3 visible items starting at 0, records no animation.
        helper.animateVisibleItems(rows, 0, 3, 10);
        // Moving the first visible item to 1 with 3 visible brings position 3 into view (1 + 3 − 1
        // = 3). That one position is the only one animated.
        helper.animateVisibleItems(rows, 1, 3, 10);
        assertEquals(1, animated.size());
        assertEquals(3, (int) animated.get(0));
    }
}
