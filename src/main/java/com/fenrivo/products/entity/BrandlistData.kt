/*
 * One brand's ids, name, image and title within a category.
 */
package com.fenrivo.products.entity

data class BrandlistData(
    val firstCategoryId: String,
    val name: String,
    val img: String,
    val brandId: String,
    val title: String
)
