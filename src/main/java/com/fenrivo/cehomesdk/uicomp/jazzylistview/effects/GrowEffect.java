/*
 * Grow effect: an item starts at half size and animates both scales back to 1, ignoring direction
 * and position.
 */
package com.fenrivo.cehomesdk.uicomp.jazzylistview.effects;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.fenrivo.cehomesdk.uicomp.jazzylistview.TransitionEffect;

/**
 * Grow: items grow from half size.
 */
public class GrowEffect implements TransitionEffect {

    @Override
    public void initView(View item, int position, int scrollDirection) {
        // The pivot is the centre, so the item grows evenly outward and not from a corner.
        item.setPivotX(item.getWidth() / 2);
        item.setPivotY(item.getHeight() / 2);
        item.setScaleX(0.5f);
        item.setScaleY(0.5f);
    }

    @Override
    public void setupAnimation(View item, int position, int scrollDirection, ViewPropertyAnimator animator) {
        animator.scaleX(1).scaleY(1);
    }
}
