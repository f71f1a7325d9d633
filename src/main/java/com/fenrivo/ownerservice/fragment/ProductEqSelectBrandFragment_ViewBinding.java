/*
 * Binds the brand-selection fragment's sticky-header list, title, index scroller, back button and
 * toolbar from its layout. Clicks on the back button go to onBackClick() through a debouncing
 * listener. Only that view gets a listener, so it is the only view kept for unbind(). unbind()
 * clears the five fields and the listener, and throws if it is called twice.
 */
package com.fenrivo.ownerservice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.indexscroller.IndexScroller;
import fenrivo.sdk.uiview.stickyheader.StickyHeaderListView;
import com.fenrivo.ownerservice.R;

public class ProductEqSelectBrandFragment_ViewBinding implements Unbinder {
  private ProductEqSelectBrandFragment target;

  private View tvBackView;

  @UiThread
  public ProductEqSelectBrandFragment_ViewBinding(final ProductEqSelectBrandFragment target,
      View source) {
    this.target = target;

    target.mStickyHeaderListview = Utils.findRequiredViewAsType(source, R.id.sticky_header_listview, "field 'mStickyHeaderListview'", StickyHeaderListView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The view at index_scroller must be an IndexScroller, and the one at tv_back an ImageButton,
    // or construction throws.
    target.mIndexSroller = Utils.findRequiredViewAsType(source, R.id.index_scroller, "field 'mIndexSroller'", IndexScroller.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mIbBack' and method 'onBackClick'");
    target.mIbBack = Utils.castView(view, R.id.tv_back, "field 'mIbBack'", ImageButton.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // The toolbar field mRlToolbar is read from the id province_by_toolbar, so the layout must
    // contain that id.
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.province_by_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductEqSelectBrandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStickyHeaderListview = null;
    target.mTvTitle = null;
    target.mIndexSroller = null;
    target.mIbBack = null;
    target.mRlToolbar = null;

    // Detaching the listener releases the fragment captured by the back button's anonymous
    // listener.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
