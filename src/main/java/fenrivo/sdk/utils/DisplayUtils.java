/*
 * Thin wrappers for pixel sizes: the dp conversion is delegated to AppUtils.
 */
package fenrivo.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.fenrivo.sso.util.AppUtils;

/**
 * dp to pixel conversion and screen width.
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dpValue) {
        return AppUtils.dp2px(context, dpValue);
    }

    /**
     * The width comes from the default display's current metrics, so it changes with orientation.
     */
    public static int getScreenWidthPixels(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
