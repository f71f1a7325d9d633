package com.fenrivo.zalnevo.searchlist.utils

import android.content.Context
import android.text.TextUtils
import com.fenrivo.utils.BbsSharedPrefUtil
import com.fenrivo.zalnevo.searchlist.entity.MultiArea
import com.google.gson.Gson

/**
 * Preferences of the used-equipment module: the app's default preferences, kept by BbsSharedPrefUtil
 * (init, in MainApp.onCreate, sets that up), and the chosen region as JSON.
 */
class SharedPrefUtil private constructor() {

    private val mSp: BbsSharedPrefUtil
        get() = BbsSharedPrefUtil.getInst()

    companion object {

        private val inst = SharedPrefUtil()

        fun init(context: Context) {
            BbsSharedPrefUtil.init(context)
        }

        fun getInst(): SharedPrefUtil {
            return inst
        }
    }

    fun putString(key: String, value: String?) = mSp.putString(key, value)

    fun putLong(key: String, value: Long) = mSp.putLong(key, value)

    fun putInt(key: String, value: Int) = mSp.putInt(key, value)

    fun putBoolean(key: String, value: Boolean) = mSp.putBoolean(key, value)

    @JvmOverloads
    fun getString(key: String, defVal: String? = ""): String? = mSp.getString(key, defVal)

    @JvmOverloads
    fun getLong(key: String, defVal: Long = 0L): Long = mSp.getLong(key, defVal)

    @JvmOverloads
    fun getInt(key: String, defVal: Int = 0): Int = mSp.getInt(key, defVal)

    @JvmOverloads
    fun getBoolean(key: String, defVal: Boolean = false): Boolean = mSp.getBoolean(key, defVal)

    operator fun contains(key: String): Boolean = mSp.contains(key)

    fun remove(key: String) = mSp.remove(key)

    fun commit() = mSp.commit()

    /**
     * 保存选择的地区, as JSON.
     */
    fun saveMultiArea(key: String, multiArea: MultiArea?) {
        if (multiArea == null) {
            remove(key)
        } else {
            putString(key, Gson().toJson(multiArea))
        }
    }

    fun getMultiArea(key: String): MultiArea? {
        val json = getString(key, null)
        if (TextUtils.isEmpty(json)) {
            return null
        }
        return try {
            Gson().fromJson(json, MultiArea::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
