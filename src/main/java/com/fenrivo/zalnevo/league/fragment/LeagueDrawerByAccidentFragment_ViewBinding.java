/*
 * Connects a LeagueDrawerByAccidentFragment to the views of its inflated layout, and later
 * disconnects it. The constructor finds each required view in source by id and stores it in the
 * fragment's fields. It also wires the back and action buttons to the fragment's postBackBus and
 * postSubmit. unbind reverses this by clearing the fragment's view fields and both click
 * listeners, and it may run only once per binding.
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

public class LeagueDrawerByAccidentFragment_ViewBinding implements Unbinder {
  private LeagueDrawerByAccidentFragment target;

  /**
   * The fragment's button fields are nulled before the listeners are removed, so these separate
   * references are what unbind uses to reach the buttons.
   */
  private View tvBackView;
  private View tvActionView;

  @UiThread
  public LeagueDrawerByAccidentFragment_ViewBinding(final LeagueDrawerByAccidentFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookups run in this order, and any one of them can throw IllegalStateException. If one
    // throws, fields assigned earlier stay set and no binding is returned to unbind.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.fenrivo_recycleview, "field 'mRecycleView'", FenrivoRecycleView.class);
    // The description string goes into the exception if tv_back is missing. castView then also
    // requires the view to be an ImageButton.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBackBtn' and method 'postBackBus'");
    target.mTvBackBtn = Utils.castView(view, R.id.tv_back, "field 'mTvBackBtn'", ImageButton.class);
    tvBackView = view;
    // The debouncing listener ignores a click that arrives before its re-enable has been posted
    // back on the main thread, so a quick double tap calls postBackBus once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postBackBus();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'postSubmit'");
    target.mTvAction = Utils.castView(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
    tvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postSubmit();
      }
    });
    target.mRlRootViewToolbar = Utils.findRequiredViewAsType(source, R.id.root_view_by_toolbar, "field 'mRlRootViewToolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueDrawerByAccidentFragment target = this.target;
    // Clearing this.target makes a second unbind throw here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mTvBackBtn = null;
    target.mTvTitle = null;
    target.mTvAction = null;
    target.mRlRootViewToolbar = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
  }
}
