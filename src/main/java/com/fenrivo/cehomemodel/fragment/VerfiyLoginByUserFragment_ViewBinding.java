/*
 * Binds the two views of a VerfiyLoginByUserFragment: mBbsEtMobile, an EditText, and mBbsBtnOk, a
 * TextView. Each is looked up by id under source with a type check. unbind() nulls both and may be
 * called only once.
 */
package com.fenrivo.cehomemodel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrivo.cehomemodel.R;

public class VerfiyLoginByUserFragment_ViewBinding implements Unbinder {
  private VerfiyLoginByUserFragment target;

  @UiThread
  public VerfiyLoginByUserFragment_ViewBinding(VerfiyLoginByUserFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or has the wrong view class.
    target.mBbsEtMobile = Utils.findRequiredViewAsType(source, R.id.bbs_et_mobile, "field 'mBbsEtMobile'", EditText.class);
    target.mBbsBtnOk = Utils.findRequiredViewAsType(source, R.id.bbs_btn_ok, "field 'mBbsBtnOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerfiyLoginByUserFragment target = this.target;
    // Fails on a repeated call because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBbsEtMobile = null;
    target.mBbsBtnOk = null;
  }
}
