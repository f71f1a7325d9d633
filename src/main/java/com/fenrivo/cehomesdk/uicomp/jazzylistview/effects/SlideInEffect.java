/*
 * Slide-in effect: an item starts half its height away in the scroll direction and animates
 * translationY back to 0.
 */
package com.fenrivo.cehomesdk.uicomp.jazzylistview.effects;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.fenrivo.cehomesdk.uicomp.jazzylistview.TransitionEffect;

/**
 * Slide in: items slide in by half their height.
 */
public class SlideInEffect implements TransitionEffect {

    @Override
    public void initView(View item, int position, int scrollDirection) {
        // The integer division comes first: a 101 px item moves 50 px, times scrollDirection.
        item.setTranslationY(item.getHeight() / 2 * scrollDirection);
    }

    @Override
    public void setupAnimation(View item, int position, int scrollDirection, ViewPropertyAnimator animator) {
        animator.translationY(0);
    }
}
