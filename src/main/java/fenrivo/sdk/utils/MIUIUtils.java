/*
 * MIUI is recognised by a system property that is read through reflection. The status-bar method
 * combines MIUI's window extra flag with the standard light-status-bar flag; each is applied
 * independently.
 */
package fenrivo.sdk.utils;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Method;

/**
 * MIUI detection and its dark status bar text.
 */
public class MIUIUtils {

    /**
     * isMIUI treats any non-empty value of this property as MIUI.
     */
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    public static boolean isMIUI() {
        return !TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_NAME));
    }

    /**
     * Sets or clears MIUI's dark status bar flag (through the window's setExtraFlags); from
     * Android M on the light-status-bar flag is set as well. Returns false where neither applies.
     */
    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        boolean result = false;
        Window window = activity.getWindow();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method extraFlagField = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags(value, mask) changes only the bits in the mask. Passing the flag as
            // the mask, with either the flag or 0 as the value, sets or clears just that one bit.
            extraFlagField.invoke(window, darkmode ? darkModeFlag : 0, darkModeFlag);
            result = true;
        } catch (Exception e) {
            // not MIUI's window
        }
        // This runs whether or not the MIUI call succeeded, so on Android M and later the method
        // always returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (darkmode) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
            result = true;
        }
        return result;
    }

    /**
     * SystemProperties is reached by reflection. Any failure gives null, which isMIUI reads as
     * "not MIUI".
     */
    static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
