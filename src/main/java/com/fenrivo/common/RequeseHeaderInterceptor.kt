/*
 * OkHttp interceptor that copies each outgoing request, adds identity and location headers, and
 * passes the copy on. A fresh UUID per request supplies both the visitorid header and the
 * AES-encrypted token, so the two headers always belong together for a given request.
 */
package com.fenrivo.common

import android.text.TextUtils
import com.fenrivo.URLConstants
import com.fenrivo.cehomemodel.constants.BbsGlobal
import com.fenrivo.cehomemodel.utils.LocationUtlis
import fenrivo.sdk.utils.AesUtil
import java.io.IOException
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

class RequeseHeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response? {
        val request = chain.request()
        val builder = request.newBuilder()
        //header udid:设备id visitorid：随机UUID token:加密串
        val visitorid = UUID.randomUUID().toString()
        val token = AesUtil.encrypt("cehomeapp@$visitorid", URLConstants.AES_KEY)

        val uid: String
        // Logged-in users send euid when it is non-empty, else uid; guests send an empty uid
        // header.
        uid = if (BbsGlobal.getInst().isLogin) {
            if (TextUtils.isEmpty(BbsGlobal.getInst().userEntity.euid)) BbsGlobal.getInst().userEntity.uid else BbsGlobal.getInst().userEntity.euid
        } else {
            ""
        }
        builder.addHeader("udid", BbsGlobal.getInst().udid)
        builder.addHeader("uid", uid)
        builder.addHeader("visitorid", visitorid)
        builder.addHeader("token", token)

        builder.addHeader("latitude", LocationUtlis.getLatitude())
        builder.addHeader("longitude", LocationUtlis.getLongitude())

        // Only the rebuilt request proceeds; the original chain request keeps its old headers.
        return chain.proceed(builder.build())
    }
}
