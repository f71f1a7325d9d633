/*
 * Static helpers that fade a side view in or out over 700 ms while sliding it sideways. onShow
 * returns the view to its resting X position, and onHide pushes it toward the right edge.
 */
package com.fenrivo.zalnevo.searchlist.widget;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

public class AnimationShowHideUtils {
    public static void onShow(View v) {
        if (v==null){
            return;
        }
        //显示右面
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f,1f);
        alphaAnimation.setDuration(700);
        v.startAnimation(alphaAnimation);
        v.animate().translationX(0).setInterpolator(new DecelerateInterpolator(2)).setDuration(700).start();
    }

    public static void onHide(Activity mContext,View v) {
        if (mContext==null||  mContext.isFinishing()){
            return;
        }
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        final int win_width = dm.widthPixels;
        //隐藏右面
        AlphaAnimation tipAlphaAnimation = new AlphaAnimation(1f,0f);
        tipAlphaAnimation.setDuration(700);
        v.startAnimation(tipAlphaAnimation);
        // Shifts by screen width minus view width, e.g. 1080 - 200 = 880 px. onHide does nothing
        // when the activity is null or finishing.
        v.animate().translationX(win_width-v.getWidth()).setInterpolator(new AccelerateInterpolator(2)).setDuration(700).start();
    }
}
