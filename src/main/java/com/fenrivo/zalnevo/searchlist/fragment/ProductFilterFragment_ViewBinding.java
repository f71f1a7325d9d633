/*
 * Binds a ProductFilterFragment's list, toolbar and bottom-button views from the given source view
 * and forwards taps on three of them. The action view goes to clickClear and the OK view to
 * clickOk, both receiving the tapped view, while the back view goes to the argument-less onClick.
 * Each clicked view is held in its own field, so unbind can detach exactly those three listeners
 * after nulling the seven fragment fields.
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

public class ProductFilterFragment_ViewBinding implements Unbinder {
  private ProductFilterFragment target;

  private View view7f0c0533;

  private View view7f0c0621;

  private View view7f0c053c;

  @UiThread
  public ProductFilterFragment_ViewBinding(final ProductFilterFragment target, View source) {
    this.target = target;

    View view;
    target.mFenrivoRecycleview = Utils.findRequiredViewAsType(source, R.id.fenrivo_recycleview, "field 'mFenrivoRecycleview'", FenrivoRecycleView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // findRequiredView throws if tv_action is absent from the layout, so every id bound here must
    // exist in the inflated view.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'clickClear'");
    target.mTvAction = Utils.castView(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
    view7f0c0533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was tapped, the same instance stored in view7f0c0533.
        target.clickClear(p0);
      }
    });
    target.mRootViewByToolbar = Utils.findRequiredViewAsType(source, R.id.root_view_by_toolbar, "field 'mRootViewByToolbar'", RelativeLayout.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_clear_btn, "field 'mTvResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok_btn, "field 'mTvOkBtn' and method 'clickOk'");
    target.mTvOkBtn = Utils.castView(view, R.id.tv_ok_btn, "field 'mTvOkBtn'", TextView.class);
    view7f0c0621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", ImageButton.class);
    view7f0c053c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFilterFragment target = this.target;
    // The fragment is read into a local and the field is cleared before the views are released, so
    // a repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFenrivoRecycleview = null;
    target.mTvTitle = null;
    target.mTvAction = null;
    target.mRootViewByToolbar = null;
    target.mTvResult = null;
    target.mTvOkBtn = null;
    target.mTvBack = null;

    // Listeners are detached after the fragment fields are nulled. Both steps are needed, because
    // each listener still holds the fragment captured in the constructor.
    view7f0c0533.setOnClickListener(null);
    view7f0c0533 = null;
    view7f0c0621.setOnClickListener(null);
    view7f0c0621 = null;
    view7f0c053c.setOnClickListener(null);
    view7f0c053c = null;
  }
}
