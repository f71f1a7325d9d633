/*
 * Helix effect: an item starts turned 180 degrees about the Y axis, back to the viewer, and
 * animates rotationY to 0; no pivot is set here, so the view's existing pivot is used.
 */
package com.fenrivo.cehomesdk.uicomp.jazzylistview.effects;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.fenrivo.cehomesdk.uicomp.jazzylistview.TransitionEffect;

/**
 * Helix: items turn in around their vertical middle.
 */
public class HelixEffect implements TransitionEffect {

    @Override
    public void initView(View item, int position, int scrollDirection) {
        item.setRotationY(180 * scrollDirection);
    }

    @Override
    public void setupAnimation(View item, int position, int scrollDirection, ViewPropertyAnimator animator) {
        animator.rotationY(0);
    }
}
