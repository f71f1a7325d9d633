package com.sellevia.ktform.model

/** One value typed with completion from options. */
class FormAutoCompleteElement : BaseFormElement<String> {
    var options: List<String> = listOf()

    constructor() : this(-1)
    constructor(tag: Int) : super(tag)
}
