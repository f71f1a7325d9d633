/*
 * A String-valued form element that has nothing to clear and always passes validation.
 */
package com.sellevia.ktform.model

class FormButtonElement : BaseFormElement<String> {
    constructor():  this(-1)
    constructor(tag: Int): super(tag)

    override fun clear() {

    }

    override fun isValid(): Boolean {
        return true
    }
}
