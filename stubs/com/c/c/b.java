// Stand-in for NineOldAndroids' ViewPropertyAnimator (com.c.c.b is its obfuscated name in the app's calls; the
// library is not served): hands on to the platform's View.animate(). a(View) animates that view; n sets the
// horizontal translation, l moves it by that much, s the alpha, a(long) the duration, b(long) the start delay, a(listener) the listener,
// c() starts it.
package com.c.c;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class b {
    private final ViewPropertyAnimator animator;

    private b(View view) {
        animator = view.animate();
    }

    public static b a(View view) {
        return new b(view);
    }

    public b n(float value) {
        animator.translationX(value);
        return this;
    }

    public b l(float value) {
        animator.translationXBy(value);
        return this;
    }

    public b s(float value) {
        animator.alpha(value);
        return this;
    }

    public b a(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public b b(long delay) {
        animator.setStartDelay(delay);
        return this;
    }

    public b a(Animator.AnimatorListener listener) {
        animator.setListener(listener);
        return this;
    }

    public void c() {
        animator.start();
    }
}
