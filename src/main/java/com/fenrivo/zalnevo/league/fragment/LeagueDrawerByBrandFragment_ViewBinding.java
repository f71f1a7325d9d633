/*
 * Binds a LeagueDrawerByBrandFragment to its layout: back, title and action views, a sticky-header
 * list, an index scroller and the toolbar root. The constructor runs the lookups in order. Only
 * the back button gets a click handler, which forwards to postBackBus. unbind nulls every bound
 * field, then detaches that one listener, and it throws if called a second time.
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

public class LeagueDrawerByBrandFragment_ViewBinding implements Unbinder {
  private LeagueDrawerByBrandFragment target;

  /**
   * Holds the back button only, because it is the single view this binding attaches a listener to.
   */
  private View tvBackView;

  @UiThread
  public LeagueDrawerByBrandFragment_ViewBinding(final LeagueDrawerByBrandFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming both the field and postBackBus if tv_back is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBackBtn' and method 'postBackBus'");
    target.mTvBackBtn = Utils.castView(view, R.id.tv_back, "field 'mTvBackBtn'", ImageButton.class);
    tvBackView = view;
    // Clicks that follow too quickly after an earlier one are dropped until the main thread
    // re-enables the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postBackBus();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_action is looked up only as a TextView, with no click handler, unlike the drawers that
    // forward it to postSubmit.
    target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvAction'", TextView.class);
    // Both list widgets are required, so a layout without sticky_header_listview or index_scroller
    // makes construction throw.
    target.mStickyHeaderListView = Utils.findRequiredViewAsType(source, R.id.sticky_header_listview, "field 'mStickyHeaderListView'", StickyHeaderListView.class);
    target.mIndexScroller = Utils.findRequiredViewAsType(source, R.id.index_scroller, "field 'mIndexScroller'", IndexScroller.class);
    target.mRlRootViewToolbar = Utils.findRequiredViewAsType(source, R.id.root_view_by_toolbar, "field 'mRlRootViewToolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueDrawerByBrandFragment target = this.target;
    // target is cleared before any field is touched, which guarantees the once-only rule even if a
    // caller repeats unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBackBtn = null;
    target.mTvTitle = null;
    target.mTvAction = null;
    target.mStickyHeaderListView = null;
    target.mIndexScroller = null;
    target.mRlRootViewToolbar = null;

    // Only one listener needs detaching here. It holds the fragment through its captured target.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
