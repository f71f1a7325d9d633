/*
 * Runs the activity's cancleAuth with the mode current at click time.
 */
package bbs.cehome.activity

import android.view.View

class ConfirmCancelClickListener (private val owner: AuthCancelListener) : View.OnClickListener {
	override fun onClick(v: View?) {
		owner.activity.cancleAuth(owner.activity.legalizeType)
	}
}
