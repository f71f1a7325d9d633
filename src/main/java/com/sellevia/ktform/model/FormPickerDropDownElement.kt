package com.sellevia.ktform.model

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.sellevia.ktform.helper.FormBuildHelper

/** One of options, picked from a list dialog opened by a tap on the field. */
class FormPickerDropDownElement<T> : BaseFormElement<T> {
    var options: List<T> = listOf()

    constructor() : this(-1)
    constructor(tag: Int) : super(tag)

    /** Shows the value in the bound field and opens the list dialog on a tap. */
    fun reInitDialog(context: Context, formBuilder: FormBuildHelper) {
        val field = editView as? TextView ?: return
        field.text = valueAsString
        field.setOnClickListener {
            AlertDialog.Builder(context)
                    .setTitle(title)
                    .setItems(options.map { it.toString() }.toTypedArray()) { _, which ->
                        value = options[which]
                        error = null
                        field.text = valueAsString
                        formBuilder.onValueChanged(this)
                        valueObservers.forEach { it.invoke(value, this) }
                    }
                    .show()
        }
    }
}
