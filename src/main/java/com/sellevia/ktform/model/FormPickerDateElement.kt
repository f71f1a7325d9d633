package com.sellevia.ktform.model

import java.util.Calendar

/** A date picked in a dialog; DateHolder keeps its parts, the month counted from 1. */
class FormPickerDateElement : BaseFormElement<FormPickerDateElement.DateHolder> {
    constructor() : this(-1)
    constructor(tag: Int) : super(tag)

    class DateHolder {
        var year = 0
        var month = 0
        var dayOfMonth = 0
        var emptyDate = true

        /** A holder without a date takes today's, still marked empty until one is picked. */
        fun validOrCurrentDate() {
            if (year == 0) {
                val now = Calendar.getInstance()
                year = now.get(Calendar.YEAR)
                month = now.get(Calendar.MONTH) + 1
                dayOfMonth = now.get(Calendar.DAY_OF_MONTH)
            }
        }

        override fun toString(): String =
                if (emptyDate) "" else String.format("%04d-%02d-%02d", year, month, dayOfMonth)
    }
}
