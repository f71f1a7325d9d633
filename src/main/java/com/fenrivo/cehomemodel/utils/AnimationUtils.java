/*
 * Runs a one-shot alpha fade on a view and sets its visibility from an AnimationState before the
 * fade begins. The listener calls the optional end callback, then clears the animation from the
 * view.
 */
package com.fenrivo.cehomemodel.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class AnimationUtils {

    public static void showAndHiddenAnimation(final View view, AnimationState state, long duration) {
        showAndHiddenAnimation(view, state, duration,null);
    }

    /**
     * execute alpha animation once.
     * @param view
     * @param state
     * @param duration
     * @param onAnimationEnd
     */
    public static void showAndHiddenAnimation(final View view, AnimationState state, long duration, final OnAnimationEnd onAnimationEnd) {
        float fromAlpha = 0;
        float toAlpha = 1;

        // Visibility changes immediately, not when the fade ends.
        if (state == AnimationState.STATE_SHOW) {
            fromAlpha = 0;
            toAlpha = 1;
            view.setVisibility(View.VISIBLE);
        } else if (state == AnimationState.STATE_HIDDEN) {
            fromAlpha = 1;
            toAlpha = 0;
            view.setVisibility(View.GONE);
        } else if (state == AnimationState.STATE_INVISIBLE) {
            fromAlpha = 1;
            toAlpha = 0;
            view.setVisibility(View.INVISIBLE);
        } else {
            toAlpha = 0;
        }

        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(duration);
        // Fill-after holds the final alpha until clearAnimation in the end callback removes it.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The caller's callback runs before clearAnimation, while the final alpha is still
                // applied.
                if(onAnimationEnd != null){
                    onAnimationEnd.onAnimationEnded();
                }
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Attaching and then starting schedules the fade to begin with the view's next drawing.
        view.setAnimation(animation);
        animation.start();

    }

    public enum AnimationState {
        STATE_SHOW,STATE_HIDDEN,STATE_INVISIBLE
    }

    public interface OnAnimationEnd {
        public void onAnimationEnded();
    }
}
