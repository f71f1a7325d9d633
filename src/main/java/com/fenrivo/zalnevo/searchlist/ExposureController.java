package com.fenrivo.zalnevo.searchlist;

import android.content.Context;

/**
 * 曝光统计 (which list items were shown): set up once with the application context. No list in the tree
 * reports an exposure, so nothing is kept.
 */
public class ExposureController {

    public static void init(Context context) {
    }
}
