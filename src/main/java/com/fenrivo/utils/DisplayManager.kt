package com.fenrivo.utils

import android.content.Context
import android.util.DisplayMetrics

/**
 * The screen's size and density, read once when the Application starts.
 */
object DisplayManager {

    var displayMetrics: DisplayMetrics? = null
        private set

    fun init(context: Context) {
        displayMetrics = context.resources.displayMetrics
    }
}
