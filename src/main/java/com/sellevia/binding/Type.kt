package com.sellevia.binding

import androidx.databinding.ViewDataBinding

/**
 * One kind of row of a NiuBiRecycleView: its data-binding layout, and what runs when a row of it
 * is bound or tapped.
 */
class Type<B : ViewDataBinding>(val layout: Int) {

    internal var bind: ((Holder<B>) -> Unit)? = null

    internal var click: ((Holder<B>) -> Unit)? = null

    fun onBind(action: (Holder<B>) -> Unit): Type<B> {
        bind = action
        return this
    }

    fun onClick(action: (Holder<B>) -> Unit): Type<B> {
        click = action
        return this
    }
}
