package com.sellevia.ktform.utils

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

/** dp to pixels on this context's screen. */
fun Int.dp2px(context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics).toInt()

/** Text colour from a colour resource; -1 (unset) leaves it. */
fun TextView.setTextColorExt(colorRes: Int) {
    if (colorRes > -1) setTextColor(ContextCompat.getColor(context, colorRes))
}

/** Hint colour from a colour resource; -1 (unset) leaves it. */
fun TextView.setHintTextColorExt(colorRes: Int) {
    if (colorRes > -1) setHintTextColor(ContextCompat.getColor(context, colorRes))
}

/** Text size in sp. */
fun TextView.setTextSizeExt(sp: Int) {
    setTextSize(TypedValue.COMPLEX_UNIT_SP, sp.toFloat())
}

/** Bold or regular; null leaves the typeface. */
fun TextView.setTextBoldExt(bold: Boolean?) {
    if (bold != null) typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
}

/** Background colour from a colour resource; -1 (unset) leaves it. */
fun View.setBackgroundColorExt(colorRes: Int) {
    if (colorRes > -1) setBackgroundColor(ContextCompat.getColor(context, colorRes))
}
