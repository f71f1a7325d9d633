/*
 * Binds the settled item fragment's recycler view, SpringView and empty-state group, plus a total
 * amount text, then clears all four on unbind. It reuses the same list ids as the pending and
 * detail bindings and adds only league_total_amount.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import com.fenrivo.zalnevo.searchlist.R;

public class LeagueSettledItemFragment_ViewBinding implements Unbinder {
  private LeagueSettledItemFragment target;

  /**
   * Each of the four views is required; construction throws on a missing id or a wrong view class.
   */
  @UiThread
  public LeagueSettledItemFragment_ViewBinding(LeagueSettledItemFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fenrivo_recycleview, "field 'mRecyclerView'", FenrivoRecycleView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.fenrivo_springview, "field 'mSpringView'", SpringView.class);
    target.llEmptyViewGroup = Utils.findRequiredViewAsType(source, R.id.ll_empty_view_group, "field 'llEmptyViewGroup'", LinearLayout.class);
    // The only view specific to this fragment; the other three follow the shared list ids.
    target.leagueTotalAmount = Utils.findRequiredViewAsType(source, R.id.league_total_amount, "field 'leagueTotalAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes any repeat call throw instead of running again.
    LeagueSettledItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSpringView = null;
    target.llEmptyViewGroup = null;
    target.leagueTotalAmount = null;
  }
}
