/*
 * Reverse fly effect: the mirror of the fly effect, with the item tilted 135 degrees the other way
 * and placed two heights against the scroll direction before animating back.
 */
package com.fenrivo.cehomesdk.uicomp.jazzylistview.effects;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.fenrivo.cehomesdk.uicomp.jazzylistview.TransitionEffect;

/**
 * Reverse fly: items fly in from behind the scroll.
 */
public class ReverseFlyEffect implements TransitionEffect {

    @Override
    public void initView(View item, int position, int scrollDirection) {
        item.setPivotX(item.getWidth() / 2);
        item.setPivotY(item.getHeight() / 2);
        item.setRotationX(135 * scrollDirection);
        // A 100 px item with direction 1 starts 200 px above its slot.
        item.setTranslationY(-item.getHeight() * 2 * scrollDirection);
    }

    @Override
    public void setupAnimation(View item, int position, int scrollDirection, ViewPropertyAnimator animator) {
        animator.rotationX(0).translationY(0);
    }
}
