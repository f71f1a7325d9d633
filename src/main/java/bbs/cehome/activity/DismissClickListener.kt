/*
 * Gives the cancel dialog's other button a click handler that does nothing.
 */
package bbs.cehome.activity

import android.view.View

object DismissClickListener : View.OnClickListener {
	override fun onClick(v: View?) {
	}
}
