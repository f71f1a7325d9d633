/*
 * Slides a view horizontally while fading it, running a 1000 ms AlphaAnimation and a 1000 ms
 * translationX property animation together: onShow fades in and returns the view to its laid-out
 * position, onHide fades out and pushes it right.
 */
package com.fenrivo.cehomemodel.utils;

import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

public class AnimaitonByPublishUitls {

    //bounceView 表示要播放动画的View
    public static void onShow(View bounceView) {
        if(bounceView == null){
            return;
        }
        AlphaAnimation anim = new AlphaAnimation(0, 1);
        anim.setDuration(1000);
        bounceView.startAnimation(anim);
        bounceView.animate()
                .translationX(0)
                .setInterpolator(new DecelerateInterpolator(2))
                .setDuration(1000)
                .start();
    }


    public static void onHide(Activity activity, final View bounceView) {
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        AlphaAnimation anim = new AlphaAnimation(1, 0);
        anim.setDuration(1000);
        bounceView.startAnimation(anim);
        // The shift is screen width minus view width in pixels, e.g. 1080 − 200 = 880.
        bounceView.animate()
                .translationX(screenWidth-bounceView.getWidth())
                .setInterpolator(new AccelerateInterpolator(2))
                .setDuration(1000)
                .start();

    }
}
