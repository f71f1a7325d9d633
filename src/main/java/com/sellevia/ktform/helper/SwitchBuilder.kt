/*
 * Turns the settings collected on this builder into a FormSwitchElement. A caller sets the title,
 * value and layout properties inherited from BaseElementBuilder, plus onValue and offValue, then
 * calls build(). build() creates the element with the builder's tag and copies each setting across
 * one by one. Settings must be in place before build() runs, because the element only gets what
 * the builder holds at that moment.
 */
package com.sellevia.ktform.helper

import com.sellevia.ktform.model.FormSwitchElement

/**
 * T is the type of the switch value, so value, onValue and offValue all share it; tag defaults to
 * -1 and is passed straight to the base builder.
 */
class SwitchBuilder<T>(tag: Int = -1) : BaseElementBuilder<T>(tag) {

    /**
     * 控件开启的值
     */
    var onValue: T? = null

    /**
     * 控件关闭的值
     */
    var offValue: T? = null

    /**
     * Each call creates a new element, so one builder can produce several elements with the same
     * settings.
     */
    override fun build(): FormSwitchElement<T> {
        val element = FormSwitchElement<T>(tag)
        // A null title becomes an empty string, so the element never gets a null title from here.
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
        element.value = value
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
        element.error = error
        element.required = required
        element.enabled = enabled
        element.visible = visible
        element.onValue = onValue
        element.offValue = offValue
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
        // Observers are appended to the element's own list rather than replacing it, in the
        // builder's order; elements built from one builder hold the same observer objects.
        element.valueObservers.addAll(valueObservers)
        return element
    }
}
