/*
 * Top-level response holding the titled brand groups as a list.
 */
package com.fenrivo.products.entity

data class ProductsNewEntity(
    val brandlist: List<Brandlist>
)
