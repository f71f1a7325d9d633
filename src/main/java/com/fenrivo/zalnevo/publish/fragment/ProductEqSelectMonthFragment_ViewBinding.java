/*
 * Wires ProductEqSelectMonthFragment to its layout and sends back-button clicks to
 * target.postBackBus() rather than an onBackClick method. The constructor runs on the UI thread
 * and throws IllegalStateException for any required view that is absent or of the wrong type.
 * unbind, called once, nulls the fields and removes the back listener so the view stops referring
 * to the fragment.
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

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import com.fenrivo.zalnevo.searchlist.R;

public class ProductEqSelectMonthFragment_ViewBinding implements Unbinder {
  private ProductEqSelectMonthFragment target;

  /**
   * Back view kept so unbind can detach its click listener.
   */
  private View view2131296654;

  @UiThread
  public ProductEqSelectMonthFragment_ViewBinding(final ProductEqSelectMonthFragment target,
      View source) {
    this.target = target;

    View view;
    // The recycler view is bound first and must be a FenrivoRecycleView, or the constructor throws
    // before the back button is wired.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.fenrivo_recycleview, "field 'mRecycleView'", FenrivoRecycleView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBackBtn' and method 'postBackBus'");
    target.mTvBackBtn = Utils.castView(view, R.id.tv_back, "field 'mTvBackBtn'", ImageButton.class);
    view2131296654 = view;
    // The debounced listener calls postBackBus once per burst of rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postBackBus();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvAction'", TextView.class);
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.root_view_by_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductEqSelectMonthFragment target = this.target;
    // Double unbinding is caught here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mTvBackBtn = null;
    target.mTvTitle = null;
    target.mTvAction = null;
    target.mRlToolbar = null;

    view2131296654.setOnClickListener(null);
    view2131296654 = null;
  }
}
