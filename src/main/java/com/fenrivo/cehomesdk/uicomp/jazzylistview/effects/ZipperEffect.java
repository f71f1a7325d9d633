/*
 * Zipper effect: an item starts one width to the side and animates translationX back to 0, with
 * the side alternating by position.
 */
package com.fenrivo.cehomesdk.uicomp.jazzylistview.effects;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.fenrivo.cehomesdk.uicomp.jazzylistview.TransitionEffect;

/**
 * Zipper: even items come from the left, odd ones from the right.
 */
public class ZipperEffect implements TransitionEffect {

    @Override
    public void initView(View item, int position, int scrollDirection) {
        // Positions 0, 2, 4 start on the left and 1, 3, 5 on the right; scrollDirection is not
        // used.
        item.setTranslationX(position % 2 == 0 ? -item.getWidth() : item.getWidth());
    }

    @Override
    public void setupAnimation(View item, int position, int scrollDirection, ViewPropertyAnimator animator) {
        animator.translationX(0);
    }
}
