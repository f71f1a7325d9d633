/*
 * Binds the category-selection fragment's back button, title, action text, expandable list,
 * toolbar and see-all view from its layout. Only the back button gets a listener, which calls
 * onBackClick() through a debouncing listener. The see-all view is bound as a plain TextView
 * field, and this binding attaches no listener to it. unbind() nulls all six fields and detaches
 * the single listener.
 */
package com.fenrivo.ownerservice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrivo.ownerservice.R;

public class ProductEqSelectCategoryFragment_ViewBinding implements Unbinder {
  private ProductEqSelectCategoryFragment target;

  private View tvBackView;

  @UiThread
  public ProductEqSelectCategoryFragment_ViewBinding(
      final ProductEqSelectCategoryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onBackClick'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", ImageButton.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvRight'", TextView.class);
    target.mExpandableListview = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'mExpandableListview'", ExpandableListView.class);
    // Here the toolbar comes from root_view_by_toolbar, unlike the province_by_toolbar id used by
    // the brand, model and series selectors.
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.root_view_by_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
    target.mTvSeeAll = Utils.findRequiredViewAsType(source, R.id.tv_see_all, "field 'mTvSeeAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductEqSelectCategoryFragment target = this.target;
    // A null target means unbind() already ran, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mExpandableListview = null;
    target.mRlToolbar = null;
    target.mTvSeeAll = null;

    // Only one listener was attached, so only this view needs detaching.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
