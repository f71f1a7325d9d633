/*
 * A titled group of brand entries, one group per list element.
 */
package com.fenrivo.products.entity

data class Brandlist(
    val list: List<BrandlistData>,
    val title: String
)
