/*
 * A form element that maps checked and unchecked states to values of type T, chosen by the caller
 * through chainable setters.
 */
package com.sellevia.ktform.model

import androidx.appcompat.widget.AppCompatCheckBox

/**
 *
 * CheckBox 元素
 *
 * @param tag 标签
 */
open class FormCheckBoxElement<T>: BaseFormElement<T> {
    var checkedValue: T? = null
    var unCheckedValue: T? = null

    constructor() : this(-1)
    constructor(tag: Int) : super(tag)

    /**
     * The view is unticked only when editView is an AppCompatCheckBox.
     */
    override fun clear() {
        setValue(unCheckedValue)
        (editView as? AppCompatCheckBox)?.let { it.isChecked = false }
    }

    /**
     * Returns false whenever either value is null, so a null checkedValue never reads as checked.
     */
    val isChecked: Boolean
        get() = if (checkedValue == null || value == null) false else checkedValue == value

    fun setCheckedValue(checkedValue: T?): FormCheckBoxElement<T>{
        this.checkedValue = checkedValue
        return this
    }

    fun setUnCheckedValue(unCheckedValue: T?): FormCheckBoxElement<T>{
        this.unCheckedValue = unCheckedValue
        return this
    }

}
