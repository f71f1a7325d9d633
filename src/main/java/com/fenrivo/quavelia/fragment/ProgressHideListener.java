/*
 * Listens to the progress bar's fade-out animation and sets the bar to GONE when it ends, so it no
 * longer takes layout space; animation start and repeat are ignored.
 */
package com.fenrivo.quavelia.fragment;

import android.view.animation.Animation;

/**
 * 载入进度条淡出后隐藏。
 */
class ProgressHideListener implements Animation.AnimationListener {
    private final NewThreadDetailWebFragment fragment;

    ProgressHideListener(NewThreadDetailWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.progressBar.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
