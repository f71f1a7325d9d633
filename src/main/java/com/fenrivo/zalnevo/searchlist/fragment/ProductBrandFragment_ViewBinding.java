/*
 * Wires a ProductBrandFragment to its layout with Butter Knife. The constructor looks up six
 * required views under the given source view and stores them in the fragment's fields. It also
 * attaches debounced click listeners that forward taps on the see-all and back views to
 * onSeeAllBtnClick and onBackClick. The two clickable views are kept in this object as well, so
 * unbind can detach their listeners later. The constructor must run first, and unbind may then be
 * called only once.
 */
package com.fenrivo.zalnevo.searchlist.fragment;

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
import com.fenrivo.zalnevo.searchlist.R;

public class ProductBrandFragment_ViewBinding implements Unbinder {
  private ProductBrandFragment target;

  /**
   * Kept only so unbind can remove the see-all listener. That listener captures the fragment, so
   * leaving it attached would keep the fragment reachable from the view.
   */
  private View view7f0c0648;

  private View view7f0c053c;

  @UiThread
  public ProductBrandFragment_ViewBinding(final ProductBrandFragment target, View source) {
    this.target = target;

    View view;
    target.mStickyHeaderListview = Utils.findRequiredViewAsType(source, R.id.sticky_header_listview, "field 'mStickyHeaderListview'", StickyHeaderListView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // One lookup serves both the field and the click binding. The description names both, so a
    // missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_see_all, "field 'mTvSeeAll' and method 'onSeeAllBtnClick'");
    target.mTvSeeAll = Utils.castView(view, R.id.tv_see_all, "field 'mTvSeeAll'", TextView.class);
    view7f0c0648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeAllBtnClick();
      }
    });
    target.mIndexScroller = Utils.findRequiredViewAsType(source, R.id.index_scroller, "field 'mIndexScroller'", IndexScroller.class);
    target.mBrandByToolbar = Utils.findRequiredViewAsType(source, R.id.brand_by_toolbar, "field 'mBrandByToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onBackClick'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", ImageButton.class);
    view7f0c053c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductBrandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second call hit the null check above and throw,
    // instead of touching the views again.
    this.target = null;

    target.mStickyHeaderListview = null;
    target.mTvTitle = null;
    target.mTvSeeAll = null;
    target.mIndexScroller = null;
    target.mBrandByToolbar = null;
    target.mTvBack = null;

    view7f0c0648.setOnClickListener(null);
    view7f0c0648 = null;
    view7f0c053c.setOnClickListener(null);
    view7f0c053c = null;
  }
}
