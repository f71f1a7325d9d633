/*
 * Builds one recycler row for a single-line text element. On each bind it runs the base class
 * steps for layout, title and value wrapper in a fixed order, then sets up the edit text. View
 * state for each row is created by FormEditTextViewState and keyed by the element's id.
 */
package com.sellevia.ktform.view

import android.content.Context
import androidx.appcompat.widget.AppCompatEditText
import com.github.vivchar.rendererrecyclerviewadapter.ViewHolder
import com.github.vivchar.rendererrecyclerviewadapter.ViewState
import com.github.vivchar.rendererrecyclerviewadapter.ViewStateProvider
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewBinder
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder
import com.sellevia.ktform.R
import com.sellevia.ktform.helper.FormBuildHelper
import com.sellevia.ktform.model.FormSingleLineEditTextElement
import com.sellevia.ktform.state.FormEditTextViewState

/**
 * Binds a single-line text element with the shared form_element layout.
 */
class FormSingleLineEditTextViewBinder(private val context: Context, private val formBuilder: FormBuildHelper) : BaseFormViewBinder() {

    var viewBinder: ViewBinder<FormSingleLineEditTextElement> = ViewBinder(
            R.layout.form_element,
            FormSingleLineEditTextElement::class.java,
            object : ViewBinder.Binder<FormSingleLineEditTextElement, ViewFinder> {
                override fun bindView(model: FormSingleLineEditTextElement, finder: ViewFinder, payloads: List<Any>) {
                    buildLayout(model, finder, context, formBuilder)
                    // Only the second part of buildTitle's result is kept, and it is handed to
                    // buildEditText along with the field.
                    val (_, titleWrap) = buildTitle(model, finder, context, formBuilder)
                    buildValueWrap(model, finder, formBuilder)
                    // The edit text is looked up after buildValueWrap has run, because the base
                    // steps run in this order on every bind, including rebinds of recycled views.
                    val valueEditText = finder.find<AppCompatEditText>(R.id.formElementValue)
                    buildEditText(model, valueEditText, titleWrap, formBuilder, context)
                }
            },
            object : ViewStateProvider<FormSingleLineEditTextElement, ViewHolder> {
                // The element id is the key for saved view state, so two elements with the same id
                // would read each other's state.
                override fun createViewStateID(model: FormSingleLineEditTextElement): Int = model.id

                override fun createViewState(holder: ViewHolder): ViewState<ViewHolder> = FormEditTextViewState(holder)
            })
}
