/*
 * A String-valued form element that carries settings for a show/hide password button; the password
 * starts hidden by default.
 */
package com.sellevia.ktform.model

class FormPasswordEditTextElement : BaseFormElement<String> {
    var showHidePasswordBtn: Boolean = false
    var hidePasswordBtnRes: Int? = null
    var defaultHidePassword = true

    constructor() : this(-1)
    constructor(tag: Int) : super(tag)
}
