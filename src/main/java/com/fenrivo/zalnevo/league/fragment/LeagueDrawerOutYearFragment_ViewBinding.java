/*
 * Binds a LeagueDrawerOutYearFragment to its recycler view, back button, title, action view and
 * toolbar root. Every view is required by id and type. Only the back button is wired; it calls
 * postBackBus through a debouncing listener. unbind clears the fragment's fields and that
 * listener, and a second call throws IllegalStateException.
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

public class LeagueDrawerOutYearFragment_ViewBinding implements Unbinder {
  private LeagueDrawerOutYearFragment target;

  /**
   * Holds the back button so unbind can remove its listener after the fragment's field is nulled.
   */
  private View tvBackView;

  @UiThread
  public LeagueDrawerOutYearFragment_ViewBinding(final LeagueDrawerOutYearFragment target,
      View source) {
    this.target = target;

    View view;
    // This lookup throws IllegalStateException if fenrivo_recycleview is absent or is not a
    // FenrivoRecycleView.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.fenrivo_recycleview, "field 'mRecycleView'", FenrivoRecycleView.class);
    // The view is kept untyped for the listener and cast separately into the ImageButton field.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBackBtn' and method 'postBackBus'");
    target.mTvBackBtn = Utils.castView(view, R.id.tv_back, "field 'mTvBackBtn'", ImageButton.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postBackBus();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // No click handler is attached to the action view in this drawer.
    target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvAction'", TextView.class);
    target.mRlRootViewToolbar = Utils.findRequiredViewAsType(source, R.id.root_view_by_toolbar, "field 'mRlRootViewToolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueDrawerOutYearFragment target = this.target;
    // One unbind per binding. The cleared target makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mTvBackBtn = null;
    target.mTvTitle = null;
    target.mTvAction = null;
    target.mRlRootViewToolbar = null;

    // Only one listener exists, and removing it frees the fragment that it captured.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
