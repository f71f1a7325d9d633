/*
 * Wave effect: an item starts one full width to the left and animates translationX back to 0;
 * neither position nor direction plays a part.
 */
package com.fenrivo.cehomesdk.uicomp.jazzylistview.effects;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.fenrivo.cehomesdk.uicomp.jazzylistview.TransitionEffect;

/**
 * Wave: items slide in from the left.
 */
public class WaveEffect implements TransitionEffect {

    @Override
    public void initView(View item, int position, int scrollDirection) {
        // Minus the width puts the item just clear of the left edge of its slot.
        item.setTranslationX(-item.getWidth());
    }

    @Override
    public void setupAnimation(View item, int position, int scrollDirection, ViewPropertyAnimator animator) {
        animator.translationX(0);
    }
}
