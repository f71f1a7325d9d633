/*
 * On a cancel click, builds a ButtonIconDialog. Its confirm button passes this listener to
 * ConfirmCancelClickListener, which clears the current mode's form and finishes the activity. The
 * other button gets DismissClickListener.
 */
package bbs.cehome.activity

import android.view.View

import bbs.cehome.R

import fenrivo.sdk.utils.NoDoubleClickListener

import com.fenrivo.cehomemodel.widget.dialog.ButtonIconDialog

class AuthCancelListener (var activity:BbsAuthenticationActivity) : NoDoubleClickListener() {
	override fun onNoDoubleClick(v: View?) {
		ButtonIconDialog(activity, activity.getString(R.string.auth_button_title), 0).builder().setWeight(1.0f, 1.0f)
			.setPositiveButton(activity.getString(R.string.auth_done), ConfirmCancelClickListener(this)).setNegativeButton(activity.getString(R.string.auth_cancle_title),
				true, DismissClickListener).show()
	}
}
