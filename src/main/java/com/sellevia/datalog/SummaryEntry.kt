/*
 * Only the string values reach the records built with these keys, so editing a value changes the
 * field name stored, while renaming a constant changes nothing stored.
 */
package com.sellevia.datalog

/**
 * Names of the fields of one HTTP request record (AliLogOkHttpInterceptor).
 */
object SummaryEntry {
    const val COLUMN_NAME_URL = "url"
    const val COLUMN_NAME_HOST = "host"
    const val COLUMN_NAME_METHOD = "method"
    const val COLUMN_NAME_SSL = "ssl"
    const val COLUMN_NAME_TIME_START = "time_start"
    const val COLUMN_NAME_TIME_END = "time_end"
    const val COLUMN_NAME_SIZE_REQUEST = "size_request"
    const val COLUMN_NAME_REQUEST = "request"
    const val COLUMN_NAME_PROTOCOL = "protocol"
    const val COLUMN_NAME_CONTENT_TYPE_RESPONSE = "content_type_response"
    const val COLUMN_NAME_SIZE_RESPONSE = "size_response"
    const val COLUMN_NAME_RESPONSE = "response"
}
