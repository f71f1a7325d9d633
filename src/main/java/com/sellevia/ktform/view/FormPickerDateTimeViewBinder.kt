/*
 * Binds a date-and-time element to the shared form_element layout as a read-only field that opens
 * a wheel-style TimePickerView. bindView applies the layout, title and styling, and makes sure the
 * element holds a DateTimeHolder. It then builds a picker limited to the element's columns and
 * date range and hands it to setOnClickListener. When the user confirms a time, the selection
 * callback copies each field into the element's holder, stores the Calendar in dateValue, clears
 * the error, notifies the form builder and the value observers, and rewrites the field text.
 */
package com.sellevia.ktform.view

import android.content.Context
import android.graphics.Color
import androidx.appcompat.widget.AppCompatEditText
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.github.vivchar.rendererrecyclerviewadapter.ViewHolder
import com.github.vivchar.rendererrecyclerviewadapter.ViewState
import com.github.vivchar.rendererrecyclerviewadapter.ViewStateProvider
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewBinder
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder
import com.sellevia.ktform.R
import com.sellevia.ktform.helper.FormBuildHelper
import com.sellevia.ktform.model.FormPickerDateTimeElement
import com.sellevia.ktform.model.FormPickerDateTimeElement.DateTimeHolder
import com.sellevia.ktform.state.FormEditTextViewState
import com.sellevia.ktform.utils.setHintTextColorExt
import com.sellevia.ktform.utils.setTextBoldExt
import com.sellevia.ktform.utils.setTextColorExt
import com.sellevia.ktform.utils.setTextSizeExt
import java.util.Calendar
import java.util.Date

class FormPickerDateTimeViewBinder(internal val context: Context,
                               internal val formBuilder: FormBuildHelper) : BaseFormViewBinder() {
    /**
     * Each bind builds a new picker and new listeners, so nothing carries over between binds
     * except what is written back to the model.
     */
    var viewBinder = ViewBinder<FormPickerDateTimeElement>(R.layout.form_element, FormPickerDateTimeElement::class.java,
            object : ViewBinder.Binder<FormPickerDateTimeElement, ViewFinder> {
                override fun bindView(model: FormPickerDateTimeElement, finder: ViewFinder, payloads: List<Any>) {
                    buildLayout(model, finder, context, formBuilder)
                    val (textTitle, layoutTitle) = buildTitle(model, finder, context, formBuilder)
                    buildValueWrap(model, finder, formBuilder)

                    val editTextValue = finder.find<AppCompatEditText>(R.id.formElementValue)

                    model.editView = editTextValue

                    model?.valueOnClickListener?.let {
                        editTextValue.setOnClickListener(it)
                    }

                    editTextValue.setText(model.valueAsString)
                    editTextValue.hint = model.hint ?: ""
                    // A resolved value of -1 or below leaves the view's existing hint color in
                    // place; the same check guards the text size and value color below.
                    val hintColor = getParamTypeInt(model.hintColor, formBuilder.commonHintColor)
                    if (hintColor > -1) editTextValue.setHintTextColorExt(hintColor)
                    editTextValue.setSelectAllOnFocus(model.selectAllOnFocus)
                    val textSize = getParamTypeInt(model.valueTextSize, formBuilder.commonValueTextSize)
                    if (textSize > -1) editTextValue.setTextSizeExt(textSize)
                    editTextValue.setTextBoldExt(getParamTypeBoolean(model.valueBold, formBuilder.commonValueBold))
                    val valueColor = getParamTypeInt(model.valueColor, formBuilder.commonValueColor)
                    if (valueColor > -1) editTextValue.setTextColorExt(valueColor)
                    // Zero or a negative length sets no length filter.
                    editTextValue.filters = if (model.valueMaxLength > 0) arrayOf<InputFilter>(InputFilter.LengthFilter(model.valueMaxLength)) else arrayOf<InputFilter>()
                    // TYPE_NULL stops the keyboard from typing into the field, so its text changes
                    // only through setText here and in the picker callback.
                    editTextValue.setRawInputType(InputType.TYPE_NULL)

                    val value = model.value
                    // A missing value becomes an empty DateTimeHolder; only a value that already
                    // existed is passed through validOrCurrentDate.
                    if (value == null) model.value = DateTimeHolder()
                    value?.validOrCurrentDate()

                    //动态加载选择器控件
                    val pvTime = TimePickerBuilder(context, OnTimeSelectListener { date: Date?, _: View? ->//选中事件回调
                        Calendar.getInstance().let {
                            // Calendar.getInstance starts at the current moment and is then moved
                            // to the picked date; DateTimeHolder splits it into fields and formats
                            // it with the element's dateFormat.
                            it.time = date
                            val holder = DateTimeHolder(it, model.dateFormat)
                            // Fields are copied into the existing holder instead of replacing it,
                            // so observers keep receiving the same holder object; if value is null
                            // these assignments do nothing.
                            model.value?.year = holder.year
                            model.value?.month = holder.month
                            model.value?.dayOfMonth = holder.dayOfMonth
                            model.value?.hourOfDay = holder.hourOfDay
                            model.value?.minute = holder.minute
                            model.value?.second = holder.second
                            model.value?.emptyDateTime = false
                            model.dateValue = it
                            model?.error = null
                            // The form builder and observers are notified only after the holder
                            // and dateValue hold the new selection, so they read the picked time.
                            formBuilder.onValueChanged(model)
                            model.valueObservers.forEach { it.invoke(model.value, model) }
                            editTextValue.setText(holder.toString())
                        }
                    })
                            .setType(booleanArrayOf(model.hasYear, model.hasMonth, model.hasDay, model.hasHours, model.hasMins, model.hasSeconds))
                            .setLabel("年", "月", "日", "", "", "")
                            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                            .setDividerColor(Color.DKGRAY)
                            .setContentTextSize(21)
                            .setRangDate(model.startDate, model.endDate)
                            .setDecorView(null)
                            .build()

                    // A previously picked Calendar preselects the wheels and replaces the text set
                    // from valueAsString with the holder's formatted string.
                    model.dateValue?.let {
                        pvTime.setDate(it)
                        editTextValue.setText(DateTimeHolder(it, model.dateFormat).toString())
                    }

                    setOnClickListener(editTextValue, layoutTitle, pvTime, model)
                }
            }, object : ViewStateProvider<FormPickerDateTimeElement, ViewHolder> {
        // The element id keys the saved view state, so each element restores its own
        // FormEditTextViewState.
        override fun createViewStateID(model: FormPickerDateTimeElement): Int {
            return model.id
        }

        override fun createViewState(holder: ViewHolder): ViewState<ViewHolder> {
            return FormEditTextViewState(holder)
        }
    })

    /**
     * Wires one listener to both the title layout and the field, so a tap on either opens the
     * picker. A tap on the field also runs the element's own value click listener.
     */
    fun setOnClickListener(editTextValue: AppCompatEditText, itemView: View,
                           pickerView: TimePickerView, model: FormPickerDateTimeElement) {
        // Not focusable, so a tap goes straight to the click listener without focusing the field
        // or raising the keyboard.
        editTextValue.isFocusable = false
        // The shared listener hides any open keyboard using the row's window token, then reopens
        // the picker at the last picked Calendar.
        val listener = View.OnClickListener {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(itemView.windowToken, 0)
            pickerView.setDate(model.dateValue)
            pickerView.show()
        }
        itemView.setOnClickListener(listener)
        // This replaces any click listener set on the field earlier in bind; the element's own
        // listener runs after the picker is shown.
        editTextValue.setOnClickListener { v ->
            listener.onClick(v)
            model.valueOnClickListener?.onClick(v)
        }
    }
}
