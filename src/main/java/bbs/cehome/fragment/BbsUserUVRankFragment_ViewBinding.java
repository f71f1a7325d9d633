/*
 * Fills the rank fragment's recycler view and empty layout from the inflated view, and clears them
 * on unbind. findRequiredViewAsType throws when either id is missing or has another type.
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

public class BbsUserUVRankFragment_ViewBinding implements Unbinder {
  private BbsUserUVRankFragment target;

  @UiThread
  public BbsUserUVRankFragment_ViewBinding(BbsUserUVRankFragment target, View source) {
    this.target = target;

    target.bbsRecycleView = Utils.findRequiredViewAsType(source, R.id.bbs_recycle_view, "field 'bbsRecycleView'", FenrivoRecycleView.class);
    target.bbsEmptyLayout = Utils.findRequiredViewAsType(source, R.id.bbs_empty_layout, "field 'bbsEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsUserUVRankFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbsRecycleView = null;
    target.bbsEmptyLayout = null;
  }
}
