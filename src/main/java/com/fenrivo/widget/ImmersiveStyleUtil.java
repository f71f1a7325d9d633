/*
 * Makes an Activity's status bar transparent with content drawn beneath it, and switches its icons
 * between dark and light. It does this by editing window flags and the decor view's system UI
 * bits.
 */
package com.fenrivo.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏: 透明状态栏, 状态栏图标深色或浅色
 */
public class ImmersiveStyleUtil {

    /**
     * 状态栏透明, 内容延伸到状态栏下面
     */
    public static void setTranslucent(Activity activity) {
        Window window = activity.getWindow();
        // setStatusBarColor has no effect while the translucent flag is set, so it is cleared
        // first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The window must draw the system bar backgrounds itself for setStatusBarColor to apply.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // ORing onto the current bits keeps flags already set, such as the light-icon bit.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 深色状态栏图标 (浅色背景用)
     */
    public static void setDarkStatusBar(Window window) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 浅色状态栏图标 (深色背景用)
     */
    public static void setLightStatusBar(Window window) {
        View decor = window.getDecorView();
        // Clearing only this bit leaves the layout flags from setTranslucent in place.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
