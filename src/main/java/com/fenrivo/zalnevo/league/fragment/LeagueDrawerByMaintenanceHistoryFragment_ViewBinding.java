/*
 * Connects a LeagueDrawerByMaintenanceHistoryFragment to its recycler view, back button, title,
 * action view and toolbar root, and later releases them. The constructor resolves each view by id
 * in source. It sends back clicks to postBackBus and action clicks to postSubmit. unbind nulls the
 * fragment's view fields and detaches both listeners, and it can be called once.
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

public class LeagueDrawerByMaintenanceHistoryFragment_ViewBinding implements Unbinder {
  private LeagueDrawerByMaintenanceHistoryFragment target;

  /**
   * Retained because unbind nulls the fragment's button field before it removes this view's
   * listener.
   */
  private View tvBackView;
  /**
   * Set in the constructor, used once by unbind, then nulled.
   */
  private View tvActionView;

  @UiThread
  public LeagueDrawerByMaintenanceHistoryFragment_ViewBinding(
      final LeagueDrawerByMaintenanceHistoryFragment target, View source) {
    this.target = target;

    View view;
    // This lookup throws IllegalStateException if fenrivo_recycleview is missing or is not a
    // FenrivoRecycleView. Nothing later in the constructor runs in that case.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.fenrivo_recycleview, "field 'mRecycleView'", FenrivoRecycleView.class);
    // The message names the field and postBackBus so a missing tv_back is easy to trace.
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
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'postSubmit'");
    target.mTvAction = Utils.castView(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
    tvActionView = view;
    // A debounced click calls postSubmit. A second tap before the re-enable is posted is ignored.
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
    LeagueDrawerByMaintenanceHistoryFragment target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of proceeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment must not use these fields after unbind, since they are null from here on.
    target.mRecycleView = null;
    target.mTvBackBtn = null;
    target.mTvTitle = null;
    target.mTvAction = null;
    target.mRlRootViewToolbar = null;

    // The captured fragment is released from both button views.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
  }
}
