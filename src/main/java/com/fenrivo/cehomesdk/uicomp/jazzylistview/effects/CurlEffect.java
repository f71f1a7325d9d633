/*
 * Curl effect: an item starts turned 90 degrees about the Y axis, edge-on to the viewer, and
 * animates rotationY back to 0, the same for either scroll direction.
 */
package com.fenrivo.cehomesdk.uicomp.jazzylistview.effects;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.fenrivo.cehomesdk.uicomp.jazzylistview.TransitionEffect;

/**
 * Curl: items unroll from their left edge.
 */
public class CurlEffect implements TransitionEffect {

    @Override
    public void initView(View item, int position, int scrollDirection) {
        // The pivot sits on the left edge, so the item swings open from there.
        item.setPivotX(0);
        item.setPivotY(item.getHeight() / 2);
        item.setRotationY(90);
    }

    @Override
    public void setupAnimation(View item, int position, int scrollDirection, ViewPropertyAnimator animator) {
        animator.rotationY(0);
    }
}
