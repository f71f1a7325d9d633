/*
 * Fills the fragment's list, SpringView and empty-state fields from its inflated view and clears
 * them again in unbind. The constructor must receive the view after inflation, on the UI thread.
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

public class BbsHomeNewTopTenThreadFragment_ViewBinding implements Unbinder {
  private BbsHomeNewTopTenThreadFragment target;

  @UiThread
  public BbsHomeNewTopTenThreadFragment_ViewBinding(BbsHomeNewTopTenThreadFragment target,
      View source) {
    this.target = target;

    target.bbsRecycleView = Utils.findRequiredViewAsType(source, R.id.bbs_recycle_view, "field 'bbsRecycleView'", FenrivoRecycleView.class);
    target.bbsSpringView = Utils.findRequiredViewAsType(source, R.id.bbs_spring_view, "field 'bbsSpringView'", SpringView.class);
    // The description string is used only in the exception message, where it names the field whose
    // lookup failed.
    target.bbsEmptyLayout = Utils.findRequiredViewAsType(source, R.id.bbs_empty_layout, "field 'bbsEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsHomeNewTopTenThreadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of touching the fields again.
    this.target = null;

    target.bbsRecycleView = null;
    target.bbsSpringView = null;
    target.bbsEmptyLayout = null;
  }
}
