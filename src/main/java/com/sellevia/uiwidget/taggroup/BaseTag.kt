/*
 * Declares the read-only id, text and group flag each tag exposes.
 */
package com.sellevia.uiwidget.taggroup

/**
 * 标签接口
 */
interface BaseTag {
    val tagId: Long
    val tagText: String
    val tagGroupFlag: Int
}
