/*
 * Turns the settings collected on this builder into a FormPickerTagElement whose value is a set of
 * Long ids. The caller fills the inherited title, value and layout properties, plus the tag
 * options, selection limit, selected ids and layout resource, then calls build(). build() creates
 * the element with the builder's tag and copies each setting across, including hint, line and
 * length limits.
 */
package com.sellevia.ktform.helper

import com.sellevia.ktform.model.FormPickerTagElement

class TagBuilder(tag: Int = -1) : BaseElementBuilder<Set<Long>>(tag) {

    /**
     * Defaults to 1; build() passes it on without checking its range, so zero or negative values
     * reach the element as given.
     */
    var maxSelectedCount: Int = 1

    /**
     * Starts as an empty linked set, which keeps ids in insertion order; build() assigns it
     * without checking the ids against tagOptions.
     */
    var selectedIdList : Set<Long> = linkedSetOf()

    /**
     * Starts empty; build() assigns the BaseTag options to the element with no filtering.
     */
    var tagOptions: List<BaseTag> = arrayListOf()

    /**
     * Stays null until a layout resource id is set; build() passes the null through.
     */
    var tagLayoutRes: Int? = null

    override fun build(): FormPickerTagElement {
        val element = FormPickerTagElement(tag)
        element.title = title ?: ""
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
        // A null value becomes an empty linked set, so the element gets a non-null Set<Long> even
        // when no ids were given.
        element.value = value ?: linkedSetOf()
        element.valueBold = valueBold
        element.valueColor = valueColor
        element.valueTextSize = valueTextSize
        element.valuePrefixText = this.valuePrefixText
        element.valuePrefixTextBold = valuePrefixTextBold
        element.valuePrefixTextColor = valuePrefixTextColor
        element.valuePrefixTextSize = valuePrefixTextSize
        element.valueSuffixText = this.valueSuffixText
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
        element.maxSelectedCount = maxSelectedCount
        element.selectedIdList = selectedIdList
        element.tagOptions = tagOptions
        element.tagLayoutRes = tagLayoutRes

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
        element.dividerPaddingLeft = dividerPaddingLeft
        element.dividerPaddingRight = dividerPaddingRight
        element.dividerHeight = dividerHeight
        element.dividerColor = dividerColor
        element.layoutBackground = layoutBackground
        // Appends the builder's observers after any the element already holds, keeping their
        // order.
        element.valueObservers.addAll(valueObservers)
        return element
    }
}
