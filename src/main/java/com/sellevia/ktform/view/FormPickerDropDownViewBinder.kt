/*
 * Renders a drop-down picker form element into the shared form_element row layout for a
 * RecyclerView adapter built on rendererrecyclerviewadapter. A single ViewBinder ties that layout
 * to FormPickerDropDownElement. On each bind, its Binder first runs the base class's layout, title
 * and value-wrap builders, then styles a text field the user cannot edit, and last calls the
 * element's reInitDialog. Its ViewStateProvider stores saved view state under each element's id.
 */
package com.sellevia.ktform.view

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
import com.sellevia.ktform.model.FormPickerDropDownElement
import com.sellevia.ktform.state.FormEditTextViewState
import com.sellevia.ktform.utils.setHintTextColorExt
import com.sellevia.ktform.utils.setTextBoldExt
import com.sellevia.ktform.utils.setTextColorExt
import com.sellevia.ktform.utils.setTextSizeExt

/**
 * Keeps the context and FormBuildHelper so every bind can pass the form-wide hint colour, value
 * size, bold and colour settings alongside each element's own values.
 */
class FormPickerDropDownViewBinder(private val context: Context, private val formBuilder: FormBuildHelper) : BaseFormViewBinder() {

    private var viewBinder: ViewBinder<FormPickerDropDownElement<*>> =
            ViewBinder(
                    R.layout.form_element,
                    FormPickerDropDownElement::class.java,
                    object : ViewBinder.Binder<FormPickerDropDownElement<*>, ViewFinder> {
                        // Runs on every bind and never reads payloads, so a partial update repeats
                        // the whole bind.
                        override fun bindView(model: FormPickerDropDownElement<*>, finder: ViewFinder, payloads: List<Any>) {
                            // Load Layout
                            buildLayout(model, finder, context, formBuilder)

                            // Load Title
                            buildTitle(model, finder, context, formBuilder)

                            //Load Value
                            buildValueWrap(model, finder, formBuilder)
                            // The cast requires form_element to hold an AppCompatEditText with id
                            // formElementValue; any other view type there throws
                            // ClassCastException.
                            val editText = finder.find(R.id.formElementValue) as AppCompatEditText
                            editText.setText(model.valueAsString)

                            // A null hint becomes an empty string, so a recycled row does not keep
                            // the hint of an earlier element.
                            editText.hint = model.hint ?: ""
                            // The resolved colour is applied only when above -1; -1 or lower
                            // leaves the field's current hint colour as it is.
                            val hintColor = getParamTypeInt(model.hintColor, formBuilder.commonHintColor)
                            if (hintColor > -1) {
                                editText.setHintTextColorExt(hintColor)
                            }

                            // Assigned before reInitDialog runs, so the element holds the view it
                            // was just bound to.
                            model.editView = editText
                            // Important to NOT open keyboard!
                            editText.setRawInputType(InputType.TYPE_NULL)
                            // Together with the TYPE_NULL input type, the field cannot take focus
                            // and only shows the value.
                            editText.isFocusable = false

                            val textSize = getParamTypeInt(model.valueTextSize, formBuilder.commonValueTextSize)
                            if (textSize > -1) {
                                editText.setTextSizeExt(textSize)
                            }
                            // Bold is applied on every bind, whether it resolves to true or false,
                            // while size and colour are skipped when they resolve to -1 or lower.
                            editText.setTextBoldExt(getParamTypeBoolean(model.valueBold, formBuilder.commonValueBold))
                            val textColor = getParamTypeInt(model.valueColor, formBuilder.commonValueColor)
                            if (textColor > -1) {
                                editText.setTextColorExt(textColor)
                            }
                            // A positive valueMaxLength, e.g. 20, installs LengthFilter(20); 0 or
                            // less sets an empty array, clearing any filter a recycled row
                            // carried.
                            editText.filters = if (model.valueMaxLength > 0) arrayOf<InputFilter>(InputFilter.LengthFilter(model.valueMaxLength)) else arrayOf<InputFilter>()

                            // Init PickerDialog & Set Text
                            model.reInitDialog(context, formBuilder)
                        }
                    },
                    object : ViewStateProvider<FormPickerDropDownElement<*>, ViewHolder> {
                        // The element's id names its saved view state, so two elements with the
                        // same id share state.
                        override fun createViewStateID(model: FormPickerDropDownElement<*>): Int {
                            return model.id
                        }

                        // Creates the FormEditTextViewState that the adapter keeps for this holder
                        // under that id.
                        override fun createViewState(holder: ViewHolder): ViewState<ViewHolder> {
                            return FormEditTextViewState(holder)
                        }
                    })

    fun getViewBinder(): ViewBinder<FormPickerDropDownElement<*>> {
        return viewBinder
    }

    /**
     * Replaces the binder; only code that fetches it through getViewBinder afterwards gets the new
     * one.
     */
    fun setViewBinder(viewBinder: ViewBinder<FormPickerDropDownElement<*>>) {
        this.viewBinder = viewBinder
    }
}
