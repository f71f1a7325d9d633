/*
 * A String-valued form element with no members of its own; the no-argument constructor gives tag
 * -1.
 */
package com.sellevia.ktform.model

class FormEmailEditTextElement : BaseFormElement<String> {
    constructor() : this(-1)
    constructor(tag: Int) : super(tag)
}
