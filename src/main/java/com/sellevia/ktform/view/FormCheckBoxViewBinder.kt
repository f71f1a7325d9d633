/*
 * Binds a check box row with the shared layout and title, and the box's state comes from the
 * element. tick is the only way back from the box to the element: it picks checkedValue or
 * unCheckedValue, clears the error, and then tells the form and the observers.
 */
package com.sellevia.ktform.view

import android.content.Context
import androidx.appcompat.widget.AppCompatCheckBox
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewBinder
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder
import com.sellevia.ktform.R
import com.sellevia.ktform.helper.FormBuildHelper
import com.sellevia.ktform.model.FormCheckBoxElement

/** Binds a check box row: ticked gives the element its checkedValue, unticked its unCheckedValue. */
class FormCheckBoxViewBinder(private val context: Context, private val formBuilder: FormBuildHelper) : BaseFormViewBinder() {

    var viewBinder = ViewBinder<FormCheckBoxElement<*>>(R.layout.form_element_checkbox, FormCheckBoxElement::class.java,
            object : ViewBinder.Binder<FormCheckBoxElement<*>, ViewFinder> {
                override fun bindView(model: FormCheckBoxElement<*>, finder: ViewFinder, payloads: List<Any>) {
                    buildLayout(model, finder, context, formBuilder)
                    buildTitle(model, finder, context, formBuilder)
                    val box = finder.find<AppCompatCheckBox>(R.id.formElementValue)
                    model.editView = box
                    // The listener is removed before isChecked is set, so restoring the state on a
                    // rebind does not run tick or fire change events.
                    box.setOnCheckedChangeListener(null)
                    box.isChecked = model.isChecked
                    box.isEnabled = model.enabled
                    box.setOnCheckedChangeListener { _, isChecked -> tick(model, isChecked) }
                }
            })

    private fun <T> tick(model: FormCheckBoxElement<T>, isChecked: Boolean) {
        // Every toggle fires events, since there is no same-value check here.
        model.value = if (isChecked) model.checkedValue else model.unCheckedValue
        model.error = null
        formBuilder.onValueChanged(model)
        model.valueObservers.forEach { it.invoke(model.value, model) }
    }
}
