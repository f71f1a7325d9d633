/*
 * Holds the brand list shared by the products home fragment code.
 */
@file:JvmName("ProductsHomeNewFragmentKt")

package com.fenrivo.products.fragment

import com.fenrivo.products.entity.Brandlist

internal val  producelist:ArrayList<Brandlist> = arrayListOf()
