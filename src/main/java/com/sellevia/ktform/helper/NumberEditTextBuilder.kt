/*
 * Turns the settings held on this builder into a FormNumberEditTextElement for numeric input.
 * build() creates a new element with the builder's tag. It copies the title, value, layout and
 * divider settings inherited from BaseElementBuilder, along with the numeric options declared
 * here, and then appends the value observers. Properties are read only when build() runs, so they
 * must be set before it is called.
 */
package com.sellevia.ktform.helper

import com.sellevia.ktform.model.FormNumberEditTextElement

class NumberEditTextBuilder(tag: Int = -1) : BaseElementBuilder<String>(tag) {
    var numbersOnly = true
    var allowRadixPoint = false
    /**
     * The -1 defaults here and on maxValue are copied to the element as they are. build() checks
     * no range or combination, so allowRadixPoint = false with afterRadixPointNum = 2 reaches the
     * element unchanged.
     */
    var beforeRadixPointNum = -1
    var afterRadixPointNum = -1
    var maxValue: Long = -1

    /**
     * Returns the concrete element type, so callers need no cast, and each call makes a new
     * element.
     */
    override fun build(): FormNumberEditTextElement {
        val element = FormNumberEditTextElement(tag)
        // A null title becomes an empty string, so the element never receives null here.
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
        // The builder's names drop the word Text: valueSuffixBold, valueSuffixColor and
        // valueSuffixSize feed the element's valueSuffixText properties.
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
        element.numbersOnly = numbersOnly
        element.allowRadixPoint = allowRadixPoint
        element.beforeRadixPointNum = beforeRadixPointNum
        element.afterRadixPointNum = afterRadixPointNum
        element.maxValue = maxValue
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

        // Observers are appended and the builder keeps its own list, so calling build() twice
        // attaches the same observers to two elements.
        element.valueObservers.addAll(valueObservers)
        return element
    }
}
