/*
 * Converts a length in dp to pixels for the context by handing it to AppUtils.dp2px.
 */
package com.fenrivo.cehomesdk.util;

import android.content.Context;

import com.fenrivo.sso.util.AppUtils;

/**
 * dp to pixel conversion.
 */
public class DensityUtils {

    public static float dpToPx(Context context, float dp) {
        return AppUtils.dp2px(context, dp);
    }
}
