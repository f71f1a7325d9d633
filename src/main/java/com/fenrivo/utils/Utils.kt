package com.fenrivo.utils

import android.content.Context

/**
 * Holds the application context for the framework's helpers.
 */
object Utils {

    lateinit var context: Context
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
