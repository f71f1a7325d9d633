/*
 * Keeps one shared wrapper around the app's default SharedPreferences, with typed put, get and
 * remove helpers. init must run first, because mSp is only assigned there and any earlier call
 * throws UninitializedPropertyAccessException. Writes use apply, so they reach memory at once and
 * disk later, and empty keys are ignored.
 */
package com.fenrivo.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.text.TextUtils

class BbsSharedPrefUtil private constructor() {

    private lateinit var mSp: SharedPreferences

    companion object {

        /**
         * Created eagerly with the companion, so getInst never returns null, but the instance only
         * works once init has set mSp.
         */
        private val inst = BbsSharedPrefUtil()

        fun init(context: Context) {
            inst.mSp = PreferenceManager.getDefaultSharedPreferences(context)
        }

        fun getInst(): BbsSharedPrefUtil {
            return inst
        }
    }

    fun putString(key: String, value: String?) {
        if (TextUtils.isEmpty(key)) {
            return
        }
        mSp.edit().putString(key, value).apply()
    }

    fun putLong(key: String, value: Long) {
        if (TextUtils.isEmpty(key)) {
            return
        }
        mSp.edit().putLong(key, value).apply()
    }

    fun putInt(key: String, value: Int) {
        if (TextUtils.isEmpty(key)) {
            return
        }
        mSp.edit().putInt(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        if (TextUtils.isEmpty(key)) {
            return
        }
        mSp.edit().putBoolean(key, value).apply()
    }

    @JvmOverloads
    fun getString(key: String, defVal: String? = ""): String? {
        var defVal = defVal
        // With an empty key the default comes back unchanged, e.g. getString("") yields "". If the
        // key holds a value of another type, the platform getter throws ClassCastException.
        if (!TextUtils.isEmpty(key)) {
            defVal = mSp.getString(key, defVal)
        }
        return defVal
    }

    @JvmOverloads
    fun getLong(key: String, defVal: Long = 0L): Long {
        var defVal = defVal
        if (!TextUtils.isEmpty(key)) {
            defVal = mSp.getLong(key, defVal)
        }
        return defVal
    }

    @JvmOverloads
    fun getInt(key: String, defVal: Int = 0): Int {
        var defVal = defVal
        if (!TextUtils.isEmpty(key)) {
            defVal = mSp.getInt(key, defVal)
        }
        return defVal
    }

    @JvmOverloads
    fun getBoolean(key: String, defVal: Boolean = false): Boolean {
        var defVal = defVal
        if (!TextUtils.isEmpty(key)) {
            defVal = mSp.getBoolean(key, defVal)
        }
        return defVal
    }

    /**
     * Has no empty-key check, unlike the other helpers, and lets callers write key in getInst().
     */
    operator fun contains(key: String): Boolean {
        return mSp.contains(key)
    }

    fun remove(key: String) {
        if (TextUtils.isEmpty(key)) {
            return
        }
        mSp.edit().remove(key).apply()
    }

    fun clear() {
        mSp.edit().clear().apply()
    }

    fun commit() {
        // Opens a new editor with no pending edits and commits it synchronously on the calling
        // thread.
        mSp.edit().commit()
    }
}
