/*
 * Binds the send-post screen's cancel image and publish text view into the activity, and clears
 * them again on unbind.
 */
package bbs.cehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bbs.cehome.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BbsSendPostActivity_ViewBinding implements Unbinder {
  private BbsSendPostActivity target;

  @UiThread
  public BbsSendPostActivity_ViewBinding(BbsSendPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BbsSendPostActivity_ViewBinding(BbsSendPostActivity target, View source) {
    this.target = target;

    // Here bCannel must be an ImageView in the layout; a TextView with this id would fail the type
    // check.
    target.bCannel = Utils.findRequiredViewAsType(source, R.id.b_cannel, "field 'bCannel'", ImageView.class);
    target.bPublish = Utils.findRequiredViewAsType(source, R.id.b_publish, "field 'bPublish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsSendPostActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bCannel = null;
    target.bPublish = null;
  }
}
