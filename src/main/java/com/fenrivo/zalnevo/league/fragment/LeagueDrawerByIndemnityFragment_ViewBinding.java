/*
 * Binds a LeagueDrawerByIndemnityFragment to its layout by finding each required view in source by
 * id and storing it in the fragment. The back button forwards to postBackBus and the action view
 * to postSubmit, both through debouncing listeners. unbind clears the fragment's fields, then
 * removes both listeners through the references this binding kept. A second unbind throws.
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

/**
 * Binds the back and action buttons with click handlers. Here the back field is mTvBack and the
 * list field is mFenrivoRecycleview.
 */
public class LeagueDrawerByIndemnityFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. It is non-null exactly while the binding is
   * active.
   */
  private LeagueDrawerByIndemnityFragment target;

  private View tvBackView;
  /**
   * Needed after unbind nulls target.mTvAction, so the action listener can still be removed.
   */
  private View tvActionView;

  @UiThread
  public LeagueDrawerByIndemnityFragment_ViewBinding(final LeagueDrawerByIndemnityFragment target,
      View source) {
    this.target = target;

    View view;
    // Any lookup can throw IllegalStateException. Fields set before the failing lookup stay
    // assigned on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'postBackBus'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", ImageButton.class);
    tvBackView = view;
    // The debouncing listener drops a click that comes before its re-enable runs on the main
    // thread, which prevents postBackBus firing twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postBackBus();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The same local view is reused here. tvBackView already holds the back button, so overwriting
    // view loses nothing.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'postSubmit'");
    target.mTvAction = Utils.castView(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
    tvActionView = view;
    // Debounced in the same way, so a fast double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postSubmit();
      }
    });
    // The recycler view is looked up after the buttons. If it is missing, the buttons already have
    // listeners but construction still fails.
    target.mFenrivoRecycleview = Utils.findRequiredViewAsType(source, R.id.fenrivo_recycleview, "field 'mFenrivoRecycleview'", FenrivoRecycleView.class);
    target.mRlRootViewToolbar = Utils.findRequiredViewAsType(source, R.id.root_view_by_toolbar, "field 'mRlRootViewToolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueDrawerByIndemnityFragment target = this.target;
    // Throws on a repeat call because this.target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field names here match the constructor's assignments, so a rename on the fragment must
    // change both places.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvAction = null;
    target.mFenrivoRecycleview = null;
    target.mRlRootViewToolbar = null;

    // Removing the listeners stops the views from referencing the fragment through the captured
    // target.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    // tvActionView is non-null here because the constructor always assigns it before returning.
    tvActionView.setOnClickListener(null);
    tvActionView = null;
  }
}
