/*
 * An element holding a String value; the no-argument constructor uses tag -1.
 */
package com.sellevia.ktform.model

class FormTextViewElement : BaseFormElement<String> {
    constructor() : this(-1)
    constructor(tag: Int) : super(tag)
}
