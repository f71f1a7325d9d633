/*
 * An element whose value is a String; without a tag it gets -1.
 */
package com.sellevia.ktform.model

class FormSingleLineEditTextElement : BaseFormElement<String> {
    constructor() : this(-1)
    constructor(tag: Int) : super(tag)
}
