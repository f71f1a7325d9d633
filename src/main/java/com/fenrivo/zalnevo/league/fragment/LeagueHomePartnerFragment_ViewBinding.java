/*
 * Binds the partner home fragment's views and click handlers from an inflated layout, and releases
 * them again. The constructor looks up each required view in source by id and stores it in a field
 * on target. For the seven clickable views it also keeps the view here and attaches a debouncing
 * listener that forwards the click to a method on target. unbind may be called once, after the
 * constructor: it nulls the target's view fields, detaches every listener it set and drops its own
 * references, so neither side keeps the old view tree reachable.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import com.fenrivo.zalnevo.searchlist.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 联盟商首页
 *
 */

public class LeagueHomePartnerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bound views; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private LeagueHomePartnerFragment target;

  /**
   * Views that received a click listener, kept only so unbind can remove that listener; views
   * bound purely as fields are reached through target instead.
   */
  private View rlInfoView;
  private View fastPublishDeviceView;
  private View myIncomeView;
  private View deviceManagementView;
  private View operationView;
  private View helpFindBuyerView;
  private View hotlineView;

  /**
   * Must run on the UI thread. Utils.findRequiredView and castView throw IllegalStateException if
   * an id is missing from source or the view is not of the expected class, so the layout must
   * contain every id below; the quoted description strings only feed those error messages.
   */
  @UiThread
  public LeagueHomePartnerFragment_ViewBinding(final LeagueHomePartnerFragment target,
      View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view: the view is found once, cast into
    // the target's field, remembered for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_info, "field 'mRlAccountInfo' and method 'toStartAccountInfoActivity'");
    target.mRlAccountInfo = Utils.castView(view, R.id.rl_info, "field 'mRlAccountInfo'", RelativeLayout.class);
    rlInfoView = view;
    // DebouncingOnClickListener ignores a second click that arrives before its re-enable post on
    // the main thread runs, so a quick double tap calls the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toStartAccountInfoActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_league_fast_publish_devices, "field 'mTvFastPublishDevice' and method 'toStartPublishActivity'");
    target.mTvFastPublishDevice = Utils.castView(view, R.id.tv_league_fast_publish_devices, "field 'mTvFastPublishDevice'", TextView.class);
    fastPublishDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toStartPublishActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_league_my_income, "field 'mTvMyIncome' and method 'toStartIncomeActivity'");
    target.mTvMyIncome = Utils.castView(view, R.id.tv_league_my_income, "field 'mTvMyIncome'", TextView.class);
    myIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toStartIncomeActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_league_device_management, "field 'mTvDeviceManagement' and method 'toStartDeviceManagementActivity'");
    target.mTvDeviceManagement = Utils.castView(view, R.id.tv_league_device_management, "field 'mTvDeviceManagement'", TextView.class);
    deviceManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toStartDeviceManagementActivity(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener, so unbind only has to
    // null them.
    target.mRlDisplayAccumulated = Utils.findRequiredViewAsType(source, R.id.rl_display_accumulated, "field 'mRlDisplayAccumulated'", RelativeLayout.class);
    target.mTvPartnerName = Utils.findRequiredViewAsType(source, R.id.tv_partner_name, "field 'mTvPartnerName'", TextView.class);
    target.mTvContratStatu = Utils.findRequiredViewAsType(source, R.id.tv_contrat_statu, "field 'mTvContratStatu'", TextView.class);
    target.mTvRoleType = Utils.findRequiredViewAsType(source, R.id.tv_role_type, "field 'mTvRoleType'", TextView.class);
    target.mTvOnlineDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_online_device_num, "field 'mTvOnlineDeviceNum'", TextView.class);
    target.mTvOnSellDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_onsell_device_num, "field 'mTvOnSellDeviceNum'", TextView.class);
    target.mTvOffShelfNum = Utils.findRequiredViewAsType(source, R.id.tv_off_shelves_num, "field 'mTvOffShelfNum'", TextView.class);
    target.mTvAccumulatedIncome = Utils.findRequiredViewAsType(source, R.id.tv_accumulated_income, "field 'mTvAccumulatedIncome'", TextView.class);
    target.mIvPartnerIcon = Utils.findRequiredViewAsType(source, R.id.iv_partner_icon, "field 'mIvPartnerIcon'", SimpleDraweeView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'mSpringView'", SpringView.class);
    view = Utils.findRequiredView(source, R.id.tv_operation, "field 'mTvOperation' and method 'toStartOperationBrowerActivity'");
    target.mTvOperation = Utils.castView(view, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
    operationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toStartOperationBrowerActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_league_help_find_buyer, "field 'mTvLeagueHelpFindBuyer' and method 'toStartHelpFindBuyerActivity'");
    target.mTvLeagueHelpFindBuyer = Utils.castView(view, R.id.tv_league_help_find_buyer, "field 'mTvLeagueHelpFindBuyer'", TextView.class);
    helpFindBuyerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toStartHelpFindBuyerActivity(p0);
      }
    });
    target.mLlNewActivity = Utils.findRequiredViewAsType(source, R.id.ll_new_activity, "field 'mLlNewActivity'", LinearLayout.class);
    target.mRcNewActivity = Utils.findRequiredViewAsType(source, R.id.rc_new_activity, "field 'mRcNewActivity'", FenrivoRecycleView.class);
    // Unlike the other handlers, the hotline click calls a no-argument onClick, so the clicked
    // view is not passed on.
    view = Utils.findRequiredView(source, R.id.btn_hotline, "field 'mBtnHotline' and method 'onClick'");
    target.mBtnHotline = Utils.castView(view, R.id.btn_hotline, "field 'mBtnHotline'", LinearLayout.class);
    hotlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * The target reference is cleared first, so a repeat call hits the IllegalStateException instead
   * of failing on the nulled view fields below.
   */
  @Override
  @CallSuper
  public void unbind() {
    LeagueHomePartnerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view hierarchy without holding on to the
    // old views.
    target.mRlAccountInfo = null;
    target.mTvFastPublishDevice = null;
    target.mTvMyIncome = null;
    target.mTvDeviceManagement = null;
    target.mRlDisplayAccumulated = null;
    target.mTvPartnerName = null;
    target.mTvContratStatu = null;
    target.mTvRoleType = null;
    target.mTvOnlineDeviceNum = null;
    target.mTvOnSellDeviceNum = null;
    target.mTvOffShelfNum = null;
    target.mTvAccumulatedIncome = null;
    target.mIvPartnerIcon = null;
    target.mSpringView = null;
    target.mTvOperation = null;
    target.mTvLeagueHelpFindBuyer = null;
    target.mLlNewActivity = null;
    target.mRcNewActivity = null;
    target.mBtnHotline = null;

    // Listeners are removed before the references are dropped, so these views can no longer call
    // back into the fragment after unbind.
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
    fastPublishDeviceView.setOnClickListener(null);
    fastPublishDeviceView = null;
    myIncomeView.setOnClickListener(null);
    myIncomeView = null;
    deviceManagementView.setOnClickListener(null);
    deviceManagementView = null;
    operationView.setOnClickListener(null);
    operationView = null;
    helpFindBuyerView.setOnClickListener(null);
    helpFindBuyerView = null;
    hotlineView.setOnClickListener(null);
    hotlineView = null;
  }
}
