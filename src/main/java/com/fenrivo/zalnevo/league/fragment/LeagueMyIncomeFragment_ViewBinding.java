/*
 * Binds the income fragment's two settlement value texts, their two clickable parent layouts and a
 * SpringView. A click on the settled or pending parent calls toSettled or toPendingSettlement on
 * the fragment with the clicked view, through a debouncing listener. unbind may run once; it nulls
 * all five fields and removes both listeners.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.springview.widget.SpringView;
import com.fenrivo.zalnevo.searchlist.R;

public class LeagueMyIncomeFragment_ViewBinding implements Unbinder {
  private LeagueMyIncomeFragment target;

  /**
   * Parent layouts holding click listeners, kept here so unbind can detach them.
   */
  private View alreadySettlementParentView;
  private View pendingSettlementParentView;

  @UiThread
  public LeagueMyIncomeFragment_ViewBinding(final LeagueMyIncomeFragment target, View source) {
    this.target = target;

    // The value text views are bound without listeners; only their parent layouts respond to
    // clicks.
    View view;
    target.leagueAlreadySettlementValueTxt = Utils.findRequiredViewAsType(source, R.id.league_already_settlement_value_txt, "field 'leagueAlreadySettlementValueTxt'", TextView.class);
    target.leaguePendingSettlementValueTxt = Utils.findRequiredViewAsType(source, R.id.league_pending_settlement_value_txt, "field 'leaguePendingSettlementValueTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.league_already_settlement_parent, "field 'leagueAlreadySettlementParent' and method 'toSettled'");
    target.leagueAlreadySettlementParent = Utils.castView(view, R.id.league_already_settlement_parent, "field 'leagueAlreadySettlementParent'", LinearLayout.class);
    alreadySettlementParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSettled(p0);
      }
    });
    // The field is named leaguePendingSettlementValueParent while the id is
    // league_pending_settlement_parent; the description string quotes the field name.
    view = Utils.findRequiredView(source, R.id.league_pending_settlement_parent, "field 'leaguePendingSettlementValueParent' and method 'toPendingSettlement'");
    target.leaguePendingSettlementValueParent = Utils.castView(view, R.id.league_pending_settlement_parent, "field 'leaguePendingSettlementValueParent'", LinearLayout.class);
    pendingSettlementParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPendingSettlement(p0);
      }
    });
    // The SpringView here is found by fenrivo_springview, not by the springview id the home page
    // uses.
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.fenrivo_springview, "field 'mSpringView'", SpringView.class);
  }

  /**
   * A second call throws because target is already null after the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    LeagueMyIncomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leagueAlreadySettlementValueTxt = null;
    target.leaguePendingSettlementValueTxt = null;
    target.leagueAlreadySettlementParent = null;
    target.leaguePendingSettlementValueParent = null;
    target.mSpringView = null;

    // Listeners are detached before the references are dropped, so the layouts no longer call back
    // into the released fragment.
    alreadySettlementParentView.setOnClickListener(null);
    alreadySettlementParentView = null;
    pendingSettlementParentView.setOnClickListener(null);
    pendingSettlementParentView = null;
  }
}
