/*
 * Cards effect: an item starts tipped 90 degrees about its X axis and pushed one full height in
 * the scroll direction, then animates flat and back into its slot.
 */
package com.fenrivo.cehomesdk.uicomp.jazzylistview.effects;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.fenrivo.cehomesdk.uicomp.jazzylistview.TransitionEffect;

/**
 * Cards: items tip over like cards laid down.
 */
public class CardsEffect implements TransitionEffect {

    @Override
    public void initView(View item, int position, int scrollDirection) {
        item.setPivotX(item.getWidth() / 2);
        // Hinges on the top edge for items coming from below (direction 1) and on the bottom edge
        // for -1.
        item.setPivotY(scrollDirection > 0 ? 0 : item.getHeight());
        item.setRotationX(90 * scrollDirection);
        item.setTranslationY(item.getHeight() * scrollDirection);
    }

    @Override
    public void setupAnimation(View item, int position, int scrollDirection, ViewPropertyAnimator animator) {
        animator.rotationX(0).translationY(0);
    }
}
