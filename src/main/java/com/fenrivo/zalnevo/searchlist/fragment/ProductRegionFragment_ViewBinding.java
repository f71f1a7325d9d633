/*
 * Binds a ProductRegionFragment's sticky-header list and index scroller from the given source
 * view, and nulls both fields again in unbind.
 */
package com.fenrivo.zalnevo.searchlist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.indexscroller.IndexScroller;
import fenrivo.sdk.uiview.stickyheader.StickyHeaderListView;
import com.fenrivo.zalnevo.searchlist.R;

public class ProductRegionFragment_ViewBinding implements Unbinder {
  private ProductRegionFragment target;

  @UiThread
  public ProductRegionFragment_ViewBinding(ProductRegionFragment target, View source) {
    this.target = target;

    target.mStickyHeaderListview = Utils.findRequiredViewAsType(source, R.id.sticky_header_listview, "field 'mStickyHeaderListview'", StickyHeaderListView.class);
    target.mIndexScroller = Utils.findRequiredViewAsType(source, R.id.index_scroller, "field 'mIndexScroller'", IndexScroller.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductRegionFragment target = this.target;
    // unbind may be called only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStickyHeaderListview = null;
    target.mIndexScroller = null;
  }
}
