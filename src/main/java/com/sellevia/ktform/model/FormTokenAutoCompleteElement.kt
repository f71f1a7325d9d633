package com.sellevia.ktform.model

import android.widget.ArrayAdapter

/**
 * Several values typed as tokens, completed from options (or from arrayAdapter when given); the
 * value is the list of tokens.
 */
class FormTokenAutoCompleteElement<T> : BaseFormElement<Any> {
    var options: MutableList<Any> = mutableListOf()
    var arrayAdapter: ArrayAdapter<*>? = null
    var dropdownWidth: Int? = null

    constructor() : this(-1)
    constructor(tag: Int) : super(tag)

    override fun getValueAsString(): String = (value as? List<*>)?.joinToString(", ") ?: ""
}
