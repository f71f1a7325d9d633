package com.fenrivo.devhelper.pandora.ui.fragment

import android.content.Context
import okhttp3.Interceptor

/**
 * The developer tools' network-quality page. Its page is not in the tree; what the app's HTTP
 * client takes from it is the interceptor, which here lets every request through unchanged.
 */
class NetQualityFragment {

    companion object {
        @JvmStatic
        fun interceptor(context: Context): Interceptor = Interceptor { chain -> chain.proceed(chain.request()) }
    }
}
