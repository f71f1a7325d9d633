/*
 * Binds the settled detail fragment's recycler view, SpringView and empty-state group from the
 * shared list ids, and clears them on unbind. There are no click handlers, so the class holds
 * nothing but the target reference.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import com.fenrivo.zalnevo.searchlist.R;

public class LeagueSettledDetailFragment_ViewBinding implements Unbinder {
  private LeagueSettledDetailFragment target;

  /**
   * All three views are required; a layout lacking one, or holding a view of another class under
   * the id, makes construction throw.
   */
  @UiThread
  public LeagueSettledDetailFragment_ViewBinding(LeagueSettledDetailFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fenrivo_recycleview, "field 'mRecyclerView'", FenrivoRecycleView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.fenrivo_springview, "field 'mSpringView'", SpringView.class);
    target.llEmptyViewGroup = Utils.findRequiredViewAsType(source, R.id.ll_empty_view_group, "field 'llEmptyViewGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only the first call succeeds; once target is nulled, a repeat call throws
    // IllegalStateException.
    LeagueSettledDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared, since no listeners were attached.
    target.mRecyclerView = null;
    target.mSpringView = null;
    target.llEmptyViewGroup = null;
  }
}
