/*
 * Holds one picture's four path strings, all declared non-null.
 */
package com.fenrivo.cehomemodel.entity

data class ProductPictureAttribute(
        val bigPath: String,
        val microPath: String,
        val middlePath: String,
        val photoPath: String
)
