package com.fenrivo.kt

import android.widget.Toast
import com.fenrivo.BaseApplication

/**
 * Shows this text as a toast; isLong picks the long duration.
 */
fun String.toast(isLong: Boolean = false) {
    Toast.makeText(BaseApplication.context, this, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}
