// Stand-in for Anko (org.jetbrains.anko, not served): click listener as a lambda.
package org.jetbrains.anko.sdk25.coroutines

import android.view.View

fun View.onClick(handler: (v: View?) -> Unit) {
    setOnClickListener { v -> handler(v) }
}
