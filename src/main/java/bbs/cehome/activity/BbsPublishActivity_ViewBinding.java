/*
 * Binds the publish screen's cancel and publish text views and two tip images from the activity's
 * view tree into its fields, and clears them on unbind. Binding must follow setContentView,
 * because every lookup is required.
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

public class BbsPublishActivity_ViewBinding implements Unbinder {
  private BbsPublishActivity target;

  @UiThread
  public BbsPublishActivity_ViewBinding(BbsPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BbsPublishActivity_ViewBinding(BbsPublishActivity target, View source) {
    this.target = target;

    // bCannel is read as a TextView here, while the send-post screen binds a field of the same
    // name as an ImageView, so each layout must match its own binding class.
    target.bCannel = Utils.findRequiredViewAsType(source, R.id.b_cannel, "field 'bCannel'", TextView.class);
    target.bPublish = Utils.findRequiredViewAsType(source, R.id.b_publish, "field 'bPublish'", TextView.class);
    target.tipTwo = Utils.findRequiredViewAsType(source, R.id.tip_two, "field 'tipTwo'", ImageView.class);
    target.tipOne = Utils.findRequiredViewAsType(source, R.id.tip_one, "field 'tipOne'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsPublishActivity target = this.target;
    // Throws IllegalStateException if unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor must be nulled here as well; when a field is added, both
    // places need updating.
    target.bCannel = null;
    target.bPublish = null;
    target.tipTwo = null;
    target.tipOne = null;
  }
}
