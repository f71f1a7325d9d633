/*
 * Provides a selectable tag built from an optional id and name. The tag text and toString fall
 * back to an empty string when the name is null.
 */
package com.fenrivo.devTools.model

import com.sellevia.ktform.helper.BaseTag

class ListItem(
    val id: Long? = null,
    val name: String? = null
) : BaseTag {
    /**
     * The !! throws NullPointerException if the id was left null.
     */
    override fun getTagId() = id!!
    override fun getTagText() = name ?: ""
    override fun toString()= name ?: ""
}
