package com.sellevia.ktform.model

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A date and time picked on a wheel picker between startDate and endDate; the has* flags choose
 * the wheels shown and dateFormat the text shown.
 */
class FormPickerDateTimeElement : BaseFormElement<FormPickerDateTimeElement.DateTimeHolder> {
    var dateValue: Calendar? = null
    var dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    var hasYear = true
    var hasMonth = true
    var hasDay = true
    var hasHours = true
    var hasMins = true
    var hasSeconds = false

    constructor() : this(-1)
    constructor(tag: Int) : super(tag)

    override fun getValueAsString(): String = dateValue?.let { DateTimeHolder(it, dateFormat).toString() } ?: ""

    /** A picked date and time is required when the element is required. */
    override fun isValid(): Boolean = !required || dateValue != null

    override fun clear() {
        dateValue = null
        super.clear()
    }

    class DateTimeHolder() {
        var year = 0
        var month = 0
        var dayOfMonth = 0
        var hourOfDay = 0
        var minute = 0
        var second = 0
        var emptyDateTime = true
        private var dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

        constructor(calendar: Calendar, dateFormat: DateFormat) : this() {
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH) + 1
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
            minute = calendar.get(Calendar.MINUTE)
            second = calendar.get(Calendar.SECOND)
            emptyDateTime = false
            this.dateFormat = dateFormat
        }

        /** A holder without a date takes the current moment, still marked empty. */
        fun validOrCurrentDate() {
            if (year == 0) {
                val now = Calendar.getInstance()
                year = now.get(Calendar.YEAR)
                month = now.get(Calendar.MONTH) + 1
                dayOfMonth = now.get(Calendar.DAY_OF_MONTH)
                hourOfDay = now.get(Calendar.HOUR_OF_DAY)
                minute = now.get(Calendar.MINUTE)
            }
        }

        override fun toString(): String {
            if (emptyDateTime) return ""
            val calendar = Calendar.getInstance()
            calendar.set(year, month - 1, dayOfMonth, hourOfDay, minute, second)
            return dateFormat.format(calendar.time)
        }
    }
}
