/*
 * Binds the pending-settlement list fragment's recycler view, SpringView and empty-state group,
 * with no click handlers, and clears them on unbind. The ids fenrivo_recycleview,
 * fenrivo_springview and ll_empty_view_group are the same three the settled detail and settled
 * item bindings use, so each of those layouts must define them.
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

public class LeaguePendingSettlementFragment_ViewBinding implements Unbinder {
  private LeaguePendingSettlementFragment target;

  /**
   * Construction throws if any of the three ids is missing from source or holds a view of another
   * class.
   */
  @UiThread
  public LeaguePendingSettlementFragment_ViewBinding(LeaguePendingSettlementFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fenrivo_recycleview, "field 'mRecyclerView'", FenrivoRecycleView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.fenrivo_springview, "field 'mSpringView'", SpringView.class);
    target.llEmptyViewGroup = Utils.findRequiredViewAsType(source, R.id.ll_empty_view_group, "field 'llEmptyViewGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second call throw rather than run the nulling again.
    LeaguePendingSettlementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSpringView = null;
    target.llEmptyViewGroup = null;
  }
}
