/*
 * Binds only a list and its SpringView into the fragment, with no empty-state view, and clears
 * both in unbind; a second unbind throws.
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

public class BbsMoreUsersFragment_ViewBinding implements Unbinder {
  private BbsMoreUsersFragment target;

  @UiThread
  public BbsMoreUsersFragment_ViewBinding(BbsMoreUsersFragment target, View source) {
    this.target = target;

    // Both views are required. A layout missing either id, or holding another view type under it,
    // makes construction throw IllegalStateException.
    target.bbsRecycleView = Utils.findRequiredViewAsType(source, R.id.bbs_recycle_view, "field 'bbsRecycleView'", FenrivoRecycleView.class);
    target.bbsSpringView = Utils.findRequiredViewAsType(source, R.id.bbs_spring_view, "field 'bbsSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsMoreUsersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard above catches repeat calls.
    this.target = null;

    target.bbsRecycleView = null;
    target.bbsSpringView = null;
  }
}
