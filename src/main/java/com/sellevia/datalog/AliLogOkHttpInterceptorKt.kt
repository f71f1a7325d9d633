/*
 * Shared helpers for the interceptor: insertLog adds one field and returns the same record.
 * getDateTime renders epoch millis as local date-time text.
 */
@file:JvmName("AliLogOkHttpInterceptorKt")

package com.sellevia.datalog

import com.aliyun.sls.android.sdk.model.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun insertLog(key: String, value: String, log: Log): Log {
    log.PutContent(key, value)
    return log
}

fun getDateTime(timeL: Long): String {
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)
    return format.format(Date(timeL))
}
