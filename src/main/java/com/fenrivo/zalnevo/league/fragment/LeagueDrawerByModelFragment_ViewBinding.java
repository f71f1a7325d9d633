/*
 * Binds a LeagueDrawerByModelFragment to its layout: back, title and action views, a sticky-header
 * list, an index scroller and the toolbar root. Each view is required, so a missing id or a wrong
 * type makes the constructor throw IllegalStateException. Only the back button gets a listener,
 * which calls postBackBus. unbind nulls all six fields and detaches that listener, and it must not
 * be called twice.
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

public class LeagueDrawerByModelFragment_ViewBinding implements Unbinder {
  private LeagueDrawerByModelFragment target;

  /**
   * The only listener-bearing view, kept so unbind can detach it after the field is cleared.
   */
  private View tvBackView;

  @UiThread
  public LeagueDrawerByModelFragment_ViewBinding(final LeagueDrawerByModelFragment target,
      View source) {
    this.target = target;

    View view;
    // If tv_back is missing, the exception names both the field and postBackBus.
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
    // The action view is bound without a handler, so taps on it reach no fragment method through
    // this binding.
    target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvAction'", TextView.class);
    // The cast to StickyHeaderListView fails with IllegalStateException if the layout uses another
    // view type for this id.
    target.mStickyHeaderListView = Utils.findRequiredViewAsType(source, R.id.sticky_header_listview, "field 'mStickyHeaderListView'", StickyHeaderListView.class);
    // The index scroller is required, so a missing index_scroller makes the constructor throw.
    target.mIndexScroller = Utils.findRequiredViewAsType(source, R.id.index_scroller, "field 'mIndexScroller'", IndexScroller.class);
    target.mRlRootViewToolbar = Utils.findRequiredViewAsType(source, R.id.root_view_by_toolbar, "field 'mRlRootViewToolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueDrawerByModelFragment target = this.target;
    // The first call clears target; any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the fragment without references to the released layout.
    target.mTvBackBtn = null;
    target.mTvTitle = null;
    target.mTvAction = null;
    target.mStickyHeaderListView = null;
    target.mIndexScroller = null;
    target.mRlRootViewToolbar = null;

    // Detaching the listener frees the fragment captured by the anonymous class.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
