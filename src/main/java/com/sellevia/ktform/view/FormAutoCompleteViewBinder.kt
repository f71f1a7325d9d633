/*
 * Binds an auto-complete row with the shared layout, title and value parts, then fills the field
 * with the element's value and offers the element's options through a simple list adapter. A
 * picked suggestion is committed at once, and typed text is committed when the field loses focus.
 * commit writes the element, clears its error and then tells the form and the observers.
 */
package com.sellevia.ktform.view

import android.content.Context
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewBinder
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder
import com.sellevia.ktform.R
import com.sellevia.ktform.helper.FormBuildHelper
import com.sellevia.ktform.model.FormAutoCompleteElement

/** Binds a completed text element: typing offers the element's options; the choice or text is the value. */
class FormAutoCompleteViewBinder(private val context: Context, private val formBuilder: FormBuildHelper) : BaseFormViewBinder() {

    var viewBinder = ViewBinder<FormAutoCompleteElement>(R.layout.form_element_auto_complete, FormAutoCompleteElement::class.java,
            object : ViewBinder.Binder<FormAutoCompleteElement, ViewFinder> {
                override fun bindView(model: FormAutoCompleteElement, finder: ViewFinder, payloads: List<Any>) {
                    buildLayout(model, finder, context, formBuilder)
                    buildTitle(model, finder, context, formBuilder)
                    buildValueWrap(model, finder, formBuilder)
                    val field = finder.find<AppCompatAutoCompleteTextView>(R.id.formElementValue)
                    model.editView = field
                    field.setText(model.valueAsString)
                    field.hint = model.hint ?: ""
                    field.setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, model.options))
                    field.setOnItemClickListener { _, _, position, _ -> commit(model, field.adapter.getItem(position).toString()) }
                    // Typed text that is never picked is committed only on focus loss, so while
                    // the field keeps focus the element still holds the old value.
                    field.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) commit(model, field.text.toString()) }
                }
            })

    private fun commit(model: FormAutoCompleteElement, text: String) {
        // Text equal to the current value is skipped, so losing focus without an edit fires no
        // change events.
        if (text == model.valueAsString) return
        model.value = text
        model.error = null
        formBuilder.onValueChanged(model)
        model.valueObservers.forEach { it.invoke(text, model) }
    }
}
