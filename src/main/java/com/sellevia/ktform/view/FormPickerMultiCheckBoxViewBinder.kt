/*
 * Renders a multi-checkbox picker form element into the shared form_element row layout for a
 * RecyclerView adapter built on rendererrecyclerviewadapter. A single ViewBinder pairs that layout
 * with FormPickerMultiCheckBoxElement. On each bind, its Binder runs the base class's layout,
 * title and value-wrap builders, then sets text, hint and styling on a text field the user cannot
 * edit, and finally calls the element's reInitDialog. Saved view state is stored under each
 * element's id.
 */
package com.sellevia.ktform.view

import android.content.Context
import androidx.appcompat.widget.AppCompatEditText
import android.text.InputType
import com.github.vivchar.rendererrecyclerviewadapter.ViewHolder
import com.github.vivchar.rendererrecyclerviewadapter.ViewState
import com.github.vivchar.rendererrecyclerviewadapter.ViewStateProvider
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewBinder
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder
import com.sellevia.ktform.R
import com.sellevia.ktform.helper.FormBuildHelper
import com.sellevia.ktform.model.FormPickerMultiCheckBoxElement
import com.sellevia.ktform.state.FormEditTextViewState
import com.sellevia.ktform.utils.setHintTextColorExt
import com.sellevia.ktform.utils.setTextBoldExt
import com.sellevia.ktform.utils.setTextColorExt
import com.sellevia.ktform.utils.setTextSizeExt

class FormPickerMultiCheckBoxViewBinder(private val context: Context, private val formBuilder: FormBuildHelper) : BaseFormViewBinder() {

    private var viewBinder: ViewBinder<FormPickerMultiCheckBoxElement<*>> =
            ViewBinder(
                    R.layout.form_element,
                    FormPickerMultiCheckBoxElement::class.java,
                    object : ViewBinder.Binder<FormPickerMultiCheckBoxElement<*>, ViewFinder> {
                        // Called on every bind; payloads are not read, so any partial update
                        // redoes the full bind.
                        override fun bindView(model: FormPickerMultiCheckBoxElement<*>, finder: ViewFinder, payloads: List<Any>) {
                            // Load Layout
                            buildLayout(model, finder, context, formBuilder)

                            // Load Title
                            buildTitle(model, finder, context, formBuilder)

                            //Load Value
                            buildValueWrap(model, finder, formBuilder)
                            // Throws ClassCastException if formElementValue in form_element is not
                            // an AppCompatEditText.
                            val editText = finder.find(R.id.formElementValue) as AppCompatEditText

                            editText.setText(model.valueAsString)

                            // Null turns into an empty hint, so a recycled row drops the hint of
                            // the element it showed before.
                            editText.hint = model.hint ?: ""
                            // Applied only when the resolved colour is above -1; otherwise the
                            // field keeps its current hint colour.
                            val hintColor = getParamTypeInt(model.hintColor, formBuilder.commonHintColor)
                            if (hintColor > -1) {
                                editText.setHintTextColorExt(hintColor)
                            }

                            // Set before reInitDialog is called, so the element refers to the view
                            // bound on this pass.
                            model.editView = editText
                            // Important to NOT open keyboard!
                            editText.setRawInputType(InputType.TYPE_NULL)
                            // With TYPE_NULL input and no focus, the field shows the selection but
                            // cannot be typed into.
                            editText.isFocusable = false

                            val textSize = getParamTypeInt(model.valueTextSize, formBuilder.commonValueTextSize)
                            if (textSize > -1) {
                                editText.setTextSizeExt(textSize)
                            }
                            // Bold is written on every bind, true or false, unlike size and
                            // colour, which are skipped when they resolve to -1 or lower.
                            editText.setTextBoldExt(getParamTypeBoolean(model.valueBold, formBuilder.commonValueBold))
                            // No input filters are set in this binder, so whatever filters the
                            // recycled field already has stay in place.
                            val textColor = getParamTypeInt(model.valueColor, formBuilder.commonValueColor)
                            if (textColor > -1) {
                                editText.setTextColorExt(textColor)
                            }

                            // Init PickerDialog & Set Text
                            model.reInitDialog(context, formBuilder)
                        }
                    },
                    object : ViewStateProvider<FormPickerMultiCheckBoxElement<*>, ViewHolder> {
                        // Two elements with the same id would share one saved view state.
                        override fun createViewStateID(model: FormPickerMultiCheckBoxElement<*>): Int {
                            return model.id
                        }

                        // Builds the FormEditTextViewState kept for this holder under the id
                        // above.
                        override fun createViewState(holder: ViewHolder): ViewState<ViewHolder> {
                            return FormEditTextViewState(holder)
                        }
                    })

    fun getViewBinder(): ViewBinder<FormPickerMultiCheckBoxElement<*>> {
        return viewBinder
    }

    /**
     * Swaps in another binder; callers see it only if they fetch it through getViewBinder
     * afterwards.
     */
    fun setViewBinder(viewBinder: ViewBinder<FormPickerMultiCheckBoxElement<*>>) {
        this.viewBinder = viewBinder
    }
}
