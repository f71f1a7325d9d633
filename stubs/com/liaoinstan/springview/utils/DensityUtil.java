// Stand-in for springview's helpers (com.liaoinstan.springview, not served): dp to pixels on the
// system display.
package com.liaoinstan.springview.utils;

import android.content.res.Resources;

public class DensityUtil {
    private DensityUtil() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
