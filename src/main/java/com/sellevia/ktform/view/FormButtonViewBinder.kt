/*
 * Uses only buildLayout from the shared helpers, then binds the Button, which is stored as the
 * element's editView and enabled or disabled with the element.
 */
package com.sellevia.ktform.view

import android.content.Context
import android.widget.Button
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewBinder
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder
import com.sellevia.ktform.R
import com.sellevia.ktform.helper.FormBuildHelper
import com.sellevia.ktform.model.FormButtonElement

/** Binds a button row: the button says the element's value (else its title) and runs valueOnClickListener. */
class FormButtonViewBinder(private val context: Context, private val formBuilder: FormBuildHelper) : BaseFormViewBinder() {

    var viewBinder = ViewBinder<FormButtonElement>(R.layout.form_element_button, FormButtonElement::class.java,
            object : ViewBinder.Binder<FormButtonElement, ViewFinder> {
                override fun bindView(model: FormButtonElement, finder: ViewFinder, payloads: List<Any>) {
                    buildLayout(model, finder, context, formBuilder)
                    val button = finder.find<Button>(R.id.formElementValue)
                    model.editView = button
                    // A null value falls back to the title, while an empty string value gives a
                    // button with no text.
                    button.text = model.value ?: model.title
                    button.isEnabled = model.enabled
                    // A null listener leaves the button with no click action, replacing any
                    // listener from an earlier bind.
                    button.setOnClickListener(model.valueOnClickListener)
                }
            })
}
