/*
 * Binds a LeagueDrawerByCategoryFragment to its recycler view, back button, title, action view and
 * toolbar root. Each view is looked up by id in source and must exist with the expected type. Only
 * the back button is wired; it calls postBackBus. unbind clears the fragment's fields and the back
 * listener, and throws if the binding was already cleared.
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

public class LeagueDrawerByCategoryFragment_ViewBinding implements Unbinder {
  private LeagueDrawerByCategoryFragment target;

  /**
   * Kept so unbind can still reach the back button after target.mTvBackBtn has been nulled.
   */
  private View tvBackView;

  @UiThread
  public LeagueDrawerByCategoryFragment_ViewBinding(final LeagueDrawerByCategoryFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if fenrivo_recycleview is absent or not a FenrivoRecycleView.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.fenrivo_recycleview, "field 'mRecycleView'", FenrivoRecycleView.class);
    // The view is fetched untyped first, so the same reference can be both cast into the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBackBtn' and method 'postBackBus'");
    target.mTvBackBtn = Utils.castView(view, R.id.tv_back, "field 'mTvBackBtn'", ImageButton.class);
    tvBackView = view;
    // Taps within the debounce window after a previous click are ignored, so postBackBus runs once
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postBackBus();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The action view has no handler in this drawer.
    target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvAction'", TextView.class);
    target.mRlRootViewToolbar = Utils.findRequiredViewAsType(source, R.id.root_view_by_toolbar, "field 'mRlRootViewToolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueDrawerByCategoryFragment target = this.target;
    // unbind is allowed once; the null check turns a repeat call into IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the fragment with no references to the released layout.
    target.mRecycleView = null;
    target.mTvBackBtn = null;
    target.mTvTitle = null;
    target.mTvAction = null;
    target.mRlRootViewToolbar = null;

    // Removing the listener releases the captured fragment from the back view.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
