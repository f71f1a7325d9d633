/*
 * Binds three views from a ProductsRegonChoiceFragment layout to the fragment's fields, and clears
 * them again in unbind. The constructor finds each id under source and casts it to the field's
 * type, failing at once if a view is missing or has another type. unbind nulls the same three
 * fields and works only once per binding.
 */
package com.fenrivo.products.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.indexscroller.IndexScroller;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.products.R;

public class ProductsRegonChoiceFragment_ViewBinding implements Unbinder {
  private ProductsRegonChoiceFragment target;

  @UiThread
  public ProductsRegonChoiceFragment_ViewBinding(ProductsRegonChoiceFragment target,
      View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.bbs_recycle_view, "field 'mRecycleView'", FenrivoRecycleView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.bbs_spring_view, "field 'mSpringView'", SpringView.class);
    target.mIndexScroller = Utils.findRequiredViewAsType(source, R.id.index_scroller, "field 'mIndexScroller'", IndexScroller.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsRegonChoiceFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws here instead of silently
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mSpringView = null;
    target.mIndexScroller = null;
  }
}
