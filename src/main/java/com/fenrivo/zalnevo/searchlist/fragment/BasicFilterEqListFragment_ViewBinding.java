/*
 * Butter Knife binding for a filtered list fragment. It stores the list, the count label, the
 * filter labels and the float button in fields, and sends clicks to target methods. The float
 * button calls aciontBtn. Region, sort, category, brand and filter clicks all call onFilterOnclick
 * with the clicked view, so that one handler has to tell them apart by the view. Each clickable
 * view is kept in a field of this binding so unbind can remove its listener after clearing the
 * target's fields.
 */
package com.fenrivo.zalnevo.searchlist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import com.fenrivo.zalnevo.searchlist.R;

public class BasicFilterEqListFragment_ViewBinding implements Unbinder {
  private BasicFilterEqListFragment target;

  /**
   * These hold the views that got click listeners. unbind uses them to detach the listeners, and
   * they are not exposed to the target.
   */
  private View viewFloatBtn;
  private View viewFilterRegion;
  private View viewFilterSort;
  private View viewFilterCategory;
  private View viewFilterBrand;
  private View viewFilterFilter;

  @UiThread
  public BasicFilterEqListFragment_ViewBinding(final BasicFilterEqListFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view in turn, before that view is stored in its own field.
    View view;
    target.mCarListBaseSpringview = Utils.findRequiredViewAsType(source, R.id.car_list_base_springview, "field 'mCarListBaseSpringview'", SpringView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.car_list_base_recycleview, "field 'mRecycleView'", FenrivoRecycleView.class);
    target.mTvSearchNum = Utils.findRequiredViewAsType(source, R.id.tv_search_num, "field 'mTvSearchNum'", TextView.class);
    target.mTvFilterSortName = Utils.findRequiredViewAsType(source, R.id.tv_filter_sort_name, "field 'mTvFilterSortName'", TextView.class);
    target.mTvFilterCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_filter_category_name, "field 'mTvFilterCategoryName'", TextView.class);
    target.mTvFilterBrandName = Utils.findRequiredViewAsType(source, R.id.tv_filter_brand_name, "field 'mTvFilterBrandName'", TextView.class);
    target.mTvFilterRegionName = Utils.findRequiredViewAsType(source, R.id.tv_filter_region_name, "field 'mTvFilterRegionName'", TextView.class);
    target.mTvFilterFilterName = Utils.findRequiredViewAsType(source, R.id.tv_filter_filter_name, "field 'mTvFilterFilterName'", TextView.class);
    // For views that are both a field and a click target, findRequiredView runs first and castView
    // then checks the type. The description names both the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.iv_float_btn, "field 'mIvFloatActionBtn' and method 'aciontBtn'");
    target.mIvFloatActionBtn = Utils.castView(view, R.id.iv_float_btn, "field 'mIvFloatActionBtn'", ImageView.class);
    viewFloatBtn = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aciontBtn();
      }
    });
    // The region row is the only filter row that is also stored in a target field.
    view = Utils.findRequiredView(source, R.id.ll_filter_region, "field 'mLlFilterRegion' and method 'onFilterOnclick'");
    target.mLlFilterRegion = Utils.castView(view, R.id.ll_filter_region, "field 'mLlFilterRegion'", LinearLayout.class);
    viewFilterRegion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onFilterOnclick can choose the filter by view or
        // id.
        target.onFilterOnclick(p0);
      }
    });
    // Sort, category, brand and filter rows get click handlers only and have no target field, so
    // the description names only the method.
    view = Utils.findRequiredView(source, R.id.ll_filter_sort, "method 'onFilterOnclick'");
    viewFilterSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_category, "method 'onFilterOnclick'");
    viewFilterCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_brand, "method 'onFilterOnclick'");
    viewFilterBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_filter, "method 'onFilterOnclick'");
    viewFilterFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicFilterEqListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws before it touches fields or listeners.
    this.target = null;

    target.mCarListBaseSpringview = null;
    target.mRecycleView = null;
    target.mTvSearchNum = null;
    target.mTvFilterSortName = null;
    target.mTvFilterCategoryName = null;
    target.mTvFilterBrandName = null;
    target.mTvFilterRegionName = null;
    target.mTvFilterFilterName = null;
    target.mIvFloatActionBtn = null;
    target.mLlFilterRegion = null;

    // The anonymous listeners capture target. Setting them to null stops the views from keeping
    // the fragment reachable after unbind.
    viewFloatBtn.setOnClickListener(null);
    viewFloatBtn = null;
    viewFilterRegion.setOnClickListener(null);
    viewFilterRegion = null;
    viewFilterSort.setOnClickListener(null);
    viewFilterSort = null;
    viewFilterCategory.setOnClickListener(null);
    viewFilterCategory = null;
    viewFilterBrand.setOnClickListener(null);
    viewFilterBrand = null;
    viewFilterFilter.setOnClickListener(null);
    viewFilterFilter = null;
  }
}
