package com.fenrivo.fw.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Http请求路径注解
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class FenrivoUrl (val cate:String, val desc : String,val isRelease : Boolean)
