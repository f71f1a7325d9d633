/*
 * Two of these helpers hand the soft keyboard to SoftInputUtil. The package check asks the
 * PackageManager directly.
 */
package fenrivo.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Installed-app check and the soft keyboard.
 */
public class PhoneInfo {

    /**
     * Whether an app with this package name is installed.
     */
    public static boolean isAvailable(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that is the only outcome mapped to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void hideSoftInputMode(Context context, View view) {
        SoftInputUtil.hideSoftInputMode(context, view);
    }

    public static void showSoftInputMode(View view) {
        // Uses the view's own context, so callers need no separate Context.
        SoftInputUtil.showSoftInputMode(view.getContext(), view);
    }
}
