/*
 * Decides whether an image load may start for a fragment, context or activity. A null argument, or
 * a context that is not an Activity, returns true. A fragment is judged by its activity, and an
 * activity must be neither destroyed nor finishing.
 */
package fenrivo.sdk.photopicker.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class AndroidLifecycleUtils {
    /**
     * @usage Fragment is not onDestroy: true
     * Activity is not destroyed: true
     */
    public static boolean canLoadImage(Fragment fragment) {
        if (fragment == null) {
            return true;
        }

        FragmentActivity activity = fragment.getActivity();
        return canLoadImage(activity);
    }

    /**
     * @usage Activity is not destroyed: true
     */
    public static boolean canLoadImage(Context context) {
        if (context == null) {
            return true;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return canLoadImage(activity);
        }

        return true;
    }

    public static boolean canLoadImage(Activity activity) {
        if (activity == null) {
            return true;
        }

        // isDestroyed exists only from API 17, so on older devices the activity counts as
        // destroyed only through isFinishing.
        boolean destroyed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
        return !destroyed && !activity.isFinishing();
    }
}
