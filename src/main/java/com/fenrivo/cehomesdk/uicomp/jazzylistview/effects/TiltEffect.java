/*
 * Tilt effect: an item starts at 70 percent width and 55 percent height, tilted 45 degrees about X
 * and shifted against the scroll, then animates rotation, offset and scale back to rest.
 */
package com.fenrivo.cehomesdk.uicomp.jazzylistview.effects;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.fenrivo.cehomesdk.uicomp.jazzylistview.TransitionEffect;

/**
 * Tilt: items tilt up from a smaller size.
 */
public class TiltEffect implements TransitionEffect {

    @Override
    public void initView(View item, int position, int scrollDirection) {
        item.setPivotX(item.getWidth() / 2);
        item.setPivotY(scrollDirection > 0 ? 0 : item.getHeight());
        item.setScaleX(0.7f);
        item.setScaleY(0.55f);
        item.setRotationX(45 * scrollDirection);
        // The offset is opposite to scrollDirection: a 100 px item coming from below (direction 1)
        // starts 30 px up.
        item.setTranslationY(-item.getHeight() * 0.3f * scrollDirection);
    }

    @Override
    public void setupAnimation(View item, int position, int scrollDirection, ViewPropertyAnimator animator) {
        animator.rotationX(0).translationY(0).scaleX(1).scaleY(1);
    }
}
