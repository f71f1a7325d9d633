/*
 * Fan effect: an item starts rotated 70 degrees in the plane about its top-left corner, clockwise
 * for direction 1 and counter-clockwise for -1, then animates rotation back to 0.
 */
package com.fenrivo.cehomesdk.uicomp.jazzylistview.effects;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.fenrivo.cehomesdk.uicomp.jazzylistview.TransitionEffect;

/**
 * Fan: items swing in around their left edge.
 */
public class FanEffect implements TransitionEffect {

    @Override
    public void initView(View item, int position, int scrollDirection) {
        item.setPivotX(0);
        item.setPivotY(0);
        item.setRotation(70 * scrollDirection);
    }

    @Override
    public void setupAnimation(View item, int position, int scrollDirection, ViewPropertyAnimator animator) {
        animator.rotation(0);
    }
}
