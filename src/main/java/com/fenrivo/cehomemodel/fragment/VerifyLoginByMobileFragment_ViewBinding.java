/*
 * Fills four fields of a VerifyLoginByMobileFragment from its layout: a text view for the current
 * mobile, a code EditText, a CountDownButton and a login TextView. unbind() clears the same four
 * fields and drops the fragment reference; a second call throws.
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

public class VerifyLoginByMobileFragment_ViewBinding implements Unbinder {
  private VerifyLoginByMobileFragment target;

  @UiThread
  public VerifyLoginByMobileFragment_ViewBinding(VerifyLoginByMobileFragment target, View source) {
    this.target = target;

    // mBbsCurrentMobile is a TextView here, not an EditText, so text typed by the user is not read
    // through it.
    target.mBbsCurrentMobile = Utils.findRequiredViewAsType(source, R.id.bbs_current_mobile, "field 'mBbsCurrentMobile'", TextView.class);
    target.mEtVerificaitonCode = Utils.findRequiredViewAsType(source, R.id.et_verificaiton_code, "field 'mEtVerificaitonCode'", EditText.class);
    // mMyCountDownView must be a CountDownButton from the fenrivo widget package, or this lookup
    // throws.
    target.mMyCountDownView = Utils.findRequiredViewAsType(source, R.id.my_count_down_view, "field 'mMyCountDownView'", CountDownButton.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyLoginByMobileFragment target = this.target;
    // Throws IllegalStateException if the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor assigned, leaving the fragment with no view references.
    target.mBbsCurrentMobile = null;
    target.mEtVerificaitonCode = null;
    target.mMyCountDownView = null;
    target.mBtnLogin = null;
  }
}
