/*
 * Binds the widgets of a ResetPasswordFragment to its fields and releases them again. It uses the
 * same twelve resource ids and view classes as RegisterFragment_ViewBinding, only listed in a
 * different order. The constructor resolves each id under source and assigns the result to a
 * fragment field. unbind() nulls those fields and forgets the fragment, so it is valid only once
 * per binding.
 */
package com.fenrivo.cehomemodel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrivo.widget.CountDownButton;

import com.fenrivo.cehomemodel.R;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null check in unbind() depends on this.
   */
  private ResetPasswordFragment target;

  /**
   * Lookups run in the order written, so if more than one view is missing, the first one listed
   * here is the one reported. Here mBbsWarningTipLayout is checked before mBtnLogin, which is the
   * reverse of the register binding.
   */
  @UiThread
  public ResetPasswordFragment_ViewBinding(ResetPasswordFragment target, View source) {
    this.target = target;

    target.mEtLoginMobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'mEtLoginMobile'", EditText.class);
    target.mEtVerificaitonCode = Utils.findRequiredViewAsType(source, R.id.et_verificaiton_code, "field 'mEtVerificaitonCode'", EditText.class);
    target.mMyCountDownView = Utils.findRequiredViewAsType(source, R.id.my_count_down_view, "field 'mMyCountDownView'", CountDownButton.class);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    target.mBbsLow = Utils.findRequiredViewAsType(source, R.id.bbs_low, "field 'mBbsLow'", TextView.class);
    target.mBbsMedium = Utils.findRequiredViewAsType(source, R.id.bbs_medium, "field 'mBbsMedium'", TextView.class);
    target.mBbsHigh = Utils.findRequiredViewAsType(source, R.id.bbs_high, "field 'mBbsHigh'", TextView.class);
    target.mBbsWarningTipLayout = Utils.findRequiredViewAsType(source, R.id.bbs_warning_tip_layout, "field 'mBbsWarningTipLayout'", LinearLayout.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
    target.mBbsRegisterHasAccount = Utils.findRequiredViewAsType(source, R.id.bbs_register_has_account, "field 'mBbsRegisterHasAccount'", TextView.class);
    target.mBbsRegisterTip = Utils.findRequiredViewAsType(source, R.id.bbs_register_tip, "field 'mBbsRegisterTip'", TextView.class);
    // mCheckBox takes the view whose id is bbs_hide_password and must be a CheckBox, or the lookup
    // throws.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.bbs_hide_password, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordFragment target = this.target;
    // Throws IllegalStateException on a second call, because the first call has already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the held reference before the fields are nulled means any later unbind() fails at
    // the check above.
    this.target = null;

    target.mEtLoginMobile = null;
    target.mEtVerificaitonCode = null;
    target.mMyCountDownView = null;
    target.mEtLoginPassword = null;
    target.mBbsLow = null;
    target.mBbsMedium = null;
    target.mBbsHigh = null;
    target.mBbsWarningTipLayout = null;
    target.mBtnLogin = null;
    target.mBbsRegisterHasAccount = null;
    target.mBbsRegisterTip = null;
    target.mCheckBox = null;
  }
}
