/*
 * Looks up the views FilterProvinceFragment needs from its layout and sends back-button clicks to
 * target.onBackClick(). The constructor fills the fragment's fields on the UI thread and throws if
 * any required view is missing or of the wrong type. unbind, to be called once, nulls those fields
 * and detaches the click listener so the view no longer refers to the fragment.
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

public class FilterProvinceFragment_ViewBinding implements Unbinder {
  private FilterProvinceFragment target;

  /**
   * Back button view, kept so unbind can clear its listener.
   */
  private View view2131296655;

  @UiThread
  public FilterProvinceFragment_ViewBinding(final FilterProvinceFragment target, View source) {
    this.target = target;

    View view;
    target.mStickyHeaderListview = Utils.findRequiredViewAsType(source, R.id.sticky_header_listview, "field 'mStickyHeaderListview'", StickyHeaderListView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIndexSroller = Utils.findRequiredViewAsType(source, R.id.index_scroller, "field 'mIndexSroller'", IndexScroller.class);
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.province_by_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
    // The tv_back view is cast to ImageButton. If the layout puts a different widget under that
    // ID, castView throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mIbBack' and method 'onBackClick'");
    target.mIbBack = Utils.castView(view, R.id.tv_back, "field 'mIbBack'", ImageButton.class);
    view2131296655 = view;
    // The debounced listener captures target and calls onBackClick at most once per burst of rapid
    // taps.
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
    FilterProvinceFragment target = this.target;
    // A second unbind call stops here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStickyHeaderListview = null;
    target.mTvTitle = null;
    target.mIndexSroller = null;
    target.mRlToolbar = null;
    target.mIbBack = null;

    view2131296655.setOnClickListener(null);
    view2131296655 = null;
  }
}
