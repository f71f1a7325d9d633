package com.sellevia.ktform.model

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.sellevia.ktform.helper.FormBuildHelper

/** Any number of options, checked in a dialog opened by a tap on the field; shown comma-joined. */
class FormPickerMultiCheckBoxElement<T> : BaseFormElement<List<T>> {
    var options: List<T> = listOf()

    constructor() : this(-1)
    constructor(tag: Int) : super(tag)

    override fun getValueAsString(): String = value?.joinToString(", ") ?: ""

    /** Shows the value in the bound field and opens the check-list dialog on a tap. */
    fun reInitDialog(context: Context, formBuilder: FormBuildHelper) {
        val field = editView as? TextView ?: return
        field.text = valueAsString
        field.setOnClickListener {
            val checked = BooleanArray(options.size) { value?.contains(options[it]) == true }
            AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMultiChoiceItems(options.map { it.toString() }.toTypedArray(), checked) { _, which, isChecked ->
                        checked[which] = isChecked
                    }
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        value = options.filterIndexed { i, _ -> checked[i] }
                        error = null
                        field.text = valueAsString
                        formBuilder.onValueChanged(this)
                        valueObservers.forEach { it.invoke(value, this) }
                    }
                    .show()
        }
    }
}
