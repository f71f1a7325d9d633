/*
 * Singleton setup of the shared RetrofitManager: the init block sets host, per-environment host
 * map, logging, interceptors and default headers, and two API proxies are lazily built from the
 * inherited retrofit on first access.
 */
package com.fenrivo.common

import com.fenrivo.ApiService
import com.fenrivo.BaseApplication
import com.fenrivo.URLConstants
import com.fenrivo.devhelper.pandora.ui.fragment.NetQualityFragment
import com.fenrivo.fw.RetrofitManager
import com.fenrivo.utils.HostUrlUtils
import com.fenrivo.utils.VersionUtil
import com.sellevia.datalog.AliLogOkHttpInterceptor
import com.sellevia.gcg.annotations.java.FwClassDesc
import okhttp3.Interceptor

@FwClassDesc("BASE_HTTP_MODULE")
object RetrofitManagerImpl : RetrofitManager() {

    init {
        hostUrl = URLConstants.HOST
        hostUrlMap = HostUrlUtils().loadCurrentHostUrlMap(URLConstants.javaClass.declaredFields, URLConstants.RELEASE_SERVER)//接口环境
        enableLogHttp = false
        // Interceptors listed in order: network quality, request headers, log upload.
        interceptorList = mutableListOf(*arrayOf(NetQualityFragment.interceptor(BaseApplication.context), RequeseHeaderInterceptor(), AliLogOkHttpInterceptor()))
        headerMap = mutableMapOf("client" to "android")
        headerMap.put("version", VersionUtil.getAppVersionCode(BaseApplication.context).toString())
        headerMap.put("appSource", "bbs")
    }

    /**
     * The getter is renamed on the JVM so it cannot clash with getService below; the proxy is
     * built once, and throws if retrofit is still null.
     */
    @get:JvmName("service")
    val service: ApiService by lazy { retrofit!!.create(ApiService::class.java) }

    fun getService(): ApiService = service

    val customService: CustomApiService by lazy { retrofit!!.create(CustomApiService::class.java) }

}
