/*
 * Fade effect: each item starts fully transparent and animates alpha to 1, whatever its position
 * or the scroll direction.
 */
package com.fenrivo.cehomesdk.uicomp.jazzylistview.effects;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.fenrivo.cehomesdk.uicomp.jazzylistview.TransitionEffect;

/**
 * Fade: items fade in.
 */
public class FadeEffect implements TransitionEffect {

    @Override
    public void initView(View item, int position, int scrollDirection) {
        item.setAlpha(0);
    }

    @Override
    public void setupAnimation(View item, int position, int scrollDirection, ViewPropertyAnimator animator) {
        animator.alpha(1);
    }
}
