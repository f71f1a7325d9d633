package com.fenrivo.zalnevo.searchlist;

import android.content.Context;

/**
 * 曝光统计 (which list items were shown): set up once with the application context.
 */
public class ExposureController {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
