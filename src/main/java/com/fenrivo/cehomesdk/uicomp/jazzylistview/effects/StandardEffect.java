/*
 * Standard effect: initView sets no start state and setupAnimation adds no animator targets, so
 * items get no animation of their own.
 */
package com.fenrivo.cehomesdk.uicomp.jazzylistview.effects;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.fenrivo.cehomesdk.uicomp.jazzylistview.TransitionEffect;

/**
 * Standard: items come in as they are.
 */
public class StandardEffect implements TransitionEffect {

    @Override
    public void initView(View item, int position, int scrollDirection) {
    }

    @Override
    public void setupAnimation(View item, int position, int scrollDirection, ViewPropertyAnimator animator) {
    }
}
