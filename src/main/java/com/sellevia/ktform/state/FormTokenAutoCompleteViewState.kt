/*
 * Copies the token objects out of the row's token field when the state is made, and adds them back
 * to that field on restore.
 */
package com.sellevia.ktform.state

import com.github.vivchar.rendererrecyclerviewadapter.ViewHolder
import com.github.vivchar.rendererrecyclerviewadapter.ViewState
import com.sellevia.ktform.R
import com.sellevia.ktform.token.ItemsCompletionView

/** Keeps the tokens of a row while the row is recycled. */
class FormTokenAutoCompleteViewState(holder: ViewHolder) : ViewState<ViewHolder> {
    private val tokens: List<Any> = holder.viewFinder.find<ItemsCompletionView>(R.id.formElementValue)?.objects?.toList() ?: listOf()

    override fun restore(holder: ViewHolder) {
        val field = holder.viewFinder.find<ItemsCompletionView>(R.id.formElementValue) ?: return
        // Only an empty field is refilled, so tokens already bound into the field are not added
        // twice.
        if (field.objects.isEmpty()) tokens.forEach { field.addObject(it) }
    }
}
