/*
 * Takes the fragment's list, its SpringView and its empty-state layout out of the inflated view
 * and stores them in the fragment. A single call to unbind nulls those three fields.
 */
package bbs.cehome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import bbs.cehome.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.widget.SpringView;

public class BbsClubListFragment_ViewBinding implements Unbinder {
  private BbsClubListFragment target;

  @UiThread
  public BbsClubListFragment_ViewBinding(BbsClubListFragment target, View source) {
    this.target = target;

    target.bbsRecycleView = Utils.findRequiredViewAsType(source, R.id.bbs_recycle_view, "field 'bbsRecycleView'", FenrivoRecycleView.class);
    target.bbsSpringView = Utils.findRequiredViewAsType(source, R.id.bbs_spring_view, "field 'bbsSpringView'", SpringView.class);
    target.bbsEmptyLayout = Utils.findRequiredViewAsType(source, R.id.bbs_empty_layout, "field 'bbsEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsClubListFragment target = this.target;
    // A second unbind lands here and throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds these views after unbinding.
    target.bbsRecycleView = null;
    target.bbsSpringView = null;
    target.bbsEmptyLayout = null;
  }
}
