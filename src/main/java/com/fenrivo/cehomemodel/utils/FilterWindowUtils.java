/*
 * Shows a PopupWindow as a drop-down under an anchor view; on Android 7.0 and later it first
 * limits the window's height to the screen area below the anchor.
 */
package com.fenrivo.cehomemodel.utils;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 筛选弹窗工具: 弹窗显示在控件下方
 */
public class FilterWindowUtils {

    /**
     * 7.0以上 showAsDropDown 的全屏弹窗会盖住控件, 先把弹窗高度限定到控件下方的可见区域
     */
    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Space below the anchor is the screen height minus the anchor's visible bottom edge,
            // e.g. 1920 - 400 = 1520 px.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            // If the anchor reaches the screen bottom, the height set by the caller is kept.
            if (height > 0) {
                popupWindow.setHeight(height);
            }
        }
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }
}
