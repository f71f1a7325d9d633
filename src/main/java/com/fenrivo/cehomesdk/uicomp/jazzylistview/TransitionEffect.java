package com.fenrivo.cehomesdk.uicomp.jazzylistview;

import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * One scroll-in animation of JazzyHelper: initView sets the item's start state, setupAnimation
 * adds the targets that bring it back to rest. scrollDirection is 1 (coming in from below) or -1.
 */
public interface TransitionEffect {

    void initView(View item, int position, int scrollDirection);

    void setupAnimation(View item, int position, int scrollDirection, ViewPropertyAnimator animator);
}
