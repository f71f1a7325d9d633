/*
 * A String-valued form element whose only code is its constructors; the tag defaults to -1.
 */
package com.sellevia.ktform.model

class FormPhoneEditTextElement : BaseFormElement<String> {
    constructor() : this(-1)
    constructor(tag: Int) : super(tag)
}
