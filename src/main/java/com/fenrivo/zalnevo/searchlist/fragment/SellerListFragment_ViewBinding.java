/*
 * Looks up a SellerListFragment's spring view, list and empty-state group in source and assigns
 * them to its fields. unbind nulls those fields again and can succeed only once, because it clears
 * target and throws IllegalStateException on any later call. No click handlers are wired here, so
 * there is nothing else to detach.
 */
package com.fenrivo.zalnevo.searchlist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import com.fenrivo.zalnevo.searchlist.R;

public class SellerListFragment_ViewBinding implements Unbinder {
  private SellerListFragment target;

  @UiThread
  public SellerListFragment_ViewBinding(SellerListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the requested class, so the layout
    // must contain all three views.
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.fenrivo_springview, "field 'mSpringView'", SpringView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.fenrivo_recycleview, "field 'mRecycleView'", FenrivoRecycleView.class);
    target.mEmptyViewGroup = Utils.findRequiredViewAsType(source, R.id.ll_empty_view_group, "field 'mEmptyViewGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpringView = null;
    target.mRecycleView = null;
    target.mEmptyViewGroup = null;
  }
}
