/*
 * Immutable record pairing a page number and tag type with an isfresh flag.
 */
package com.fenrivo.cehomemodel.entity.greendao

data class BbsTagIsFreshEntity(
    val page: Int,
    val isfresh: Boolean,
    val tagType: String//tag类型
)
