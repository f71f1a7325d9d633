package fenrivo.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public class SoftInputUtil {

    public static void showSoftInputMode(Context context, View view) {
        showSoftInputMode(context, view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Focuses the view and asks for the keyboard; flags go to InputMethodManager.showSoftInput.
     */
    public static void showSoftInputMode(Context context, View view, int flags) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, flags);
        }
    }

    /**
     * Hides the keyboard from the activity's focused view (or its window when nothing has focus).
     */
    public static void hideSoftInputMode(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftInputMode(activity, view, 0);
    }

    public static void hideSoftInputMode(Context context, View view) {
        hideSoftInputMode(context, view, 0);
    }

    public static void hideSoftInputMode(Context context, View view, int flags) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), flags);
        }
    }
}
