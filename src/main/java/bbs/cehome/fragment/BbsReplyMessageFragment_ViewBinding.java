/*
 * Connects the reply-message fragment's recycle view and spring view to its fields from a given
 * root view, and releases both in unbind, which may run just once.
 */
package bbs.cehome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import bbs.cehome.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.widget.SpringView;

public class BbsReplyMessageFragment_ViewBinding implements Unbinder {
  private BbsReplyMessageFragment target;

  @UiThread
  public BbsReplyMessageFragment_ViewBinding(BbsReplyMessageFragment target, View source) {
    this.target = target;

    target.mBbsRecycleView = Utils.findRequiredViewAsType(source, R.id.bbs_recycle_view, "field 'mBbsRecycleView'", FenrivoRecycleView.class);
    // If this lookup throws, mBbsRecycleView has already been assigned while mBbsSpringView stays
    // unset.
    target.mBbsSpringView = Utils.findRequiredViewAsType(source, R.id.bbs_spring_view, "field 'mBbsSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local keeps the target usable after this.target is cleared.
    BbsReplyMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBbsRecycleView = null;
    target.mBbsSpringView = null;
  }
}
