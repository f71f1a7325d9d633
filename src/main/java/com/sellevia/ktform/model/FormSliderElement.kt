package com.sellevia.ktform.model

/** A whole number picked on a slider between min and max, in steps of steps. */
class FormSliderElement : BaseFormElement<Int> {
    var max = 100
    var min = 0
    var steps = 1

    constructor() : this(-1)
    constructor(tag: Int) : super(tag)
}
