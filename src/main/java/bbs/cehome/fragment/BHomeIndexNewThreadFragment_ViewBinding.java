/*
 * Fills the fragment's list and empty-state fields from its inflated layout and nulls them in
 * unbind. Construction must happen after inflation, and unbind works only once per instance.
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

public class BHomeIndexNewThreadFragment_ViewBinding implements Unbinder {
  private BHomeIndexNewThreadFragment target;

  @UiThread
  public BHomeIndexNewThreadFragment_ViewBinding(BHomeIndexNewThreadFragment target, View source) {
    this.target = target;

    // This list uses the id fenrivo_recycleview, not bbs_recycle_view. A missing id or a
    // non-FenrivoRecycleView view throws IllegalStateException.
    target.bbsRecycleView = Utils.findRequiredViewAsType(source, R.id.fenrivo_recycleview, "field 'bbsRecycleView'", FenrivoRecycleView.class);
    // The empty-state container must be a LinearLayout in the same layout. If it is missing,
    // construction fails after bbsRecycleView has already been assigned.
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BHomeIndexNewThreadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the check above.
    this.target = null;

    target.bbsRecycleView = null;
    target.llEmptyView = null;
  }
}
