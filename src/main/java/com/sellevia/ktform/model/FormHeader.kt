package com.sellevia.ktform.model

import android.view.View

/**
 * A heading row with a left, a centre and a right title; a collapsible header hides and shows the
 * rows below it up to the next header.
 */
class FormHeader : BaseFormElement<String> {
    var centerTitle: CharSequence = ""
    var centerTitleDrawableLeft = -1
    var centerTitleDrawableRight = -1
    var centerTitleDrawablePadding = -1
    var centerTitleTextSize = -1
    var centerTitleBold: Boolean? = null
    var centerTitlesColor = -1
    var showCenterTitleLayout = View.GONE
    var rightTitle: CharSequence = ""
    var rightTitleDrawableLeft = -1
    var rightTitleDrawableRight = -1
    var rightTitleDrawablePadding = -1
    var rightTitleTextSize = -1
    var rightTitleBold: Boolean? = null
    var rightTitlesColor = -1
    var showRightTitleLayout = View.GONE
    var collapsible = false
    var allCollapsed = false

    constructor() : this(-1)
    constructor(tag: Int) : super(tag)
}
