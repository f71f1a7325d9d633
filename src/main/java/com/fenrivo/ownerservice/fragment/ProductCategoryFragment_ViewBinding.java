/*
 * Binds the product category fragment's back button, title, action text, expandable list, see-all
 * button and toolbar root from its layout. Clicks on the back view go to the fragment's
 * onBackOnclick(), and clicks on the see-all view go to its onClick(), each through a debouncing
 * listener. unbind() clears the six fields and both listeners, and throws if it is called a second
 * time.
 */
package com.fenrivo.ownerservice.fragment;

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

import com.fenrivo.ownerservice.R;

public class ProductCategoryFragment_ViewBinding implements Unbinder {
  private ProductCategoryFragment target;

  private View tvBackView;

  private View tvSeeAllView;

  @UiThread
  public ProductCategoryFragment_ViewBinding(final ProductCategoryFragment target, View source) {
    this.target = target;

    View view;
    // The view at tv_back must be an ImageButton or a subclass of it, or castView throws during
    // construction.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onBackOnclick'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", ImageButton.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Neither handler receives the clicked view, because each listener calls its own
        // no-argument method.
        target.onBackOnclick();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvRight'", TextView.class);
    target.mExpandableListview = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'mExpandableListview'", ExpandableListView.class);
    // See-all is cast to Button here, while the category-selection fragment binds the same id as a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_see_all, "field 'mTvSeeAll' and method 'onClick'");
    target.mTvSeeAll = Utils.castView(view, R.id.tv_see_all, "field 'mTvSeeAll'", Button.class);
    tvSeeAllView = view;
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
    // Clearing target first makes a repeated unbind() throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mExpandableListview = null;
    target.mTvSeeAll = null;
    target.mRootViewByToolbar = null;

    // Removing both listeners drops the fragment reference that each view holds through its
    // anonymous listener.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSeeAllView.setOnClickListener(null);
    tvSeeAllView = null;
  }
}
