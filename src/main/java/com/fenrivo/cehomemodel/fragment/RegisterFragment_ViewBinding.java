/*
 * Fills the widget fields of a RegisterFragment from its inflated layout and clears them again.
 * The constructor looks up each widget by resource id under source and writes it straight into the
 * fragment's fields, so those fields must be reachable from this package. unbind() later sets the
 * same twelve fields to null and drops the held fragment, so it must come after the constructor
 * and may run only once.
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

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind(); null afterwards, which is how a repeated unbind is
   * detected.
   */
  private RegisterFragment target;

  /**
   * Each lookup throws if its id is absent under source or the view is not of the given class, and
   * the quoted field name appears in that error. A failure part way leaves the earlier fields set
   * and the later ones untouched.
   */
  @UiThread
  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    target.mEtLoginMobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'mEtLoginMobile'", EditText.class);
    target.mEtVerificaitonCode = Utils.findRequiredViewAsType(source, R.id.et_verificaiton_code, "field 'mEtVerificaitonCode'", EditText.class);
    target.mMyCountDownView = Utils.findRequiredViewAsType(source, R.id.my_count_down_view, "field 'mMyCountDownView'", CountDownButton.class);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    target.mBbsLow = Utils.findRequiredViewAsType(source, R.id.bbs_low, "field 'mBbsLow'", TextView.class);
    target.mBbsMedium = Utils.findRequiredViewAsType(source, R.id.bbs_medium, "field 'mBbsMedium'", TextView.class);
    target.mBbsHigh = Utils.findRequiredViewAsType(source, R.id.bbs_high, "field 'mBbsHigh'", TextView.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
    target.mBbsRegisterHasAccount = Utils.findRequiredViewAsType(source, R.id.bbs_register_has_account, "field 'mBbsRegisterHasAccount'", TextView.class);
    target.mBbsWarningTipLayout = Utils.findRequiredViewAsType(source, R.id.bbs_warning_tip_layout, "field 'mBbsWarningTipLayout'", LinearLayout.class);
    // The field mCheckBox is bound to the view with id bbs_hide_password, so the field name and
    // the id do not match.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.bbs_hide_password, "field 'mCheckBox'", CheckBox.class);
    target.mBbsRegisterTip = Utils.findRequiredViewAsType(source, R.id.bbs_register_tip, "field 'mBbsRegisterTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the fragment keeps no references to views
    // from a layout that is gone.
    target.mEtLoginMobile = null;
    target.mEtVerificaitonCode = null;
    target.mMyCountDownView = null;
    target.mEtLoginPassword = null;
    target.mBbsLow = null;
    target.mBbsMedium = null;
    target.mBbsHigh = null;
    target.mBtnLogin = null;
    target.mBbsRegisterHasAccount = null;
    target.mBbsWarningTipLayout = null;
    target.mCheckBox = null;
    target.mBbsRegisterTip = null;
  }
}
