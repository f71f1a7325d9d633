/*
 * Wires the thread-list fragment's recycle view and spring view from a root view when constructed,
 * and drops both references in unbind, which may be called only once.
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

public class BbsMyThreadListFragment_ViewBinding implements Unbinder {
  private BbsMyThreadListFragment target;

  @UiThread
  public BbsMyThreadListFragment_ViewBinding(BbsMyThreadListFragment target, View source) {
    this.target = target;

    target.mBbsRecycleView = Utils.findRequiredViewAsType(source, R.id.bbs_recycle_view, "field 'mBbsRecycleView'", FenrivoRecycleView.class);
    target.mBbsSpringView = Utils.findRequiredViewAsType(source, R.id.bbs_spring_view, "field 'mBbsSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method check, clear and then still use the target, even though
    // this.target is nulled first.
    BbsMyThreadListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBbsRecycleView = null;
    target.mBbsSpringView = null;
  }
}
