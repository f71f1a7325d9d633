/*
 * Pairs a binder with a view state provider for email elements. Binding runs the shared layout,
 * title and value steps, then buildEditText, which ties the field to the element, and finally sets
 * the input type. The state provider keys the saved state by the element's id and keeps the cursor
 * position, so a recycled field gets its selection back.
 */
package com.sellevia.ktform.view

import android.content.Context
import android.text.InputType
import androidx.appcompat.widget.AppCompatEditText
import com.github.vivchar.rendererrecyclerviewadapter.ViewHolder
import com.github.vivchar.rendererrecyclerviewadapter.ViewState
import com.github.vivchar.rendererrecyclerviewadapter.ViewStateProvider
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewBinder
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder
import com.sellevia.ktform.R
import com.sellevia.ktform.helper.FormBuildHelper
import com.sellevia.ktform.model.FormEmailEditTextElement
import com.sellevia.ktform.state.FormEditTextViewState

/**
 * Binds an email element with the shared form_element layout and an address keyboard.
 */
class FormEmailEditTextViewBinder(private val context: Context, private val formBuilder: FormBuildHelper) : BaseFormViewBinder() {

    var viewBinder: ViewBinder<FormEmailEditTextElement> = ViewBinder(
            R.layout.form_element,
            FormEmailEditTextElement::class.java,
            object : ViewBinder.Binder<FormEmailEditTextElement, ViewFinder> {
                override fun bindView(model: FormEmailEditTextElement, finder: ViewFinder, payloads: List<Any>) {
                    buildLayout(model, finder, context, formBuilder)
                    // Only the row view is needed here; a tap on it focuses the field or runs the
                    // element's click listener.
                    val (_, titleWrap) = buildTitle(model, finder, context, formBuilder)
                    buildValueWrap(model, finder, formBuilder)
                    val valueEditText = finder.find<AppCompatEditText>(R.id.formElementValue)
                    buildEditText(model, valueEditText, titleWrap, formBuilder, context)
                    // An address keyboard; the text is still plain to the element.
                    valueEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                }
            },
            object : ViewStateProvider<FormEmailEditTextElement, ViewHolder> {
                // Saved states are keyed by element id, so two elements with the same id would
                // share their saved cursor state.
                override fun createViewStateID(model: FormEmailEditTextElement): Int = model.id

                // The state reads the field's selection end when it is created from the holder.
                override fun createViewState(holder: ViewHolder): ViewState<ViewHolder> = FormEditTextViewState(holder)
            })
}
