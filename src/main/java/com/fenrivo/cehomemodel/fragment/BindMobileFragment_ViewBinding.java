/*
 * Connects a BindMobileFragment to the views in its layout. The constructor finds the
 * mobile-number input, the verification-code input, the countdown button and the submit text view
 * by id under source and stores each in the fragment's field. unbind later sets those fields back
 * to null. The binding keeps a reference to the fragment until unbind runs.
 */
package com.fenrivo.cehomemodel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrivo.widget.CountDownButton;

import com.fenrivo.cehomemodel.R;

public class BindMobileFragment_ViewBinding implements Unbinder {
  private BindMobileFragment target;

  @UiThread
  public BindMobileFragment_ViewBinding(BindMobileFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class.
    // The quoted field text names the culprit in that error.
    target.mEtLoginMobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'mEtLoginMobile'", EditText.class);
    target.mEtVerificaitonCode = Utils.findRequiredViewAsType(source, R.id.et_verificaiton_code, "field 'mEtVerificaitonCode'", EditText.class);
    target.mMyCountDownView = Utils.findRequiredViewAsType(source, R.id.my_count_down_view, "field 'mMyCountDownView'", CountDownButton.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call reaches the null check above
    // and throws, so unbind must run exactly once.
    this.target = null;

    target.mEtLoginMobile = null;
    target.mEtVerificaitonCode = null;
    target.mMyCountDownView = null;
    target.mBtnLogin = null;
  }
}
