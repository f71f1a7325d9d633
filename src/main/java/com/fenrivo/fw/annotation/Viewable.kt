/*
 * Marks a class or file with a layout id, readable at runtime; the default -1 equals
 * LAYOUT_NOT_DEFINED.
 */
package com.fenrivo.fw.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FILE)
annotation class Viewable(val layout: Int = -1)
