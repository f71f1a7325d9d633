/*
 * Implements all three Animation.AnimationListener callbacks as empty methods, so attaching it
 * changes nothing about the animation or the fragment.
 */
package com.fenrivo.quavelia.fragment;

import android.view.animation.Animation;

/**
 * 换页的滑入动画：不必做事。
 */
class SlideAnimationListener implements Animation.AnimationListener {
    private final NewThreadDetailWebFragment fragment;

    SlideAnimationListener(NewThreadDetailWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
