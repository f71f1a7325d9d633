/*
 * Binds a date-only element to the form_element layout as a read-only field tied to the platform
 * DatePickerDialog. bindView applies layout, title and styling, and makes sure the element has a
 * DateHolder. It builds a dialog seeded from that holder and passes it, with the field and the
 * title layout, to setOnClickListener. The dialog's listener converts the picker's 0-based month
 * to the stored 1-based month and writes year, month and day into the holder. When the date
 * changed, it also clears the error, notifies the form builder and observers, and refreshes the
 * text.
 */
package com.sellevia.ktform.view

import android.app.DatePickerDialog
import android.content.Context
import androidx.appcompat.widget.AppCompatEditText
import android.text.InputFilter
import android.text.InputType
import android.widget.DatePicker
import com.github.vivchar.rendererrecyclerviewadapter.ViewHolder
import com.github.vivchar.rendererrecyclerviewadapter.ViewState
import com.github.vivchar.rendererrecyclerviewadapter.ViewStateProvider
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewBinder
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder
import com.sellevia.ktform.R
import com.sellevia.ktform.helper.FormBuildHelper
import com.sellevia.ktform.model.FormPickerDateElement
import com.sellevia.ktform.model.FormPickerDateElement.DateHolder
import com.sellevia.ktform.state.FormEditTextViewState
import com.sellevia.ktform.utils.setHintTextColorExt
import com.sellevia.ktform.utils.setTextBoldExt
import com.sellevia.ktform.utils.setTextColorExt
import com.sellevia.ktform.utils.setTextSizeExt

class FormPickerDateViewBinder(private val context: Context,
                               private val formBuilder: FormBuildHelper
) : BaseFormViewBinder() {

    var viewBinder = ViewBinder<FormPickerDateElement>(R.layout.form_element, FormPickerDateElement::class.java,
            object : ViewBinder.Binder<FormPickerDateElement, ViewFinder> {
                override fun bindView(model: FormPickerDateElement, finder: ViewFinder, payloads: List<Any>) {

                    buildLayout(model, finder, context, formBuilder)
                    val (textTitle, layoutTitle) = buildTitle(model, finder, context, formBuilder)
                    buildValueWrap(model, finder, formBuilder)

                    val editTextValue = finder.find<AppCompatEditText>(R.id.formElementValue)

                    // A positive valueMaxLength caps the text length; otherwise the field is left
                    // with an empty filter array.
                    editTextValue.filters = if (model.valueMaxLength > 0) arrayOf<InputFilter>(InputFilter.LengthFilter(model.valueMaxLength)) else arrayOf<InputFilter>()
                    editTextValue.setText(model.valueAsString)
                    editTextValue.hint = model.hint ?: ""
                    val hintColor = getParamTypeInt(model.hintColor, formBuilder.commonHintColor)
                    if (hintColor > -1) editTextValue.setHintTextColorExt(hintColor)
                    editTextValue.setSelectAllOnFocus(model.selectAllOnFocus)
                    // TYPE_NULL stops the keyboard from editing the field; its text is written
                    // only here and by the dialog listener.
                    editTextValue.setRawInputType(InputType.TYPE_NULL)

                    model.editView = editTextValue

                    val value = model.value
                    // A missing value becomes a new DateHolder, which the dialog below reads;
                    // validOrCurrentDate runs only on a value that already existed.
                    if (value == null) model.value = DateHolder()
                    value?.validOrCurrentDate()

                    val textSize = getParamTypeInt(model.valueTextSize, formBuilder.commonValueTextSize)
                    if (textSize > -1) editTextValue.setTextSizeExt(textSize)
                    editTextValue.setTextBoldExt(getParamTypeBoolean(model.valueBold, formBuilder.commonValueBold))
                    val valueColor = getParamTypeInt(model.valueColor, formBuilder.commonValueColor)
                    if (valueColor > -1) editTextValue.setTextColorExt(valueColor)

                    //设置点击事件
                    val dateDialog = DatePickerDialog(context, dateDialogListener(model, editTextValue),
                            model.value?.year ?: 0,
                            if ((model.value?.month ?: 0) == 0) 0 else (model.value?.month ?: 0) - 1,
                            model.value?.dayOfMonth ?: 0)

                    // The dialog built above opens at the stored month minus one, so a stored 3
                    // opens at picker month 2, while a stored 0 is passed as 0; null fields fall
                    // back to 0.
                    setOnClickListener(editTextValue, layoutTitle, dateDialog)
                }
            }, object : ViewStateProvider<FormPickerDateElement, ViewHolder> {
        override fun createViewStateID(model: FormPickerDateElement): Int {
            return model.id
        }

        // Each element id keys its own FormEditTextViewState.
        override fun createViewState(holder: ViewHolder): ViewState<*> {
            return FormEditTextViewState(holder)
        }
    })

    /**
     * Returns a new listener bound to this model and field on every bind.
     */
    private fun dateDialogListener(model: FormPickerDateElement,
                                   editTextValue: AppCompatEditText): DatePickerDialog.OnDateSetListener? {
        // dateChanged is true when the holder was marked empty or when any of year, month and day
        // differs, so picker month 2 counts as equal to stored month 3.
        return DatePickerDialog.OnDateSetListener { _: DatePicker, year, month, dayOfMonth ->
            // the stored month is 1-based, the picker's month is 0-based
            var dateChanged = model.value?.emptyDate == true || !(model.value?.year == year
                    && model.value?.month == month + 1
                    && model.value?.dayOfMonth == dayOfMonth)
            // The holder is overwritten and marked non-empty even when the date is unchanged.
            model.value?.year = year
            model.value?.month = month + 1
            model.value?.dayOfMonth = dayOfMonth
            model.value?.emptyDate = false
            // The error reset, the change callbacks and the text refresh happen only when the date
            // differs or was empty, so confirming the same set date notifies nobody.
            if (dateChanged) {
                model.error = null
                formBuilder.onValueChanged(model)
                model.valueObservers.forEach { it.invoke(model.value, model) }
                editTextValue.setText(model.valueAsString)
            }
        }
    }
}
