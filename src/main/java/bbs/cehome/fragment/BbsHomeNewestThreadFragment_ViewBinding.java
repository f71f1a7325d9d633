/*
 * Looks up the list, SpringView and empty-state layout in the fragment's inflated view and assigns
 * them to its fields. unbind reverses this once; calling it again throws.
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

public class BbsHomeNewestThreadFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as spent.
   */
  private BbsHomeNewestThreadFragment target;

  @UiThread
  public BbsHomeNewestThreadFragment_ViewBinding(BbsHomeNewestThreadFragment target, View source) {
    this.target = target;

    target.bbsRecycleView = Utils.findRequiredViewAsType(source, R.id.bbs_recycle_view, "field 'bbsRecycleView'", FenrivoRecycleView.class);
    target.bbsSpringView = Utils.findRequiredViewAsType(source, R.id.bbs_spring_view, "field 'bbsSpringView'", SpringView.class);
    target.bbsEmptyLayout = Utils.findRequiredViewAsType(source, R.id.bbs_empty_layout, "field 'bbsEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsHomeNewestThreadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbsRecycleView = null;
    target.bbsSpringView = null;
    // After unbind the fragment's view fields are null, so fragment code that reads them must not
    // run after this point.
    target.bbsEmptyLayout = null;
  }
}
