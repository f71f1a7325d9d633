/*
 * Builds a FormSliderElement with Int as the builder's type argument, taking the shared settings
 * from BaseElementBuilder and the max, min and steps declared here. build() makes a new element
 * with the tag, copies the title, value, prefix and suffix, state, spacing and divider settings,
 * and then appends the value observers. Unlike the edit-text builders, it does not copy hint,
 * rightToLeft, maxLines, valueMaxLength or selectAllOnFocus, so setting them here has no effect on
 * the element.
 */
package com.sellevia.ktform.helper

import com.sellevia.ktform.model.FormSliderElement

class SliderBuilder(tag: Int = -1) : BaseElementBuilder<Int>(tag) {
    /**
     * The defaults 100, 0 and 1 are copied to the element as they are. build() checks neither that
     * min is below max nor that steps is positive, so min = 50 with max = 10 reaches the element
     * as set.
     */
    var max = 100
    var min = 0
    var steps = 1

    override fun build(): FormSliderElement {
        val element = FormSliderElement(tag)
        // A null title is stored as an empty string.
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
        element.valueSuffixTextBold = valueSuffixBold
        element.valueSuffixTextColor = valueSuffixColor
        element.valueSuffixTextSize = valueSuffixSize
        element.valueSuffixImage = valueSuffixImage

        element.valueOnClickListener = valueOnClickListener
        element.error = error
        element.required = required
        element.enabled = enabled
        element.visible = visible

        element.max = max
        element.min = min
        element.steps = steps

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

        // hintColor is still copied, even though hint itself is not.
        element.hintColor = hintColor
        element.showTopDivider = showTopDivider
        element.showBottomDivider = showBottomDivider

        element.dividerPaddingLeft = dividerPaddingLeft
        element.dividerPaddingRight = dividerPaddingRight
        element.dividerHeight = dividerHeight
        element.dividerColor = dividerColor
        element.layoutBackground = layoutBackground

        // The builder's observers are appended and kept, so repeated build() calls share the same
        // observers.
        element.valueObservers.addAll(valueObservers)
        return element
    }
}
