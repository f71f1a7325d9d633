/*
 * Immutable record holding a single isfresh flag, which alone decides equality.
 */
package com.fenrivo.cehomemodel.entity.greendao

data class BbsTagPublishEntity(
    val isfresh: Boolean
)
