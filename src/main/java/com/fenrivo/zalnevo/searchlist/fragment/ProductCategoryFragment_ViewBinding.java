/*
 * Binds a ProductCategoryFragment's toolbar and expandable list views from the given source view.
 * Back taps go to onBackOnclick and see-all taps go to onClick, both through debounced listeners.
 * unbind, allowed once, nulls the six fields and detaches both listeners so the views stop
 * referencing the fragment.
 */
package com.fenrivo.zalnevo.searchlist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrivo.zalnevo.searchlist.R;

public class ProductCategoryFragment_ViewBinding implements Unbinder {
  private ProductCategoryFragment target;

  private View view7f0c053c;

  private View view7f0c0648;

  @UiThread
  public ProductCategoryFragment_ViewBinding(final ProductCategoryFragment target, View source) {
    this.target = target;

    View view;
    // The back view is looked up untyped first so the same instance can be cast into mTvBack and
    // given the listener. castView fails if the view is not an ImageButton.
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
    // tv_action is bound to mTvRight as a plain field, with no click handler here.
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvRight'", TextView.class);
    target.mExpandableListview = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'mExpandableListview'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_all, "field 'mTvSeeAll' and method 'onClick'");
    target.mTvSeeAll = Utils.castView(view, R.id.tv_see_all, "field 'mTvSeeAll'", Button.class);
    view7f0c0648 = view;
    // DebouncingOnClickListener drops a tap that arrives before the reset posted by the previous
    // tap has run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRootViewByToolbar = Utils.findRequiredViewAsType(source, R.id.root_view_by_toolbar, "field 'mRootViewByToolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCategoryFragment target = this.target;
    // A second unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mExpandableListview = null;
    target.mTvSeeAll = null;
    target.mRootViewByToolbar = null;

    view7f0c053c.setOnClickListener(null);
    view7f0c053c = null;
    view7f0c0648.setOnClickListener(null);
    view7f0c0648 = null;
  }
}
