/*
 * Groups one named picture section with its list of picture attribute entries.
 */
package com.fenrivo.cehomemodel.entity

data class ModelPicEntity(
        val id: String,
        val name: String,
        val productPictureAttribute: List<ProductPictureAttribute>
)
