/*
 * Binds a time row with the shared layout, title and value parts, and a read-only field that shows
 * the element's valueAsString. A tap on the field or the row builds a new TimePickerDialog from
 * the current value. The dialog's callback replaces the value with a new TimeHolder, clears the
 * error, updates the field, and then tells the form and the observers. The state provider saves
 * the field's cursor by element id.
 */
package com.sellevia.ktform.view

import android.app.TimePickerDialog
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
import com.sellevia.ktform.model.FormPickerTimeElement
import com.sellevia.ktform.state.FormEditTextViewState

/** Binds a time element: the field shows the time, a tap on it or its row opens a time dialog. */
class FormPickerTimeViewBinder(private val context: Context, private val formBuilder: FormBuildHelper) : BaseFormViewBinder() {

    var viewBinder = ViewBinder<FormPickerTimeElement>(R.layout.form_element, FormPickerTimeElement::class.java,
            object : ViewBinder.Binder<FormPickerTimeElement, ViewFinder> {
                override fun bindView(model: FormPickerTimeElement, finder: ViewFinder, payloads: List<Any>) {
                    buildLayout(model, finder, context, formBuilder)
                    val (_, row) = buildTitle(model, finder, context, formBuilder)
                    buildValueWrap(model, finder, formBuilder)
                    val field = finder.find<AppCompatEditText>(R.id.formElementValue)
                    model.editView = field
                    field.setText(model.valueAsString)
                    field.hint = model.hint ?: ""
                    // With no input type and no focus, no keyboard shows and the text changes only
                    // through the dialog.
                    field.setRawInputType(InputType.TYPE_NULL)
                    field.isFocusable = false
                    val open = android.view.View.OnClickListener {
                        // With no value yet, the dialog starts at hour 0 and minute 0, which are
                        // TimeHolder's defaults.
                        val time = model.value ?: FormPickerTimeElement.TimeHolder()
                        // The final true asks for a 24-hour dialog, and a new dialog is built on
                        // every tap.
                        TimePickerDialog(context, { _, hourOfDay, minute ->
                            model.value = FormPickerTimeElement.TimeHolder(hourOfDay, minute)
                            model.error = null
                            // The field is refreshed here by hand because this binder attaches no
                            // text watcher.
                            field.setText(model.valueAsString)
                            formBuilder.onValueChanged(model)
                            model.valueObservers.forEach { it.invoke(model.value, model) }
                        }, time.hourOfDay, time.minute, true).show()
                    }
                    field.setOnClickListener(open)
                    row.setOnClickListener(open)
                }
            },
            object : ViewStateProvider<FormPickerTimeElement, ViewHolder> {
                override fun createViewStateID(model: FormPickerTimeElement): Int = model.id

                override fun createViewState(holder: ViewHolder): ViewState<ViewHolder> = FormEditTextViewState(holder)
            })
}
