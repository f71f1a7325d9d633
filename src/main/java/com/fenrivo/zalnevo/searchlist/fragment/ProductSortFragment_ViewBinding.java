/*
 * Binds a ProductSortFragment's recycler view, back button, title and toolbar root from the given
 * source view, forwarding debounced back taps to onBackOnclick. unbind, valid once, nulls the four
 * fields and detaches the back listener held in view7f0c053c.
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

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import com.fenrivo.zalnevo.searchlist.R;

public class ProductSortFragment_ViewBinding implements Unbinder {
  private ProductSortFragment target;

  private View view7f0c053c;

  @UiThread
  public ProductSortFragment_ViewBinding(final ProductSortFragment target, View source) {
    this.target = target;

    View view;
    target.mFenrivoRecycleview = Utils.findRequiredViewAsType(source, R.id.fenrivo_recycleview, "field 'mFenrivoRecycleview'", FenrivoRecycleView.class);
    // The back view is fetched once and then cast, so the mTvBack field and the listener use the
    // same instance. A missing view, or one that is not an ImageButton, throws with the field
    // description in the message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onBackOnclick'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", ImageButton.class);
    view7f0c053c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackOnclick();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRootViewByToolbar = Utils.findRequiredViewAsType(source, R.id.root_view_by_toolbar, "field 'mRootViewByToolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFenrivoRecycleview = null;
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mRootViewByToolbar = null;

    // Removing the listener drops the view's reference to the captured fragment.
    view7f0c053c.setOnClickListener(null);
    view7f0c053c = null;
  }
}
