package com.fenrivo.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value settings of the framework (the chosen hosts among them), in their own preferences file.
 */
class SPUtils private constructor(context: Context) {

    private val sp: SharedPreferences = context.getSharedPreferences("sp_utils", Context.MODE_PRIVATE)

    companion object {
        private var inst: SPUtils? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SPUtils {
            return inst ?: SPUtils(context.applicationContext).also { inst = it }
        }
    }

    /**
     * Writes a String or a Boolean; isCommit writes at once instead of in the background.
     */
    fun put(key: String, value: Any, isCommit: Boolean = false) {
        val editor = sp.edit()
        if (value is Boolean) editor.putBoolean(key, value) else editor.putString(key, value.toString())
        if (isCommit) editor.commit() else editor.apply()
    }

    fun getString(key: String, defaultValue: String = ""): String = sp.getString(key, defaultValue) ?: defaultValue

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = sp.getBoolean(key, defaultValue)

    fun getAll(): Map<String, *> = sp.all
}
