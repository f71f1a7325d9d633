/*
 * Groups one named parameter section's attribute name/value pairs under its id.
 */
package com.fenrivo.cehomemodel.entity

data class ModelParameterEntity(
        val id: String,
        val name: String,
        val productAttribute: List<ProductAttribute>
)
