/*
 * Binds ProductEqSelectBrandFragment to views found by ID in source and routes back-button clicks
 * to target.onBackClick(). The constructor must run on the UI thread after inflation, and any
 * missing or mistyped required view makes it throw. unbind clears each field it set and removes
 * the back listener. It throws IllegalStateException if called again.
 */
package com.fenrivo.zalnevo.publish.fragment;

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

public class ProductEqSelectBrandFragment_ViewBinding implements Unbinder {
  private ProductEqSelectBrandFragment target;

  /**
   * Holds the back button so unbind can detach the listener that refers to target.
   */
  private View view2131297109;

  @UiThread
  public ProductEqSelectBrandFragment_ViewBinding(final ProductEqSelectBrandFragment target,
      View source) {
    this.target = target;

    View view;
    target.mStickyHeaderListview = Utils.findRequiredViewAsType(source, R.id.sticky_header_listview, "field 'mStickyHeaderListview'", StickyHeaderListView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIndexSroller = Utils.findRequiredViewAsType(source, R.id.index_scroller, "field 'mIndexSroller'", IndexScroller.class);
    // A single lookup feeds both the mIbBack field and the click binding. The view must be an
    // ImageButton or castView throws.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mIbBack' and method 'onBackClick'");
    target.mIbBack = Utils.castView(view, R.id.tv_back, "field 'mIbBack'", ImageButton.class);
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // The toolbar is looked up after the listener is attached, so if it is missing the constructor
    // throws with the back view already wired.
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.province_by_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductEqSelectBrandFragment target = this.target;
    // The null check guards against double unbinding. target is cleared before the fields so a
    // repeat call cannot reach them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStickyHeaderListview = null;
    target.mTvTitle = null;
    target.mIndexSroller = null;
    target.mIbBack = null;
    target.mRlToolbar = null;

    view2131297109.setOnClickListener(null);
    view2131297109 = null;
  }
}
