/*
 * Binds a FenrivoRecycleView, a SpringView and an empty-state LinearLayout from the fragment's
 * inflated view into its fields, and nulls them in unbind. Several other list fragments' bindings
 * look up these same three ids.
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

public class BbsClubByBrandListFragment_ViewBinding implements Unbinder {
  private BbsClubByBrandListFragment target;

  @UiThread
  public BbsClubByBrandListFragment_ViewBinding(BbsClubByBrandListFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is absent from source or the view is
    // not of the requested class, so the layout must supply all three.
    target.bbsRecycleView = Utils.findRequiredViewAsType(source, R.id.bbs_recycle_view, "field 'bbsRecycleView'", FenrivoRecycleView.class);
    target.bbsSpringView = Utils.findRequiredViewAsType(source, R.id.bbs_spring_view, "field 'bbsSpringView'", SpringView.class);
    target.bbsEmptyLayout = Utils.findRequiredViewAsType(source, R.id.bbs_empty_layout, "field 'bbsEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsClubByBrandListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbsRecycleView = null;
    target.bbsSpringView = null;
    target.bbsEmptyLayout = null;
  }
}
