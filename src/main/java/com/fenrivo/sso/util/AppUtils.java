/*
 * Static helpers that convert between dp and px with the display density and read the default
 * display's size in pixels. BaseUIConfig combines px2dp with the two size readers to get the
 * screen size in dp.
 */
package com.fenrivo.sso.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class AppUtils
{

    /**
     * 根据手机的分辨率dip值转换成像素值
     */
    public static int dp2px(Context context, float dpValue) {
        // The density lookup sits in a try block, so any failure, such as a null context, returns
        // the input unchanged but truncated to int.
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;

        } catch (Exception e){
            return (int) dpValue;
        }
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 50 dp at density
        // 2.75 gives 137.5 + 0.5 = 138.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(Context context, float pxValue) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e){
            return (int) pxValue;
        }
        // Same rounding in the other direction: 1080 px at density 3 gives 360 + 0.5 = 360.5,
        // which the cast turns into 360.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取屏幕的宽度，单位为px
     */
    public static int getPhoneWidthPixels(Context context) {
        int padInPixel = 0;
        // 获取窗口管理器
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // 获取手机屏幕的参数，宽度与高度，单位为px
        DisplayMetrics dm = new DisplayMetrics();
        // If no window manager is returned, dm is never filled, and the width read below is
        // whatever an unfilled DisplayMetrics holds.
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            display.getMetrics(dm);
        }
        padInPixel = dm.widthPixels;
        return padInPixel;
    }

    /**
     * 获取屏幕的高度，单位为px
     */
    public static int getPhoneHeightPixels(Context context) {
        int padInPixel = 0;
        // 获取窗口管理器
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // 获取手机屏幕的参数，宽度与高度，单位为px
        DisplayMetrics dm = new DisplayMetrics();
        // As for the width, a missing window manager leaves dm unfilled before heightPixels is
        // read.
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            display.getMetrics(dm);
        }
        padInPixel = dm.heightPixels;
        return padInPixel;
    }
}
