package com.sellevia.ktform.model

/**
 * A number typed in. numbersOnly asks for the number keyboard and filters; allowRadixPoint allows
 * decimals; the digit counts and maxValue limit what may be typed (-1: no limit).
 */
class FormNumberEditTextElement : BaseFormElement<String> {
    var numbersOnly = true
    var allowRadixPoint = false
    var beforeRadixPointNum = -1
    var afterRadixPointNum = -1
    var maxValue: Long = -1

    constructor() : this(-1)
    constructor(tag: Int) : super(tag)
}
