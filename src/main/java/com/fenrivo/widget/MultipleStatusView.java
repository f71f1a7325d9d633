package com.fenrivo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The container a screen shows its loading, empty, error or content state in (BaseFragment keeps
 * one).
 */
public class MultipleStatusView extends RelativeLayout {

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
