/*
 * Connects a LoginFragment to ten views under source: the mobile and password inputs, a
 * password-visibility checkbox, the login and register text views, the forgot-password link, a
 * register row layout, a panel tip and two login-option text views. Each is found by id and
 * written into the matching fragment field. unbind clears all ten and drops the fragment
 * reference, and it may run only once.
 */
package com.fenrivo.cehomemodel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrivo.cehomemodel.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // Lookups run in this order. If one id is missing or has the wrong view class, that call
    // throws, and the fields after it stay unset.
    target.mEtLoginMobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'mEtLoginMobile'", EditText.class);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    // The field named mCheckBox takes the view with id bbs_hide_password, so its name does not
    // reflect its role.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.bbs_hide_password, "field 'mCheckBox'", CheckBox.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
    target.mFreeRegister = Utils.findRequiredViewAsType(source, R.id.free_register, "field 'mFreeRegister'", TextView.class);
    target.mTvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'mTvForgetPassword'", TextView.class);
    target.mBbsRegisterRlLayout = Utils.findRequiredViewAsType(source, R.id.bbs_register_rl_layout, "field 'mBbsRegisterRlLayout'", RelativeLayout.class);
    target.mBbsLoginPannelTip = Utils.findRequiredViewAsType(source, R.id.bbs_login_pannel_tip, "field 'mBbsLoginPannelTip'", TextView.class);
    target.mBbsLoginMobile = Utils.findRequiredViewAsType(source, R.id.bbs_login_mobile, "field 'mBbsLoginMobile'", TextView.class);
    target.mBbsLoginWechat = Utils.findRequiredViewAsType(source, R.id.bbs_login_wechat, "field 'mBbsLoginWechat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // target becomes null after the first unbind, so calling unbind again throws instead of
    // repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields bound in the constructor are reset here. A field added to the constructor
    // also needs a reset here, or the fragment will keep its view after unbind.
    target.mEtLoginMobile = null;
    target.mEtLoginPassword = null;
    target.mCheckBox = null;
    target.mBtnLogin = null;
    target.mFreeRegister = null;
    target.mTvForgetPassword = null;
    target.mBbsRegisterRlLayout = null;
    target.mBbsLoginPannelTip = null;
    target.mBbsLoginMobile = null;
    target.mBbsLoginWechat = null;
  }
}
