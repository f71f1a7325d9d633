/*
 * Links a LeagueDrawerByStuctureFragment to its recycler view, back button, title, action view and
 * toolbar root. The constructor looks up each view by id and assigns it to the fragment. It wires
 * back clicks to postBackBus and action clicks to postSubmit through debouncing listeners. unbind
 * clears the fragment's fields, then detaches both listeners using the views saved here, and
 * throws on a repeat call.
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

public class LeagueDrawerByStuctureFragment_ViewBinding implements Unbinder {
  private LeagueDrawerByStuctureFragment target;

  /**
   * Needed because target.mTvBackBtn is already null by the time unbind removes this listener.
   */
  private View tvBackView;
  /**
   * Kept for the same reason for the action view.
   */
  private View tvActionView;

  @UiThread
  public LeagueDrawerByStuctureFragment_ViewBinding(final LeagueDrawerByStuctureFragment target,
      View source) {
    this.target = target;

    View view;
    // Lookups run in order. A failure at any step leaves the fields already set in place and
    // returns no binding.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.fenrivo_recycleview, "field 'mRecycleView'", FenrivoRecycleView.class);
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
    // view is reassigned here after its earlier value was saved in tvBackView.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'postSubmit'");
    target.mTvAction = Utils.castView(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
    tvActionView = view;
    // A burst of taps produces one postSubmit, because the listener ignores clicks until its
    // re-enable runs on the main thread.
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
    LeagueDrawerByStuctureFragment target = this.target;
    // Rejects a second unbind, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment holds none of the bound views.
    target.mRecycleView = null;
    target.mTvBackBtn = null;
    target.mTvTitle = null;
    target.mTvAction = null;
    target.mRlRootViewToolbar = null;

    // Both listeners capture the fragment, and removing them ends that reference from the views.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
  }
}
