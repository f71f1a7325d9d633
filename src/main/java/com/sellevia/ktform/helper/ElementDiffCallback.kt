package com.sellevia.ktform.helper

import androidx.recyclerview.widget.DiffUtil
import com.sellevia.ktform.model.BaseFormElement

/** Rows are the same element when their ids match; its row is redrawn when anything shown changed. */
class ElementDiffCallback : DiffUtil.ItemCallback<BaseFormElement<*>>() {
    override fun areItemsTheSame(oldItem: BaseFormElement<*>, newItem: BaseFormElement<*>): Boolean =
            oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: BaseFormElement<*>, newItem: BaseFormElement<*>): Boolean =
            oldItem === newItem && oldItem.valueAsString == newItem.valueAsString
}
