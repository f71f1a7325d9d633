/*
 * Binds a label, a text input and a confirm control of the edit-name screen into the fragment, and
 * clears them in unbind.
 */
package bbs.cehome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bbs.cehome.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BbsEditUserNameFragment_ViewBinding implements Unbinder {
  private BbsEditUserNameFragment target;

  @UiThread
  public BbsEditUserNameFragment_ViewBinding(BbsEditUserNameFragment target, View source) {
    this.target = target;

    target.bbsCurrentUsername = Utils.findRequiredViewAsType(source, R.id.bbs_current_username, "field 'bbsCurrentUsername'", TextView.class);
    target.bbsEtUsername = Utils.findRequiredViewAsType(source, R.id.bbs_et_username, "field 'bbsEtUsername'", EditText.class);
    // The confirm control is looked up as a TextView, so the layout may use a TextView or any
    // subclass of it, such as Button, for this id.
    target.bbsBtnOk = Utils.findRequiredViewAsType(source, R.id.bbs_btn_ok, "field 'bbsBtnOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsEditUserNameFragment target = this.target;
    // Throws on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbsCurrentUsername = null;
    target.bbsEtUsername = null;
    target.bbsBtnOk = null;
  }
}
