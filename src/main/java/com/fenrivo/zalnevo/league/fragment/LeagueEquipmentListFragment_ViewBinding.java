/*
 * Binds LeagueEquipmentListFragment's recycler view, spring view and empty-state layout from the
 * given root view, and clears them again in unbind. Nothing here gets a click listener, so unbind
 * only has to null the three fragment fields. Calling unbind a second time throws
 * IllegalStateException.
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

public class LeagueEquipmentListFragment_ViewBinding implements Unbinder {
  private LeagueEquipmentListFragment target;

  /**
   * Must run on the UI thread. Each lookup throws if its id is missing or the view has another
   * type.
   */
  @UiThread
  public LeagueEquipmentListFragment_ViewBinding(LeagueEquipmentListFragment target, View source) {
    this.target = target;

    target.mFenrivoRecycleview = Utils.findRequiredViewAsType(source, R.id.fenrivo_recycleview, "field 'mFenrivoRecycleview'", FenrivoRecycleView.class);
    target.mFenrivoSpringview = Utils.findRequiredViewAsType(source, R.id.fenrivo_springview, "field 'mFenrivoSpringview'", SpringView.class);
    target.mLlEmptyViewGroup = Utils.findRequiredViewAsType(source, R.id.ll_empty_view_group, "field 'mLlEmptyViewGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled before the fields are cleared, so a repeat call is refused.
    LeagueEquipmentListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFenrivoRecycleview = null;
    target.mFenrivoSpringview = null;
    target.mLlEmptyViewGroup = null;
  }
}
