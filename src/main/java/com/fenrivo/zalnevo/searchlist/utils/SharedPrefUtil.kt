package com.fenrivo.zalnevo.searchlist.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.fenrivo.zalnevo.searchlist.entity.MultiArea
import com.google.gson.Gson

/**
 * Preferences of the used-equipment module, in a file of its own (init, in MainApp.onCreate, opens
 * it): its user is kept under "LastUser", the key the older screens' BbsGlobal keeps its own user
 * under in the app's default preferences. The chosen region is kept as JSON.
 */
class SharedPrefUtil private constructor() {

    private lateinit var mSp: SharedPreferences

    companion object {

        private val inst = SharedPrefUtil()

        fun init(context: Context) {
            inst.mSp = context.getSharedPreferences("zalnevo", Context.MODE_PRIVATE)
        }

        fun getInst(): SharedPrefUtil {
            return inst
        }
    }

    fun putString(key: String, value: String?) = mSp.edit().putString(key, value).apply()

    fun putLong(key: String, value: Long) = mSp.edit().putLong(key, value).apply()

    fun putInt(key: String, value: Int) = mSp.edit().putInt(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = mSp.edit().putBoolean(key, value).apply()

    @JvmOverloads
    fun getString(key: String, defVal: String? = ""): String? = mSp.getString(key, defVal)

    @JvmOverloads
    fun getLong(key: String, defVal: Long = 0L): Long = mSp.getLong(key, defVal)

    @JvmOverloads
    fun getInt(key: String, defVal: Int = 0): Int = mSp.getInt(key, defVal)

    @JvmOverloads
    fun getBoolean(key: String, defVal: Boolean = false): Boolean = mSp.getBoolean(key, defVal)

    operator fun contains(key: String): Boolean = mSp.contains(key)

    fun remove(key: String) = mSp.edit().remove(key).apply()

    fun commit() = mSp.edit().commit()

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
