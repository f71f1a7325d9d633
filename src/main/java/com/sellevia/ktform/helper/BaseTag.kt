package com.sellevia.ktform.helper

/** One option of a tag group: its id (what the value keeps) and the text shown. */
interface BaseTag {
    fun getTagId(): Long
    fun getTagText(): String
}
