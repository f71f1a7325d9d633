package com.fenrivo.cehomesdk.util;

import android.content.Context;

/**
 * Screen density.
 */
public class ScreenUtil {

    /**
     * The screen's density in dots per inch (e.g. 480 on an xxhdpi screen).
     */
    public static int getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }
}
