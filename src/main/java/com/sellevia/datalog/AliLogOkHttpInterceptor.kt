/*
 * Records each HTTP call made through an OkHttp client as one key/value Log record and hands it to
 * ALO for asynchronous upload. intercept times the call and passes the request to insert, along
 * with either the response or an error flag. insert fills the record with URL, host, method,
 * timing and headers, masking credentials. When the encoding is readable, it also adds the request
 * and response bodies. The body helpers read from a separate buffer or a peeked copy, so the
 * response handed back to the caller is not consumed.
 */
package com.sellevia.datalog

import com.aliyun.sls.android.sdk.model.Log
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.HttpHeaders
import okio.Buffer
import okio.BufferedSource
import okio.GzipSource
import okio.Okio
import okio.Source

class AliLogOkHttpInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // A non-null connection means this interceptor sits at the network level, and that
        // placement is refused outright.
        if (chain.connection() != null) {
            throw IllegalStateException("should use addInterceptor instead of addNetworkInterceptor")
        }
        val request = chain.request()
        val start = System.currentTimeMillis()
        var response: Response
        // If the call fails with an IOException, the record is still sent with hasError set, so it
        // holds only request fields. The same exception is then rethrown.
        response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            // 记录下错误的异常结果，再抛出
            insert(request, null, start, true)
            throw e
        }

        insert(request, response, start)
        return response
    }

    /**
     * When hasError is true or response is null, every response field is skipped. The end time is
     * taken inside this method after proceed has returned, so it includes the time spent reading
     * the request body.
     */
    private fun insert(request: Request, response: Response?, start: Long, hasError: Boolean = false) {
        val values = Log()
        insertLog(SummaryEntry.COLUMN_NAME_URL, request.url().encodedPath(), values)
        insertLog(SummaryEntry.COLUMN_NAME_HOST, request.url().host() + ":" + request.url().port(), values)
        insertLog(SummaryEntry.COLUMN_NAME_METHOD, request.method(), values)
        insertLog(SummaryEntry.COLUMN_NAME_SSL, request.isHttps.toString(), values)

        // 记录请求开始时间
        insertLog(SummaryEntry.COLUMN_NAME_TIME_START, getDateTime(start), values)

        val headers = request.headers()
        // Header names are used directly as record keys, next to the fixed column keys.
        formatHeaders(headers, values)

        val body = request.body()
        if (body != null) {
            try {
                // An unknown length is reported as -1 and logged as the text "-1".
                insertLog(SummaryEntry.COLUMN_NAME_SIZE_REQUEST, body.contentLength().toString(), values)
            } catch (e: IOException) {
                // 有些情况拿不到,则忽略错误信息
                e.printStackTrace()
            }
        }

        val reqContentEncoding = request.header("Content-Encoding")
        if (checkContentEncoding(reqContentEncoding)) {
            // 记录请求体
            val request = requestBodyAsStr(request)
            if (request != null) {
                insertLog(SummaryEntry.COLUMN_NAME_REQUEST, request, values)
            }
        }

        // 记录结束时间
        insertLog(SummaryEntry.COLUMN_NAME_TIME_END, getDateTime(System.currentTimeMillis()), values)

        if (!hasError) {
            if (response != null) {
                insertLog(SummaryEntry.COLUMN_NAME_PROTOCOL, response.protocol().toString(), values)
                val respHeaders = response.headers()
                formatHeaders(respHeaders, values)

                val respBody = response.body()
                if (respBody != null) {
                    if (respBody.contentType() != null) {
                        insertLog(SummaryEntry.COLUMN_NAME_CONTENT_TYPE_RESPONSE, respBody.contentType().toString(), values)
                    }
                    // contentLength is -1 when the length is not known in advance, for example
                    // with chunked transfer.
                    insertLog(SummaryEntry.COLUMN_NAME_SIZE_RESPONSE, respBody.contentLength().toString(), values)
                }
                val respContentEncoding = response.header("Content-Encoding")
                if (checkContentEncoding(respContentEncoding)) {
                    // 获取到Response内容
                    val resp = responseBodyAsStr(response)
                    if (resp != null) {
                        insertLog(SummaryEntry.COLUMN_NAME_RESPONSE, resp, values)
                    }
                }
            }
        }

        // If getInstance() returns null, the record is dropped without any error.
        ALO.getInstance()?.asyncUploadLog("fenrivo_http_request", values)
    }

    fun formatHeaders(headers: Headers, log: Log): Log {
        for (i in 0 until headers.size()) {
            val name = headers.name(i)
            // Values of the four credential-carrying headers are replaced with "***", matched
            // case-insensitively. The header name is still recorded.
            val hidden = name.equals("Authorization", ignoreCase = true) || name.equals("Proxy-Authorization", ignoreCase = true)
                    || name.equals("Cookie", ignoreCase = true) || name.equals("Set-Cookie", ignoreCase = true)
            log.PutContent(name, if (hidden) "***" else headers.value(i))
        }
        return log
    }

    /**
     * Returns true only for an absent encoding, identity or gzip. Any other value, such as br,
     * skips body logging.
     */
    private fun checkContentEncoding(contentEncoding: String?): Boolean {
        // 没有Content-Encoding的原始数据,identity表示内容未被编码,gzip会被解压
        // 这3中类型读取到String中数据都不会乱码,其他的JAVA无解
        return (contentEncoding == null || contentEncoding.equals("identity", ignoreCase = true)
                || contentEncoding.equals("gzip", ignoreCase = true))
    }

    companion object {
        private val UTF8 = Charset.forName("UTF-8")
        private const val TAG = "OkHttpInterceptor"
        /**
         * Caps the peeked response body at 1024*1024 = 1,048,576 bytes.
         */
        private const val MAX_BODY_LOGGED = 1024 * 1024L
        private fun requestBodyAsStr(request: Request): String? {
            val requestBody = request.body()
            if (requestBody != null) {
                val isGzip = "gzip".equals(request.header("Content-Encoding"), ignoreCase = true)
                val requestBufferedSource = Buffer()
                try {
                    // The whole request body is serialized into memory. Unlike responses, there is
                    // no size cap.
                    requestBody.writeTo(requestBufferedSource)
                } catch (e: IOException) {
                    e.printStackTrace()
                    return null
                }
                return sourceToStrInternal(requestBufferedSource, isGzip, requestBody.contentType())
            }
            return null
        }

        private fun responseBodyAsStr(response: Response): String? {
            val responseBody = response.body()
            // HttpHeaders.hasBody rules out responses that carry no body, such as replies to HEAD.
            if (responseBody != null && HttpHeaders.hasBody(response)) {
                val isGzip = "gzip".equals(response.header("Content-Encoding"), ignoreCase = true)
                try {
                    // Only the first MAX_BODY_LOGGED bytes are copied (and waited for), so a large
                    // download is not held in memory whole before the response is handed on.
                    val responseBufferedSource = response.peekBody(MAX_BODY_LOGGED).source()
                    // For gzip, the cap applies to the compressed bytes. A body larger than 1 MiB
                    // gives a truncated stream, whose read fails inside sourceToStrInternal and
                    // yields null.
                    return sourceToStrInternal(responseBufferedSource, isGzip, responseBody.contentType())
                } catch (e: IOException) {
                    e.printStackTrace()
                    return null
                }
            }
            return null
        }

        private fun sourceToStrInternal(source: Source, gzip: Boolean, contentType: MediaType?): String? {
            var requestBufferedSource: BufferedSource? = null
            requestBufferedSource = if (gzip) {
                val gz = GzipSource(source)
                Okio.buffer(gz)
            } else {
                Okio.buffer(source)
            }
            // Uses the charset parameter of Content-Type if present, else UTF-8. For example,
            // "text/plain; charset=GBK" is decoded as GBK.
            val charset = contentType?.charset(UTF8) ?: UTF8
            try {
                // Reads everything left in the source. Any exception, including decompression
                // errors, leads to returning null.
                return requestBufferedSource.readString(charset)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    // Closing the buffered wrapper also closes the underlying gzip or raw source.
                    requestBufferedSource.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return null
        }
    }
}
