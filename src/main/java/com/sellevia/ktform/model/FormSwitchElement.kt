package com.sellevia.ktform.model

/** A switch whose value is onValue when on and offValue when off. */
class FormSwitchElement<T> : BaseFormElement<T> {
    var onValue: T? = null
    var offValue: T? = null

    constructor() : this(-1)
    constructor(tag: Int) : super(tag)

    val isOn: Boolean
        get() = value != null && value == onValue
}
