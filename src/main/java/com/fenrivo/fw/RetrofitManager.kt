package com.fenrivo.fw

import com.google.gson.Gson
import com.sellevia.datalog.LO
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Base of the app's Retrofit set-up. A subclass fills the settings in its init; the Retrofit is
 * built from them on first use: hostUrl is the base url, a request's "Domain-Name" header picks its
 * host from hostUrlMap by category, headerMap goes on every request, interceptorList runs in order,
 * Gson reads the bodies and the calls hand back RxJava 2 types.
 */
abstract class RetrofitManager {

    var hostUrl: String = ""

    var hostUrlMap: Map<String, String> = mapOf()

    var enableLogHttp = false

    var interceptorList: MutableList<Interceptor> = mutableListOf()

    var headerMap: MutableMap<String, String> = mutableMapOf()

    val retrofit: Retrofit? by lazy {
        val builder = OkHttpClient.Builder()
                .addInterceptor(Interceptor { chain -> chain.proceed(switchHost(chain.request())) })
        interceptorList.forEach { builder.addInterceptor(it) }
        if (enableLogHttp) {
            builder.addInterceptor(Interceptor { chain ->
                val response = chain.proceed(chain.request())
                LO.d("${chain.request().method()} ${chain.request().url()} ${response.code()}")
                response
            })
        }
        Retrofit.Builder()
                .baseUrl(hostUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    /**
     * Adds the common headers and moves the request to the host its Domain-Name category names,
     * keeping that host's own path in front of the request's.
     */
    private fun switchHost(request: okhttp3.Request): okhttp3.Request {
        val builder = request.newBuilder()
        headerMap.forEach { (name, value) -> builder.header(name, value) }
        val domain = request.header(DOMAIN_NAME) ?: return builder.build()
        builder.removeHeader(DOMAIN_NAME)
        val host = hostUrlMap[domain]?.let { HttpUrl.parse(it) } ?: return builder.build()
        val url = request.url().newBuilder()
                .scheme(host.scheme())
                .host(host.host())
                .port(host.port())
                .encodedPath(host.encodedPath().trimEnd('/') + request.url().encodedPath())
                .build()
        return builder.url(url).build()
    }

    companion object {
        private const val DOMAIN_NAME = "Domain-Name"
    }
}
