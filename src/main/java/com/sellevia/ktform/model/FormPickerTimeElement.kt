package com.sellevia.ktform.model

/** A time of day picked in a dialog. */
class FormPickerTimeElement : BaseFormElement<FormPickerTimeElement.TimeHolder> {
    constructor() : this(-1)
    constructor(tag: Int) : super(tag)

    class TimeHolder(var hourOfDay: Int = 0, var minute: Int = 0) {
        override fun toString(): String = String.format("%02d:%02d", hourOfDay, minute)
    }
}
