/*
 * Binds a HelpFindBuyerDrawerByTonnageFragment's list and toolbar views to its fields and routes
 * back-button clicks to postBackBus. Only the back view gets a listener, so it alone is stored in
 * a field for later cleanup. unbind clears the five view fields, removes that listener, and throws
 * if called a second time.
 */
package com.fenrivo.zalnevo.league.fragment;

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

public class HelpFindBuyerDrawerByTonnageFragment_ViewBinding implements Unbinder {
  private HelpFindBuyerDrawerByTonnageFragment target;

  /**
   * Stored so unbind can remove the click listener. It is the only listener this binding attaches.
   */
  private View tvBackView;

  @UiThread
  public HelpFindBuyerDrawerByTonnageFragment_ViewBinding(
    final HelpFindBuyerDrawerByTonnageFragment target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.fenrivo_recycleview, "field 'mRecycleView'", FenrivoRecycleView.class);
    // The back view is fetched untyped, then cast into mTvBackBtn, so the same instance can also
    // take the debounced click listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBackBtn' and method 'postBackBus'");
    target.mTvBackBtn = Utils.castView(view, R.id.tv_back, "field 'mTvBackBtn'", ImageButton.class);
    tvBackView = view;
    // Debounced so a burst of taps triggers postBackBus once. The listener holds the final target
    // captured from the constructor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postBackBus();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // mTvAction is bound without a click listener here, so taps on it reach no handler through
    // this binding.
    target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvAction'", TextView.class);
    target.mRlRootViewToolbar = Utils.findRequiredViewAsType(source, R.id.root_view_by_toolbar, "field 'mRlRootViewToolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFindBuyerDrawerByTonnageFragment target = this.target;
    // A repeated unbind throws here, before tvBackView, which is already null by then, would be
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mTvBackBtn = null;
    target.mTvTitle = null;
    target.mTvAction = null;
    target.mRlRootViewToolbar = null;

    // Detaching the listener drops the view's reference to the fragment captured in the click
    // callback.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
