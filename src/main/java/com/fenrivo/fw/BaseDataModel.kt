/*
 * Holds the string keys that name cache modes for data loading, from cache only to network only.
 */
package com.fenrivo.fw

import com.fenrivo.rx.CommonSubscriber
import io.reactivex.ObservableSource

/**
 * 数据层
 */
open class BaseDataModel {
    /**
     * The values are plain strings, and IF_CACHE differs from its constant's name.
     */
    companion object {
        /**
         * 只加载缓存
         */
        val CACHE_MODE_ONLY_CACHE = "CACHE_MODE_ONLY_CACHE"
        /**
         * 只请求网络 不要缓存
         */
        val CACHE_MODE_ONLY_NET = "CACHE_MODE_ONLY_NET"
        /**
         * 优先加载缓存
         */
        val CACHE_MODE_FIRST_CACHE_AND_NET = "CACHE_MODE_FIRST_CACHE_AND_NET"
        /**
         * 有缓存则不请求网络
         */
        val CACHE_MODE_IF_CACHE = "IF_CACHE"
    }

    protected fun<T> ObservableSource<T>.subscribe(commonSubscriber: CommonSubscriber<T>) {
    }

}
