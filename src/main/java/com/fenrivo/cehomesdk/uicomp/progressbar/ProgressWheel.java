/*
 * An indeterminate ProgressBar: both constructors end in the two-argument one, which switches on
 * indeterminate mode so the bar spins with no progress value.
 */
package com.fenrivo.cehomesdk.uicomp.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Spinning busy ring: the platform's indeterminate ProgressBar.
 */
public class ProgressWheel extends ProgressBar {

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
