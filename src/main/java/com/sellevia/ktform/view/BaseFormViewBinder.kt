/*
 * Holds the helpers the view binders call from bindView. Most binders call buildLayout, buildTitle
 * and buildValueWrap before binding their own value widget, and text fields then go through
 * buildEditText. Most styling values are resolved the same way: the element's setting is used when
 * it is above -1, otherwise the FormBuildHelper's common value, and sizes are then converted from
 * dp or sp. buildEditText keeps state between binds by storing its TextWatcher as a tag on the
 * field, so the next bind of a recycled view can remove it. A typed change goes into the element
 * first, then to formBuilder.onValueChanged, then to the element's valueObservers.
 */
package com.sellevia.ktform.view

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder
import com.sellevia.ktform.R
import com.sellevia.ktform.helper.FormBuildHelper
import com.sellevia.ktform.model.BaseFormElement
import com.sellevia.ktform.utils.dp2px
import com.sellevia.ktform.utils.setBackgroundColorExt
import com.sellevia.ktform.utils.setHintTextColorExt
import com.sellevia.ktform.utils.setTextBoldExt
import com.sellevia.ktform.utils.setTextColorExt
import com.sellevia.ktform.utils.setTextSizeExt

/**
 * What the view binders share: the row (layout_wrap with its dividers), the title, the value's
 * prefix and suffix, and the edit field that writes what is typed back into the element. An
 * element's own setting wins over the form-wide one (FormBuildHelper's common*) unless it is -1.
 */
open class BaseFormViewBinder {

    /**
     * The element's value wins when it is above -1, and any negative value falls back: (-1, 14)
     * gives 14, while (0, 14) gives 0.
     */
    fun getParamTypeInt(elementValue: Int, commonValue: Int): Int =
            if (elementValue > -1) elementValue else commonValue

    /**
     * A null element setting falls back to the common one; if both are null the result is null,
     * which setTextBoldExt reads as leaving the typeface alone.
     */
    fun getParamTypeBoolean(elementValue: Boolean?, commonValue: Boolean?): Boolean? =
            elementValue ?: commonValue

    /**
     * Uses the same rule as getParamTypeInt and is applied to paddings and margins, which are in
     * dp.
     */
    fun getLayoutRange(elementValue: Int, commonValue: Int): Int =
            if (elementValue > -1) elementValue else commonValue

    /** Padding, margins, background, dividers and visibility of the row. */
    fun buildLayout(model: BaseFormElement<*>, finder: ViewFinder, context: Context, formBuilder: FormBuildHelper) {
        // A hidden element uses GONE, so its row takes no space in the list.
        finder.rootView.visibility = if (model.visible) View.VISIBLE else View.GONE
        val layoutWrap = finder.find<View>(R.id.layout_wrap)
        // Each side is resolved on its own and then converted from dp; for example, paddingLeft -1
        // with commonPaddingLeft 8 gives 8dp in pixels. The margins below cast layout_wrap's
        // layout params to MarginLayoutParams, so any other params type would throw
        // ClassCastException.
        layoutWrap.setPadding(
                getLayoutRange(model.paddingLeft, formBuilder.commonPaddingLeft).dp2px(context),
                getLayoutRange(model.paddingTop, formBuilder.commonPaddingTop).dp2px(context),
                getLayoutRange(model.paddingRight, formBuilder.commonPaddingRight).dp2px(context),
                getLayoutRange(model.paddingBottom, formBuilder.commonPaddingBottom).dp2px(context))
        (layoutWrap.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                getLayoutRange(model.layoutMarginLeft, formBuilder.commonlayoutMarginLeft).dp2px(context),
                getLayoutRange(model.layoutMarginTop, formBuilder.commonlayoutMarginTop).dp2px(context),
                getLayoutRange(model.layoutMarginRight, formBuilder.commonlayoutMarginRight).dp2px(context),
                getLayoutRange(model.layoutMarginBottom, formBuilder.commonlayoutMarginBottom).dp2px(context))
        // When both the element and the form give -1, the existing background is left as it is.
        layoutWrap.setBackgroundColorExt(getParamTypeInt(model.layoutBackground, formBuilder.commonLayoutBackground))
        // Whether a divider shows comes only from the element, while its height, insets and colour
        // fall back to the form-wide values.
        buildDivider(finder.find(R.id.top_divider), model.showTopDivider, model, context, formBuilder)
        buildDivider(finder.find(R.id.bottom_divider), model.showBottomDivider, model, context, formBuilder)
    }

    /**
     * Visibility is set first and the method returns early when the divider is hidden, so a hidden
     * divider keeps whatever size and colour it had.
     */
    private fun buildDivider(divider: View, show: Boolean, model: BaseFormElement<*>, context: Context, formBuilder: FormBuildHelper) {
        divider.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) return
        // The height is written into the existing layout params, and the left and right divider
        // paddings become horizontal margins with no vertical margin.
        divider.layoutParams.height = getParamTypeInt(model.dividerHeight, formBuilder.commonDividerHeight).dp2px(context)
        (divider.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                getParamTypeInt(model.dividerPaddingLeft, formBuilder.commonDividerPaddingLeft).dp2px(context), 0,
                getParamTypeInt(model.dividerPaddingRight, formBuilder.commonDividerPaddingRight).dp2px(context), 0)
        divider.setBackgroundColorExt(getParamTypeInt(model.dividerColor, formBuilder.commonDividerColor))
    }

    /**
     * The title (with its colon, drawables and required asterisk); gives the title view and the row,
     * which a tap on focuses or opens the value.
     */
    fun buildTitle(model: BaseFormElement<*>, finder: ViewFinder, context: Context, formBuilder: FormBuildHelper): Pair<AppCompatTextView, View> {
        val titleTv = finder.find<AppCompatTextView>(R.id.formElementTitle)
        // The colon is added only to a non-empty title, so an empty title stays empty instead of
        // showing a lone colon.
        titleTv.text = if (model.showColln && model.title.isNotEmpty()) TextUtils.concat(model.title, "：") else model.title
        // showTitleLayout is used directly as a View visibility constant.
        titleTv.visibility = model.showTitleLayout
        val size = getParamTypeInt(model.titleTextSize, formBuilder.commonTitleTextSize)
        // A size of -1 from both sources keeps the layout's own text size.
        if (size > -1) titleTv.setTextSizeExt(size)
        titleTv.setTextColorExt(getParamTypeInt(model.titlesColor, formBuilder.commonTitlesColor))
        titleTv.setTextBoldExt(getParamTypeBoolean(model.titleBold, formBuilder.commonTitleBold))
        // When neither drawable is set this block is skipped, and the view's compound drawables
        // are left as they are.
        if (model.titleDrawableLeft > -1 || model.titleDrawableRight > -1) {
            titleTv.setCompoundDrawablesWithIntrinsicBounds(
                    if (model.titleDrawableLeft > -1) ContextCompat.getDrawable(context, model.titleDrawableLeft) else null, null,
                    if (model.titleDrawableRight > -1) ContextCompat.getDrawable(context, model.titleDrawableRight) else null, null)
            // The drawable padding has no form-wide fallback and is given in dp.
            if (model.titleDrawablePadding > -1) titleTv.compoundDrawablePadding = model.titleDrawablePadding.dp2px(context)
        }
        val prefixImage = finder.find<ImageView>(R.id.formElementTitleImage)
        // The prefix image shows only when a resource is set, and otherwise it is GONE.
        prefixImage.visibility = if (model.titlePrefixImage > -1) View.VISIBLE else View.GONE
        if (model.titlePrefixImage > -1) prefixImage.setImageResource(model.titlePrefixImage)
        // The element or common value is read as a visibility constant, where -1 means the
        // required flag decides.
        val asterisk = getParamTypeInt(model.requiredShowAsterisk, formBuilder.commonRequiredShowAsterisk)
        // For example, -1 gives VISIBLE if the element is required and GONE if not. VISIBLE on an
        // element that is not required gives INVISIBLE, so the space is kept but nothing is drawn.
        // Any other value is used as it is.
        finder.find<View>(R.id.formElementRequired).visibility = when {
            asterisk == -1 -> if (model.required) View.VISIBLE else View.GONE
            asterisk == View.VISIBLE && !model.required -> View.INVISIBLE
            else -> asterisk
        }
        // The returned row is layout_wrap, and the binders attach their tap listeners to it.
        return Pair(titleTv, finder.find(R.id.layout_wrap))
    }

    /** The value part: shown or not, its prefix and suffix texts and its suffix image. */
    fun buildValueWrap(model: BaseFormElement<*>, finder: ViewFinder, formBuilder: FormBuildHelper) {
        // showValueLayout is used directly as a visibility constant.
        finder.find<View>(R.id.formElementValueWrap).visibility = model.showValueLayout
        val prefix = finder.find<TextView>(R.id.formElementPrefix)
        // A null or empty prefix text is hidden, but the text is set either way, so a recycled
        // view drops the old text.
        prefix.visibility = if (model.valuePrefixText.isNullOrEmpty()) View.GONE else View.VISIBLE
        prefix.text = model.valuePrefixText
        val prefixSize = getParamTypeInt(model.valuePrefixTextSize, formBuilder.commonValuePrefixTextSize)
        if (prefixSize > -1) prefix.setTextSizeExt(prefixSize)
        prefix.setTextColorExt(getParamTypeInt(model.valuePrefixTextColor, formBuilder.commonValuePrefixTextColor))
        prefix.setTextBoldExt(getParamTypeBoolean(model.valuePrefixTextBold, formBuilder.commonValuePrefixTextBold))
        val suffix = finder.find<TextView>(R.id.formElementSuffix)
        suffix.visibility = if (model.valueSuffixText.isNullOrEmpty()) View.GONE else View.VISIBLE
        suffix.text = model.valueSuffixText
        // The suffix follows the same rules as the prefix, with its own common values.
        val suffixSize = getParamTypeInt(model.valueSuffixTextSize, formBuilder.commonValueSuffixSize)
        if (suffixSize > -1) suffix.setTextSizeExt(suffixSize)
        suffix.setTextColorExt(getParamTypeInt(model.valueSuffixTextColor, formBuilder.commonValueSuffixColor))
        suffix.setTextBoldExt(getParamTypeBoolean(model.valueSuffixTextBold, formBuilder.commonValueSuffixBold))
        val suffixImage = finder.find<ImageView>(R.id.formElementSuffixImage)
        // The suffix image shows only when a resource is set.
        suffixImage.visibility = if (model.valueSuffixImage > -1) View.VISIBLE else View.GONE
        if (model.valueSuffixImage > -1) suffixImage.setImageResource(model.valueSuffixImage)
    }

    /**
     * The edit field of a text element: shows the value and its styling, and writes each change
     * back into the element, clears its error and tells the form and the element's observers. A
     * disabled element with a valueOnClickListener is not typed into but answers taps.
     */
    fun buildEditText(model: BaseFormElement<String>, editText: AppCompatEditText, titleWrap: View, formBuilder: FormBuildHelper, context: Context) {
        // The field is recorded on the element as its editView.
        model.editView = editText
        (editText.getTag(R.id.formElementValue) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        // A valueMaxLength of 0 or less clears all input filters. A positive value caps the input
        // length, so 10 cuts off anything past 10 characters.
        editText.filters = if (model.valueMaxLength > 0) arrayOf<InputFilter>(InputFilter.LengthFilter(model.valueMaxLength)) else arrayOf<InputFilter>()
        // The old watcher was removed just above and the new one is added only at the end, so
        // setText here never writes back into the element.
        editText.setText(model.valueAsString)
        editText.hint = model.hint ?: ""
        editText.setHintTextColorExt(getParamTypeInt(model.hintColor, formBuilder.commonHintColor))
        val size = getParamTypeInt(model.valueTextSize, formBuilder.commonValueTextSize)
        if (size > -1) editText.setTextSizeExt(size)
        editText.setTextColorExt(getParamTypeInt(model.valueColor, formBuilder.commonValueColor))
        editText.setTextBoldExt(getParamTypeBoolean(model.valueBold, formBuilder.commonValueBold))
        // rightToLeft aligns the text to the end; the text stays vertically centred either way.
        editText.gravity = (if (model.rightToLeft) Gravity.END else Gravity.START) or Gravity.CENTER_VERTICAL
        // A maxLines of 1 or less makes the field single-line.
        if (model.maxLines > 1) editText.maxLines = model.maxLines else editText.setSingleLine()
        editText.setSelectAllOnFocus(model.selectAllOnFocus)
        val click = model.valueOnClickListener
        // A disabled element that has a click listener stays enabled so taps still arrive. It is
        // not focusable, so it cannot be typed into.
        editText.isEnabled = model.enabled || click != null
        editText.isFocusable = model.enabled
        editText.isFocusableInTouchMode = model.enabled
        editText.setOnClickListener(click)
        // A tap on the row runs the element's click listener if there is one, and otherwise
        // focuses the field when the element is enabled.
        titleWrap.setOnClickListener(click ?: View.OnClickListener { if (model.enabled) editText.requestFocus() })
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val typed = s?.toString() ?: ""
                // Text equal to the current value does nothing, so no change events fire for it.
                if (typed == model.valueAsString) return
                model.value = typed
                model.error = null
                // The value and the cleared error are set before onValueChanged and the observers
                // run, so they all see the new value.
                formBuilder.onValueChanged(model)
                model.valueObservers.forEach { it.invoke(typed, model) }
            }
        }
        editText.addTextChangedListener(watcher)
        // The watcher is kept as a tag under formElementValue so the next bind can find it and
        // remove it.
        editText.setTag(R.id.formElementValue, watcher)
    }

    /** A tap on the field or on its row opens the picker dialog; the field itself takes no typing. */
    fun setOnClickListener(editTextValue: AppCompatEditText, itemView: View, dialog: Dialog) {
        // The field is not focusable, so no keyboard comes up, but taps still reach the listeners.
        editTextValue.isFocusable = false
        // The row and the field share one listener, and each tap shows the same Dialog instance.
        val listener = View.OnClickListener { dialog.show() }
        itemView.setOnClickListener(listener)
        editTextValue.setOnClickListener(listener)
    }

    /** A header row: shown or hidden as its element is, the title kept as its field. */
    fun baseSetup(model: BaseFormElement<String>, titleTv: AppCompatTextView, view: View) {
        // A header row only gets its visibility set here, with no padding or styling.
        view.visibility = if (model.visible) View.VISIBLE else View.GONE
        // The title view is stored as the element's editView.
        model.editView = titleTv
    }
}
