/*
 * Holds one attribute as a name and value pair, both non-null strings.
 */
package com.fenrivo.cehomemodel.entity

data class ProductAttribute(
        val attributeName: String,
        val attributeValue: String
)
