/*
 * Binds a HelpFindBuyerDrawerByBrandFragment's toolbar, sticky header list and index scroller to
 * its fields. It also wires the back and action views to postBackBus and postSubmit on the
 * fragment. The clicked views are kept in their own fields so unbind can remove the listeners
 * after clearing the fragment's fields. unbind may run only once per binding.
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

import fenrivo.sdk.uiview.indexscroller.IndexScroller;
import fenrivo.sdk.uiview.stickyheader.StickyHeaderListView;
import com.fenrivo.zalnevo.searchlist.R;

public class HelpFindBuyerDrawerByBrandFragment_ViewBinding implements Unbinder {
  private HelpFindBuyerDrawerByBrandFragment target;

  /**
   * These are kept only so unbind can detach the listeners. They stay set until unbind runs.
   */
  private View tvBackView;
  private View tvActionView;

  @UiThread
  public HelpFindBuyerDrawerByBrandFragment_ViewBinding(
    final HelpFindBuyerDrawerByBrandFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fetches the untyped view first so the same instance can be cast into the
    // field and also receive the click listener. The description names both uses for error
    // reporting.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBackBtn' and method 'postBackBus'");
    target.mTvBackBtn = Utils.castView(view, R.id.tv_back, "field 'mTvBackBtn'", ImageButton.class);
    tvBackView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick, so postBackBus is
    // not fired several times by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postBackBus();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The action view gets the same find, cast and debounced listener steps as the back button,
    // calling postSubmit instead.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'postSubmit'");
    target.mTvAction = Utils.castView(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
    tvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postSubmit();
      }
    });
    target.mStickyHeaderListView = Utils.findRequiredViewAsType(source, R.id.sticky_header_listview, "field 'mStickyHeaderListView'", StickyHeaderListView.class);
    target.mIndexScroller = Utils.findRequiredViewAsType(source, R.id.index_scroller, "field 'mIndexScroller'", IndexScroller.class);
    target.mRlRootViewToolbar = Utils.findRequiredViewAsType(source, R.id.root_view_by_toolbar, "field 'mRlRootViewToolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFindBuyerDrawerByBrandFragment target = this.target;
    // Throws on a repeated unbind. The listener cleanup below would otherwise fail too, because
    // both stored views are nulled after the first run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBackBtn = null;
    target.mTvTitle = null;
    target.mTvAction = null;
    target.mStickyHeaderListView = null;
    target.mIndexScroller = null;
    target.mRlRootViewToolbar = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // fragment reachable after unbinding.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
  }
}
