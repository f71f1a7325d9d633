/*
 * Assigns the newest-thread fragment's recycle view and spring view from the given root view, and
 * unbind sets both back to null.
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

public class BbsNewestThreadListFragment_ViewBinding implements Unbinder {
  private BbsNewestThreadListFragment target;

  /**
   * Must be called on the UI thread with a root view holding both ids; a missing or wrongly typed
   * view makes the constructor throw and leaves any later fields unassigned.
   */
  @UiThread
  public BbsNewestThreadListFragment_ViewBinding(BbsNewestThreadListFragment target,
      View source) {
    this.target = target;

    target.mBbsRecycleView = Utils.findRequiredViewAsType(source, R.id.bbs_recycle_view, "field 'mBbsRecycleView'", FenrivoRecycleView.class);
    target.mBbsSpringView = Utils.findRequiredViewAsType(source, R.id.bbs_spring_view, "field 'mBbsSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsNewestThreadListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBbsRecycleView = null;
    target.mBbsSpringView = null;
  }
}
