/*
 * Holds -1, the sentinel meaning no layout was defined, matching Viewable's default.
 */
package com.fenrivo.fw.annotation

object AnnotationConstants {
    const val LAYOUT_NOT_DEFINED = -1   //布局未定义
}
