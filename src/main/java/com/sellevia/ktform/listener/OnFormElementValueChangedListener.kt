/*
 * Callback contract invoked with the form element whose value changed.
 */
package com.sellevia.ktform.listener

import com.sellevia.ktform.model.BaseFormElement

interface OnFormElementValueChangedListener {
    fun onValueChanged(formElement: BaseFormElement<*>)
}
