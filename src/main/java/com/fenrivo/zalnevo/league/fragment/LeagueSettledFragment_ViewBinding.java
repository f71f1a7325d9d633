/*
 * Binds the settled fragment's TabLayout and ViewPager and clears them on unbind. This class only
 * finds the two views and does not link the pager to the tabs.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrivo.zalnevo.searchlist.R;

public class LeagueSettledFragment_ViewBinding implements Unbinder {
  private LeagueSettledFragment target;

  /**
   * Both ids must exist in source with the expected view types, or construction throws.
   */
  @UiThread
  public LeagueSettledFragment_ViewBinding(LeagueSettledFragment target, View source) {
    this.target = target;

    target.mTlViewpagerIndicator = Utils.findRequiredViewAsType(source, R.id.tl_viewpager_indicator, "field 'mTlViewpagerIndicator'", TabLayout.class);
    target.leagueSettledViewPager = Utils.findRequiredViewAsType(source, R.id.league_settled_viewPager, "field 'leagueSettledViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws because target is null after the first.
    LeagueSettledFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlViewpagerIndicator = null;
    target.leagueSettledViewPager = null;
  }
}
