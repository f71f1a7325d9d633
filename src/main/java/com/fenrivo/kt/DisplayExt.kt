/*
 * Reads screen size, density and system bar heights from the display metrics of
 * BaseApplication.context, and uses those densities to convert between dp, sp and px. Each
 * function reads the metrics again on every call.
 */
package com.fenrivo.kt

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager

import com.fenrivo.BaseApplication

/**
 * 获取屏幕宽度
 */
fun getScreenWidth(): Int {
    return BaseApplication.context.resources.displayMetrics.widthPixels
}

/**
 * 获取屏幕高度（虚拟按键不算在里面哦）
 */
fun getScreenHeight(): Int {
    return BaseApplication.context.resources.displayMetrics.heightPixels
}

/**
 * 屏幕密度(0.75 / 1.0 / 1.5...)
 */
fun getScreenDensity(): Float {
    return BaseApplication.context.resources.displayMetrics.density
}

/**
 * 缩放比例(0.75 / 1.0 / 1.5...)
 */
fun getScaledDensity(): Float {
    return BaseApplication.context.resources.displayMetrics.scaledDensity
}

/**
 * dp2px
 */
fun dp2px(dp: Number): Int {
    // Adding 0.5 before truncating rounds to the nearest pixel for non-negative input: 3dp at
    // density 1.5 gives 4.5 + 0.5 = 5.0, so the result is 5.
    return (dp.toFloat() * BaseApplication.context.resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * sp2px
 */
fun sp2px(sp: Number): Int {
    return (sp.toFloat() * BaseApplication.context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
}

/**
 * px2dp
 */
fun px2dp(px: Number): Int {
    // Uses the same rounding in the other direction: 5px at density 1.5 gives 3.33 + 0.5, which
    // truncates to 3.
    return (px.toFloat() / BaseApplication.context.resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * px2sp
 */
fun px2sp(px: Number): Int {
    return (px.toFloat() / BaseApplication.context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
}

/**
 * 获取状态栏高度
 */
val statusBarHeight: Int
    get() {
        var result = 0
        // Looks up the framework dimen by name. An id of 0 means it was not found, so the result
        // stays 0.
        val resourceId = BaseApplication.context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = BaseApplication.context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

/**
 * 获取虚拟按键的高度
 */
val virNavBarHeight: Int
    get() {
        val wm = BaseApplication.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val point = Point()
        display.getSize(point)
        // 屏幕实际高度
        val screenHeight = Math.max(point.x, point.y)
        val dm = DisplayMetrics()
        val c = Class.forName("android.view.Display")
        // getRealMetrics is called through reflection. It fills dm with the full display size,
        // which can be larger than the size getSize reports.
        val method = c.getMethod("getRealMetrics", DisplayMetrics::class.java)
        method.invoke(display, dm)
        // 屏幕真实有效高度
        val screenRealHeight = Math.max(dm.heightPixels, dm.widthPixels)
        // The gap between the full and usable long sides is taken as the bar height: for example,
        // 2340 real minus 2208 usable gives 132.
        val height = screenRealHeight - screenHeight
        // If the long sides match, the bar may lie along the short side, so the short sides are
        // compared instead.
        return if (height == 0) {
            // 屏幕真实有效高度
            val screenRealHeight2 = Math.min(dm.heightPixels, dm.widthPixels)
            // 实际有效的高度
            val screenHeight2 = Math.min(point.x, point.y)
            screenRealHeight2 - screenHeight2
        } else {
            height
        }
    }
