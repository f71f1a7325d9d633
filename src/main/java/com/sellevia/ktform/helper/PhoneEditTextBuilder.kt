/*
 * Produces a FormPhoneEditTextElement by copying every setting this builder inherits from
 * BaseElementBuilder, and it declares no options of its own. build() creates the element from the
 * tag and copies title, value, prefix and suffix, hint, state, padding, margin and divider
 * settings in turn. It appends the value observers last. Settings must be in place before build()
 * is called, because they are read once there.
 */
package com.sellevia.ktform.helper

import com.sellevia.ktform.model.FormPhoneEditTextElement

class PhoneEditTextBuilder(tag: Int = -1) : BaseElementBuilder<String>(tag) {
    /**
     * Narrows the return type to FormPhoneEditTextElement so no cast is needed, and every call
     * builds a new element.
     */
    override fun build(): FormPhoneEditTextElement {
        val element = FormPhoneEditTextElement(tag)
        // The elvis fallback turns a null title into an empty string.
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
        // The builder property valueSuffixBold feeds the element property valueSuffixTextBold, and
        // color and size follow the same renaming.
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

        // These are appended to whatever observers the new element already has. The builder's list
        // is not cleared, so a second build() shares the same observer objects.
        element.valueObservers.addAll(valueObservers)
        return element
    }

}
