/*
 * Twirl effect: an item starts turned 20 degrees about X, 180 degrees about Y with the sign of
 * scrollDirection, and -90 degrees in the plane, then all three rotations animate to 0 together.
 */
package com.fenrivo.cehomesdk.uicomp.jazzylistview.effects;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.fenrivo.cehomesdk.uicomp.jazzylistview.TransitionEffect;

/**
 * Twirl: items turn in on all three axes.
 */
public class TwirlEffect implements TransitionEffect {

    @Override
    public void initView(View item, int position, int scrollDirection) {
        item.setPivotX(item.getWidth() / 2);
        item.setPivotY(item.getWidth() / 2);
        item.setRotationX(20);
        item.setRotationY(-180 * scrollDirection);
        // The in-plane turn is counter-clockwise for both directions.
        item.setRotation(-90);
    }

    @Override
    public void setupAnimation(View item, int position, int scrollDirection, ViewPropertyAnimator animator) {
        animator.rotationX(0).rotationY(0).rotation(0);
    }
}
