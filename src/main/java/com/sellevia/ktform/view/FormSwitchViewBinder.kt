/*
 * Binds an on/off switch row that shows the element's isOn state and enabled flag. A user toggle
 * writes onValue or offValue into the element and clears its error. It then notifies the form
 * builder and every value observer, in that order.
 */
package com.sellevia.ktform.view

import android.content.Context
import androidx.appcompat.widget.SwitchCompat
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewBinder
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder
import com.sellevia.ktform.R
import com.sellevia.ktform.helper.FormBuildHelper
import com.sellevia.ktform.model.FormSwitchElement

/** Binds a switch row: on gives the element its onValue, off its offValue. */
class FormSwitchViewBinder(private val context: Context, private val formBuilder: FormBuildHelper) : BaseFormViewBinder() {

    var viewBinder = ViewBinder<FormSwitchElement<*>>(R.layout.form_element_switch, FormSwitchElement::class.java,
            object : ViewBinder.Binder<FormSwitchElement<*>, ViewFinder> {
                override fun bindView(model: FormSwitchElement<*>, finder: ViewFinder, payloads: List<Any>) {
                    buildLayout(model, finder, context, formBuilder)
                    buildTitle(model, finder, context, formBuilder)
                    val switch = finder.find<SwitchCompat>(R.id.formElementValue)
                    model.editView = switch
                    // Clearing the listener first means that setting isChecked for this element
                    // cannot fire the listener left from a previous bind of the recycled view.
                    switch.setOnCheckedChangeListener(null)
                    switch.isChecked = model.isOn
                    switch.isEnabled = model.enabled
                    switch.setOnCheckedChangeListener { _, isChecked -> toggle(model, isChecked) }
                }
            })

    /**
     * The function is generic so that the star-projected element from bindView gets a concrete
     * type T, which lets onValue or offValue be assigned back to value.
     */
    private fun <T> toggle(model: FormSwitchElement<T>, isChecked: Boolean) {
        model.value = if (isChecked) model.onValue else model.offValue
        model.error = null
        formBuilder.onValueChanged(model)
        model.valueObservers.forEach { it.invoke(model.value, model) }
    }
}
