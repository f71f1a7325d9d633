package fenrivo.sdk.utils;

import android.app.Activity;

/**
 * Where a screen registers for request errors. The app's error handler (FenriVoHttpErrorHandler) puts each
 * error into its response's message, which the screen that asked shows, so nothing is kept here.
 */
public class ErrorHandlerConstants {

    public static void register(Activity activity) {
    }
}
