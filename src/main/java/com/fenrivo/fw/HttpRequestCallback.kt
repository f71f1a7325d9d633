/*
 * Reports a request's outcome: an error message, or a list of results.
 */
package com.fenrivo.fw

interface HttpRequestCallback {
    fun failure(msg: String, t: Throwable?)
    fun <T : BaseBean> success(result: List<T>)
}
