/*
 * FragmentActivity base that exposes the support fragment manager under another name and holds
 * window helpers for a translucent status bar. isTranslucentStatusBar and
 * isTranslucentNavigationBar both return true and can be overridden. setTranslucentFlag sets or
 * clears FLAG_TRANSLUCENT_STATUS on the window attributes. setStatusBarDarkMode toggles a vendor
 * dark status bar flag through reflection and does nothing when the vendor classes are absent.
 */
package com.fenrivo.cehomesdk.uicomp.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class TranslucentStatusFragmentActivity extends FragmentActivity {
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // Delegates unchanged to the inherited view inflation.
        return super.onCreateView(parent, name, context, attrs);
    }

    /** The support fragment manager, as older screens name it. */
    protected androidx.fragment.app.FragmentManager getFragmentManagerCompat() {
        return getSupportFragmentManager();
    }

    protected boolean isTranslucentStatusBar() {
        return true;
    }

    protected boolean isTranslucentNavigationBar() {
        return true;
    }

    /**
     * Changes only the FLAG_TRANSLUCENT_STATUS bit and keeps every other window flag; writing the
     * attributes back with setAttributes is what applies the change.
     */
    @TargetApi(19)
    private void setTranslucentFlag(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    // MIUI only: sets or clears the dark status bar flag through reflection
    private void setStatusBarDarkMode(boolean darkmode, Activity activity) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag = 0;
            // Where this class does not exist, Class.forName throws and the catch below only
            // prints the stack trace, so the call has no effect.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The flag is the second argument in both cases; the first is the flag to turn dark
            // mode on and 0 to turn it off.
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
