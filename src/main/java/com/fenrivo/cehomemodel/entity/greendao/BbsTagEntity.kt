/*
 * Immutable tag record: id, name, style text and an integer isImg value.
 */
package com.fenrivo.cehomemodel.entity.greendao

data class BbsTagEntity(
    val id: String,
    val name: String,
    val isImg: Int,
    val style: String
)
