/*
 * Binds the revenue-recording fragment's widgets to its fields from an inflated layout, and sends
 * clicks on five of those views to the fragment's single onViewClicked(View) method. The
 * constructor finds each view under source by resource id and casts it to the field's type. It
 * also keeps its own reference to every view that got a click listener. unbind() reverses this: it
 * nulls every fragment field, then detaches those listeners. It runs once, after the constructor,
 * and a second call throws.
 */
package com.fenrivo.ownerservice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrivo.ownerservice.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the fragment only between construction and unbind(); a null target marks the bindings as
 * already cleared.
 */
public class OwnerRecordRevenueFragment_ViewBinding implements Unbinder {
  private OwnerRecordRevenueFragment target;

  /**
   * Views that received a click listener are stored here, apart from the fragment's fields, so
   * unbind() can still reach them to detach listeners after it has nulled those fields.
   */
  private View ivRemoveTicketImageView;

  private View tvOwnerSupplyCommonView;

  private View tvOwnerIncomeCommonView;

  private View tvOwnerIncomeMoreView;

  private View llWorkTimeView;

  @UiThread
  public OwnerRecordRevenueFragment_ViewBinding(final OwnerRecordRevenueFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent from source or
    // the view there has another type, so a layout missing any of these ids makes construction
    // fail rather than leave a field null.
    target.llEquipment = Utils.findRequiredViewAsType(source, R.id.ll_equipment, "field 'llEquipment'", TagFlowLayout.class);
    target.etRevenue = Utils.findRequiredViewAsType(source, R.id.et_revenue, "field 'etRevenue'", EditText.class);
    target.etHours = Utils.findRequiredViewAsType(source, R.id.et_hours, "field 'etHours'", EditText.class);
    target.ivHoursSelect = Utils.findRequiredViewAsType(source, R.id.iv_hours_select, "field 'ivHoursSelect'", ImageView.class);
    target.etWorkContent = Utils.findRequiredViewAsType(source, R.id.et_work_content, "field 'etWorkContent'", EditText.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.etGongShiJia = Utils.findRequiredViewAsType(source, R.id.et_gong_shi_jia, "field 'etGongShiJia'", EditText.class);
    target.etNameJia = Utils.findRequiredViewAsType(source, R.id.et_name_jia, "field 'etNameJia'", EditText.class);
    target.etMobileJia = Utils.findRequiredViewAsType(source, R.id.et_mobile_jia, "field 'etMobileJia'", EditText.class);
    target.tvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
    // The remark field is bound with EditText.class, so the fragment's declared type for it must
    // be EditText or a supertype of it.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", EditText.class);
    target.llFillInMoreLayout = Utils.findRequiredViewAsType(source, R.id.ll_fill_in_more_layout, "field 'llFillInMoreLayout'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.rlTicket = Utils.findRequiredViewAsType(source, R.id.rl_ticket, "field 'rlTicket'", RelativeLayout.class);
    // One local is reused for each view that needs both a field and a listener: the view is looked
    // up once, cast into the field, stored for unbind(), then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_remove_ticket_image, "field 'ivRemoveTicketImage' and method 'onViewClicked'");
    target.ivRemoveTicketImage = Utils.castView(view, R.id.iv_remove_ticket_image, "field 'ivRemoveTicketImage'", ImageView.class);
    ivRemoveTicketImageView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches the fragment once; the anonymous listener captures target, which is why unbind()
    // must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so this one fragment method serves all five clickable
        // views and has to tell them apart itself.
        target.onViewClicked(p0);
      }
    });
    target.pbTicket = Utils.findRequiredViewAsType(source, R.id.pb_ticket, "field 'pbTicket'", ProgressBar.class);
    // Field and id differ here: llType is filled from the id rl_type, and that view must be a
    // RelativeLayout.
    target.llType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'llType'", RelativeLayout.class);
    target.mLlWorkContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_work_content, "field 'mLlWorkContentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_owner_supply_common, "field 'mTVOwnerSupplyCommon' and method 'onViewClicked'");
    target.mTVOwnerSupplyCommon = Utils.castView(view, R.id.tv_owner_supply_common, "field 'mTVOwnerSupplyCommon'", TextView.class);
    tvOwnerSupplyCommonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtSupplyDic = Utils.findRequiredViewAsType(source, R.id.et_supply_dic, "field 'mEtSupplyDic'", EditText.class);
    target.mTvOwnerSave = Utils.findRequiredViewAsType(source, R.id.tv_owner_save, "field 'mTvOwnerSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_owner_income_common, "field 'mTvOwnerIncomeCommon' and method 'onViewClicked'");
    target.mTvOwnerIncomeCommon = Utils.castView(view, R.id.tv_owner_income_common, "field 'mTvOwnerIncomeCommon'", TextView.class);
    tvOwnerIncomeCommonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_owner_income_more, "field 'mTvOwnerIncomeMore' and method 'onViewClicked'");
    target.mTvOwnerIncomeMore = Utils.castView(view, R.id.tv_owner_income_more, "field 'mTvOwnerIncomeMore'", TextView.class);
    tvOwnerIncomeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvIncomeSave = Utils.findRequiredViewAsType(source, R.id.tv_income_save, "field 'mTvIncomeSave'", TextView.class);
    target.mIvOwnerIncomeMore = Utils.findRequiredViewAsType(source, R.id.iv_owner_income_more, "field 'mIvOwnerIncomeMore'", ImageView.class);
    // The work-time row is a RelativeLayout used as a click target, routed to the same
    // onViewClicked handler as the text views above.
    view = Utils.findRequiredView(source, R.id.ll_work_time, "field 'mll_work_time' and method 'onViewClicked'");
    target.mll_work_time = Utils.castView(view, R.id.ll_work_time, "field 'mll_work_time'", RelativeLayout.class);
    llWorkTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mETNotpayment = Utils.findRequiredViewAsType(source, R.id.et_notpayment, "field 'mETNotpayment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before anything else, so a second call finds null
    // and throws instead of nulling the fields twice.
    OwnerRecordRevenueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be collected while the fragment lives
    // on; code that reads these fields after unbind() sees null.
    target.llEquipment = null;
    target.etRevenue = null;
    target.etHours = null;
    target.ivHoursSelect = null;
    target.etWorkContent = null;
    target.tvDateTime = null;
    target.etGongShiJia = null;
    target.etNameJia = null;
    target.etMobileJia = null;
    target.tvWorkType = null;
    target.tvRemark = null;
    target.llFillInMoreLayout = null;
    target.ivImg = null;
    target.btnSave = null;
    target.rlTicket = null;
    target.ivRemoveTicketImage = null;
    target.pbTicket = null;
    target.llType = null;
    target.mLlWorkContentLayout = null;
    target.mTVOwnerSupplyCommon = null;
    target.mEtSupplyDic = null;
    target.mTvOwnerSave = null;
    target.mTvOwnerIncomeCommon = null;
    target.mTvOwnerIncomeMore = null;
    target.mTvIncomeSave = null;
    target.mIvOwnerIncomeMore = null;
    target.mll_work_time = null;
    target.mETNotpayment = null;

    // Listeners are detached after the fields are cleared, which works because these stored
    // references stay valid; removing them drops each view's hold on the fragment through the
    // listener's captured target.
    ivRemoveTicketImageView.setOnClickListener(null);
    ivRemoveTicketImageView = null;
    tvOwnerSupplyCommonView.setOnClickListener(null);
    tvOwnerSupplyCommonView = null;
    tvOwnerIncomeCommonView.setOnClickListener(null);
    tvOwnerIncomeCommonView = null;
    tvOwnerIncomeMoreView.setOnClickListener(null);
    tvOwnerIncomeMoreView = null;
    llWorkTimeView.setOnClickListener(null);
    llWorkTimeView = null;
  }
}
