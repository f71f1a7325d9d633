/*
 * Reads the screen width and height in pixels from the context's display metrics, and converts dp
 * to pixels through AppUtils.dp2px.
 */
package fenrivo.sdk.image.utils;

import android.content.Context;

import com.fenrivo.sso.util.AppUtils;

/**
 * Screen size in pixels and dp conversion.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        return AppUtils.dp2px(context, dpValue);
    }
}
