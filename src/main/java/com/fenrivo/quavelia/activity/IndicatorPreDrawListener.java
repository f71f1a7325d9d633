/*
 * Pre-draw listener that sets tabIndicator's width to typeAllRadio's measured width.
 */
package com.fenrivo.quavelia.activity;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 类型按钮量好之后：下面的指示条和一个按钮一样宽（只做一次）。
 */
class IndicatorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final EssentialPostsActivity activity;

    IndicatorPreDrawListener(EssentialPostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself first, so the resize happens on one pre-draw only.
        activity.typeAllRadio.getViewTreeObserver().removeOnPreDrawListener(this);
        ViewGroup.LayoutParams params = activity.tabIndicator.getLayoutParams();
        params.width = activity.typeAllRadio.getWidth();
        activity.tabIndicator.setLayoutParams(params);
        // Returning true lets the current draw go ahead.
        return true;
    }
}
