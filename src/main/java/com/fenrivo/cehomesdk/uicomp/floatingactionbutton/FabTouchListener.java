package com.fenrivo.cehomesdk.uicomp.floatingactionbutton;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touch listener for a list under a FloatingActionButton: a finger moving up (the list scrolling
 * on) hides the button, moving down shows it again. It never consumes the touch.
 */
public class FabTouchListener implements View.OnTouchListener {

    private final FloatingActionButton mFab;
    private float mLastY;

    public FabTouchListener(FloatingActionButton fab) {
        mFab = fab;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mLastY;
                if (Math.abs(dy) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                    if (dy < 0) {
                        mFab.hide();
                    } else {
                        mFab.show();
                    }
                    mLastY = event.getY();
                }
                break;
            default:
                break;
        }
        return false;
    }
}
