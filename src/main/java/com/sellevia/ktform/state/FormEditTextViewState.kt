package com.sellevia.ktform.state

import android.widget.TextView
import com.github.vivchar.rendererrecyclerviewadapter.ViewHolder
import com.github.vivchar.rendererrecyclerviewadapter.ViewState
import com.sellevia.ktform.R

/** Keeps where the cursor stood in a row's value field while the row is recycled. */
class FormEditTextViewState(holder: ViewHolder) : ViewState<ViewHolder> {
    private val selection: Int = holder.viewFinder.find<TextView>(R.id.formElementValue)?.selectionEnd ?: -1

    override fun restore(holder: ViewHolder) {
        val field = holder.viewFinder.find<TextView>(R.id.formElementValue) ?: return
        if (selection in 0..field.text.length && field is android.widget.EditText) {
            field.setSelection(selection)
        }
    }
}
