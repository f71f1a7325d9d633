package com.sellevia.binding

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a NiuBiRecycleView and the binding of its layout.
 */
class Holder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
