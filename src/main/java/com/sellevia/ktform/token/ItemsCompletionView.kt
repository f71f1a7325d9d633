/*
 * Shows each token as a TextView inflated from form_element_token, with the object's toString as
 * its text. Typed text that has no matching object becomes a plain String token.
 */
package com.sellevia.ktform.token

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sellevia.ktform.R
import com.tokenautocomplete.TokenCompleteTextView

/** The token field of FormTokenAutoCompleteElement: each token shown as a small label. */
class ItemsCompletionView(context: Context, attrs: AttributeSet?) : TokenCompleteTextView<Any>(context, attrs) {

    override fun getViewForObject(value: Any): View {
        // Inflated without attaching it; the parent is passed only when it is a ViewGroup,
        // otherwise null.
        val label = LayoutInflater.from(context).inflate(R.layout.form_element_token, parent as? ViewGroup, false) as TextView
        label.text = value.toString()
        return label
    }

    override fun defaultObject(completionText: String): Any = completionText
}
