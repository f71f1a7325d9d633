/*
 * Binds a numeric form element to a form_element row: the base helpers build the row, title, value
 * wrapper and edit text, and then the edit text's input type and input filters are chosen from the
 * element's numbersOnly, allowRadixPoint, digit-count and maxValue settings. Saved view state is
 * kept per element id in a FormEditTextViewState.
 */
package com.sellevia.ktform.view

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.AppCompatEditText
import android.text.InputFilter
import android.text.InputType

import com.github.vivchar.rendererrecyclerviewadapter.ViewHolder
import com.github.vivchar.rendererrecyclerviewadapter.ViewState
import com.github.vivchar.rendererrecyclerviewadapter.ViewStateProvider
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewBinder
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder
import com.sellevia.ktform.R
import com.sellevia.ktform.helper.FormBuildHelper
import com.sellevia.ktform.model.FormNumberEditTextElement
import com.sellevia.ktform.state.FormEditTextViewState

class FormNumberEditTextViewBinder constructor(private val context: Context,
                                               private val formBuilder: FormBuildHelper) : BaseFormViewBinder() {

    /**
     * bindView runs on every bind, so every setting below is applied again each time a row is
     * reused for another element.
     */
    var viewBinder: ViewBinder<FormNumberEditTextElement> = ViewBinder(
            R.layout.form_element,
            FormNumberEditTextElement::class.java,
            object : ViewBinder.Binder<FormNumberEditTextElement, ViewHolder> {
                @SuppressLint("RestrictedApi")
                override fun bindView(model: FormNumberEditTextElement, finder: ViewFinder, payloads: MutableList<Any>) {
                    buildLayout(model, finder, context, formBuilder)
                    // Only the second part of the returned pair is kept: the error text view,
                    // which buildEditText needs.
                    val (_, textViewError) = buildTitle(model, finder, context, formBuilder)

                    buildValueWrap(model, finder, formBuilder)

                    val valueEditText = finder.find(R.id.formElementValue) as AppCompatEditText
                    buildEditText(model, valueEditText, textViewError, formBuilder, context)

                    // When numbersOnly is false, only the raw content type is changed; inputType
                    // and the filters are left as they are.
                    if (!model.numbersOnly) valueEditText.setRawInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_CLASS_NUMBER)
                    else {
                        if (!model.allowRadixPoint) {
                            valueEditText.inputType = InputType.TYPE_CLASS_NUMBER
                            // For whole numbers, the first filter argument is beforeRadixPointNum
                            // when it is set; otherwise it is the digit count of maxValue. For
                            // example, maxValue 500 gives "500".length = 3, so the filter is built
                            // with (3, 0, 500).
                            if (model.beforeRadixPointNum > -1) {
                                valueEditText.filters = arrayOf<InputFilter>(NumberRadixInputFilter(model.beforeRadixPointNum, 0, model.maxValue))
                            } else {
                                valueEditText.filters = arrayOf<InputFilter>(NumberRadixInputFilter(model.maxValue.toString().length, 0, model.maxValue))
                            }
                        } else {
                            valueEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                            // With a decimal point allowed, a digit limit below zero falls back to
                            // 10 and a maxValue below zero falls back to 1000000000. For example,
                            // beforeRadixPointNum 4 with the other two at -1 builds (4, 10,
                            // 1000000000).
                            if (model.afterRadixPointNum > -1 || model.beforeRadixPointNum > -1) {
                                valueEditText.filters = arrayOf<InputFilter>(NumberRadixInputFilter(if (model.beforeRadixPointNum > -1) model.beforeRadixPointNum else 10,
                                        if (model.afterRadixPointNum > (-1)) model.afterRadixPointNum else 10,
                                        if (model.maxValue > -1) model.maxValue else 1000000000L))
                            } else {
                                // When neither digit limit is set, a filter is built only for a
                                // positive maxValue; otherwise no filter is assigned here.
                                if (model.maxValue > 0)
                                    valueEditText.filters = arrayOf<InputFilter>(NumberRadixInputFilter(model.maxValue.toString().length, 0, model.maxValue))
                            }
                        }
                    }
                }
            },
            object : ViewStateProvider<FormNumberEditTextElement, ViewHolder> {
                override fun createViewStateID(model: FormNumberEditTextElement): Int {
                    return model.id
                }

                override fun createViewState(holder: ViewHolder): ViewState<ViewHolder> {
                    return FormEditTextViewState(holder)
                }
            })
}
