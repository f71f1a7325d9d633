/*
 * Fills the shared form_element layout for a FormTextViewElement as a value the user cannot edit.
 * Each bind first runs the base builders for layout, title and value wrap, then looks up the value
 * EditText. It applies the click listener, length limit, text and hint, and then locks the field.
 * Style comes after that: each of hint color, text size and color is taken from the model or from
 * formBuilder's common value, and bold is applied on every bind. Saved view state is created as
 * FormEditTextViewState and keyed by the model id.
 */
package com.sellevia.ktform.view

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.AppCompatEditText
import android.text.InputFilter
import android.text.InputType
import android.view.View
import com.github.vivchar.rendererrecyclerviewadapter.ViewHolder
import com.github.vivchar.rendererrecyclerviewadapter.ViewState
import com.github.vivchar.rendererrecyclerviewadapter.ViewStateProvider
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewBinder
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder
import com.sellevia.ktform.R
import com.sellevia.ktform.helper.FormBuildHelper
import com.sellevia.ktform.model.FormTextViewElement
import com.sellevia.ktform.state.FormEditTextViewState
import com.sellevia.ktform.utils.setHintTextColorExt
import com.sellevia.ktform.utils.setTextBoldExt
import com.sellevia.ktform.utils.setTextColorExt
import com.sellevia.ktform.utils.setTextSizeExt

/**
 * layout展示的类
 */
class FormTextViewViewBinder(private val context: Context, private val formBuilder: FormBuildHelper) : BaseFormViewBinder() {

    /**
     * Pairs the form_element layout with FormTextViewElement models; the binder fills the views on
     * each bind and the provider supplies the view-state key and the state object.
     */
    var viewBinder: ViewBinder<FormTextViewElement> = ViewBinder(
            R.layout.form_element,
            FormTextViewElement::class.java,
            object : ViewBinder.Binder<FormTextViewElement, ViewFinder> {
                override fun bindView(model: FormTextViewElement, finder: ViewFinder, payloads: List<Any>) {
                    buildLayout(model, finder, context, formBuilder)
                    val (_, contentView) = buildTitle(model, finder, context, formBuilder)
                    buildValueWrap(model, finder, formBuilder)
                    val editText = finder.find<View>(R.id.formElementValue) as AppCompatEditText

                    // 自定义点击事件
                    if (model.valueOnClickListener != null) {
                        editText.setOnClickListener(model.valueOnClickListener)
                    }

                    // Assigning filters replaces every filter on the view. A length of zero or
                    // less sets no length filter.
                    editText.filters = if (model.valueMaxLength > 0) arrayOf<InputFilter>(InputFilter.LengthFilter(model.valueMaxLength)) else arrayOf<InputFilter>()//最大输入长度
                    editText.setText(model.valueAsString)
                    editText.hint = model.hint ?: ""

                    // hintColor
                    val hintTextColor = getParamTypeInt(model.hintColor, formBuilder.commonHintColor)
                    // Only a resolved color of zero or more is applied; for -1 or below the view
                    // keeps the hint color it already has.
                    if (hintTextColor > -1) {
                        editText.setHintTextColorExt(hintTextColor)
                    }


                    // Being disabled, losing focus and having TYPE_NULL input together keep the
                    // field read-only, so typing cannot change the shown value.
                    editText.isEnabled = false
                    // Sets the disabled text color, but the valueColor step below replaces it when
                    // that color resolves to zero or more.
                    editText.setTextColor(ContextCompat.getColor(context, R.color.colorFormMasterElementTextDisabled))
                    editText.isFocusable = false
                    editText.setRawInputType(InputType.TYPE_NULL)

                    // Stores the bound view on the model, so the model points at the view from its
                    // latest bind.
                    model.editView = editText


                    // valueTextSize
                    val textSize = getParamTypeInt(model.valueTextSize, formBuilder.commonValueTextSize)
                    if (textSize > -1) {
                        editText.setTextSizeExt(textSize)
                    }


                    // valueBold
                    val bold = getParamTypeBoolean(model.valueBold, formBuilder.commonValueBold)
                    // Unlike the other style steps, bold has no sentinel check, so the resolved
                    // boolean reaches the view on every bind.
                    editText.setTextBoldExt(bold)


                    // valueColor
                    val textColor = getParamTypeInt(model.valueColor, formBuilder.commonValueColor)
                    if (textColor > -1) {
                        editText.setTextColorExt(textColor)
                    }


                }
            },
            object : ViewStateProvider<FormTextViewElement, ViewHolder> {
                // The model's id is the key for its saved view state.
                override fun createViewStateID(model: FormTextViewElement): Int {
                    return model.id
                }

                override fun createViewState(holder: ViewHolder): ViewState<ViewHolder> {
                    return FormEditTextViewState(holder)
                }
            }
    );

}
