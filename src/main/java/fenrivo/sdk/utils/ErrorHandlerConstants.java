package fenrivo.sdk.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the activity that last registered itself as the screen request errors are reported on.
 */
public class ErrorHandlerConstants {

    private static WeakReference<Activity> sActivity;

    public static void register(Activity activity) {
        sActivity = new WeakReference<>(activity);
    }
}
