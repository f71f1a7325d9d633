/*
 * Looks up the system-message fragment's recycle view and spring view by id when constructed, and
 * nulls both fields in unbind, which throws if it was already called.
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

public class BbsSystemMessageFragment_ViewBinding implements Unbinder {
  private BbsSystemMessageFragment target;

  /**
   * Must be given the fragment's root view after inflation and called on the UI thread; both ids
   * are required, and a missing or mistyped view throws here.
   */
  @UiThread
  public BbsSystemMessageFragment_ViewBinding(BbsSystemMessageFragment target, View source) {
    this.target = target;

    target.mBbsRecycleView = Utils.findRequiredViewAsType(source, R.id.bbs_recycle_view, "field 'mBbsRecycleView'", FenrivoRecycleView.class);
    target.mBbsSpringView = Utils.findRequiredViewAsType(source, R.id.bbs_spring_view, "field 'mBbsSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsSystemMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBbsRecycleView = null;
    target.mBbsSpringView = null;
  }
}
