/*
 * Action button whose hide and show slide it vertically by animating translationY over 200 ms,
 * with a flag so repeated calls in the same direction do nothing.
 */
package com.fenrivo.cehomesdk.uicomp.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageButton;

/**
 * Round action button that slides out below the screen's bottom edge on hide and back on show.
 */
public class FloatingActionButton extends ImageButton {

    private boolean mHidden;

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hide() {
        if (!mHidden) {
            mHidden = true;
            // Moves down by its height plus its bottom margin, e.g. 56 px + 16 px = 72 px, enough
            // for a button resting at the bottom to pass its parent's lower edge.
            int distance = getHeight() + (getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                    ? ((ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin : 0);
            animate().translationY(distance).setDuration(200).start();
        }
    }

    public void show() {
        if (mHidden) {
            mHidden = false;
            animate().translationY(0).setDuration(200).start();
        }
    }
}
