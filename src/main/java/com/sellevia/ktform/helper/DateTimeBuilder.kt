/*
 * Builds a date-time picker element for a form by copying onto a new FormPickerDateTimeElement the
 * shared title, value, layout and divider settings inherited from BaseElementBuilder, then the
 * picker's own range, first value, text format and wheel flags. Each build() makes a fresh element
 * from the builder's current fields, so one configured builder can stamp out several elements, and
 * changing a field later touches only elements built afterwards.
 */
package com.sellevia.ktform.helper

import com.sellevia.ktform.model.FormPickerDateTimeElement
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Builds a FormPickerDateTimeElement: the picker's range (startDate to endDate), its first value
 * (dateValue), the text format and the wheels shown; each build() returns a new element.
 */
class DateTimeBuilder(tag: Int = -1) : BaseElementBuilder<FormPickerDateTimeElement.DateTimeHolder>(tag) {
    /**
     * The default pattern stops at minutes, in step with hasSeconds defaulting to false; change
     * both together if seconds are wanted.
     */
    var dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
    /**
     * Null leaves the bound unset. These Calendar fields are handed over by reference, so the
     * builder and every element built from it share the same objects, and mutating one afterwards
     * shows in all of them.
     */
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    var dateValue: Calendar? = null
    /**
     * Wheel flags; by default year through minutes are shown and seconds are hidden.
     */
    var hasYear = true
    var hasMonth = true
    var hasDay = true
    var hasHours = true
    var hasMins = true
    var hasSeconds = false

    override fun build(): FormPickerDateTimeElement {
        val element = FormPickerDateTimeElement(tag)
        // Title is the only field given a fallback here: a null becomes an empty string, while
        // every other field, nulls included, is passed through as is.
        element.title = title?:""
        element.titlePrefixImage = titlePrefixImage
        element.titleTextSize = titleTextSize
        element.titlesColor = titlesColor
        element.titleFocusColor = titleFocusColor
        element.titleBold = titleBold

        element.titleDrawableLeft = titleDrawableLeft
        element.titleDrawablePadding = titleDrawablePadding
        element.titleDrawableRight = titleDrawableRight

        element.requiredShowAsterisk = requiredShowAsterisk
        element.showColln = showColln

        element.value = value
        element.valueBold = valueBold
        element.valueColor = valueColor
        element.valueTextSize = valueTextSize

        element.valuePrefixText = valuePrefixText
        element.valuePrefixTextBold = valuePrefixTextBold
        element.valuePrefixTextColor = valuePrefixTextColor
        element.valuePrefixTextSize = valuePrefixTextSize

        element.valueSuffixText = valueSuffixText
        // The builder's suffix fields omit "Text" in their names (valueSuffixBold,
        // valueSuffixColor, valueSuffixSize), while the element's keep it, so these lines pair the
        // names up.
        element.valueSuffixTextBold = valueSuffixBold
        element.valueSuffixTextColor = valueSuffixColor
        element.valueSuffixTextSize = valueSuffixSize
        element.valueSuffixImage = valueSuffixImage

        element.valueOnClickListener = valueOnClickListener
        element.hint = hint
        element.rightToLeft = rightToLeft
        element.maxLines = maxLines
        element.error = error
        element.required = required
        element.enabled = enabled
        element.visible = visible
        element.valueMaxLength = valueMaxLength

        element.showTitleLayout = showTitleLayout
        element.showValueLayout = showValueLayout

        element.paddingLeft = paddingLeft
        element.paddingTop = paddingTop
        element.paddingRight = paddingRight
        element.paddingBottom = paddingBottom

        element.layoutMarginLeft = layoutMarginLeft
        element.layoutMarginTop = layoutMarginTop
        element.layoutMarginRight = layoutMarginRight
        element.layoutMarginBottom = layoutMarginBottom

        element.hintColor = hintColor
        element.showTopDivider = showTopDivider
        element.showBottomDivider = showBottomDivider

        element.selectAllOnFocus = selectAllOnFocus

        element.dividerPaddingLeft = dividerPaddingLeft
        element.dividerPaddingRight = dividerPaddingRight
        element.dividerHeight = dividerHeight
        element.dividerColor = dividerColor
        element.layoutBackground = layoutBackground

        element.dateFormat = dateFormat
        element.startDate = startDate
        element.endDate = endDate
        element.dateValue = dateValue
        element.hasYear = hasYear
        element.hasMonth = hasMonth
        element.hasDay = hasDay
        element.hasHours = hasHours
        element.hasMins = hasMins
        element.hasSeconds = hasSeconds

        // addAll copies the observer entries into the element's own list, so observers added to
        // the builder after build() do not reach an element already built.
        element.valueObservers.addAll(valueObservers)
        return element
    }
}
