package fenrivo.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.fenrivo.sso.util.AppUtils;

/**
 * dp to pixel conversion and the display size.
 */
public class DimensionPixelUtil {

    public static float dip2px(Context context, float dpValue) {
        return AppUtils.dp2px(context, dpValue);
    }

    /**
     * {width, height} of the activity's display in pixels.
     */
    public static int[] getDisplayWidthAndHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
