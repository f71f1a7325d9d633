/*
 * Connects a LeagueEquipmentAddFragment to the views of its layout and back. The constructor looks
 * up each view by resource id under the given root and stores it in a fragment field. It also
 * gives each clickable row a debounced click listener that calls a fragment method. unbind undoes
 * both steps. The binder holds the fragment plus one reference per clickable row, so the
 * constructor must run first and unbind exactly once. The fragment's fields are valid only between
 * those two calls.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.springview.widget.SpringView;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.widget.NoScrollGridView;

/**
 * Each instance serves one fragment and one view tree, and it cannot be reused after unbind.
 */
public class LeagueEquipmentAddFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind. A null value means the bindings are
   * already cleared, and unbind uses it to reject a second call.
   */
  private LeagueEquipmentAddFragment target;

  /**
   * Every rl…View field holds a row that has a click listener. The constructor sets each one, and
   * unbind later uses it to remove that listener and then drops it.
   */
  private View rlOutAddressView;

  private View rlStructureView;

  private View rlIsDachuiView;

  private View rlOperatingTypeView;

  private View rlPromiseView;

  private View rlLeagueDeviceInfoView;

  /**
   * From here down the rows have no matching fragment field, so these binder fields are the only
   * references kept to them.
   */
  private View rlPriceLayoutView;

  private View rlFactoryLifeLayoutView;

  private View rlMaintenanceHistoryLayoutView;

  private View rlAccidentLayoutView;

  private View rlHasInvoiceLayoutView;

  private View rlHasCertificateLayoutView;

  private View rlHoursLayoutView;

  private View rlOfficialPaintLayoutView;

  private View rlNotDebtsLayoutView;

  private View rlNotSellLayoutView;

  private View rlAddressLayoutView;

  private View rlEquipmentDescLayoutView;

  private View rlSellerNameView;

  private View rlSellerMobileView;

  private View rlSnView;

  /**
   * Must run on the UI thread, where source is the root of the fragment's inflated layout. Each
   * required lookup throws if the id is missing or the view has another type. The quoted
   * description is put in the exception message to name the field or method that failed.
   */
  @UiThread
  public LeagueEquipmentAddFragment_ViewBinding(final LeagueEquipmentAddFragment target,
      View source) {
    this.target = target;

    // A scratch variable, reused for every clickable row below.
    View view;
    // Plain field bindings come first. Each one is a single lookup and cast, and none of them has
    // a listener.
    target.mEtTheSellerName = Utils.findRequiredViewAsType(source, R.id.et_the_seller_name, "field 'mEtTheSellerName'", EditText.class);
    target.mEtTheSellerMobileNum = Utils.findRequiredViewAsType(source, R.id.et_the_seller_mobile_num, "field 'mEtTheSellerMobileNum'", EditText.class);
    target.mEtEquipmentSerialNum = Utils.findRequiredViewAsType(source, R.id.et_equipment_serial_num, "field 'mEtEquipmentSerialNum'", EditText.class);
    target.mTvEquipmentDeviceInfo = Utils.findRequiredViewAsType(source, R.id.tv_device_info_category, "field 'mTvEquipmentDeviceInfo'", TextView.class);
    target.mEtEquipmentPrice = Utils.findRequiredViewAsType(source, R.id.et_equipment_price, "field 'mEtEquipmentPrice'", EditText.class);
    target.mTvEquipmentFactoryLife = Utils.findRequiredViewAsType(source, R.id.tv_equipment_factory_life, "field 'mTvEquipmentFactoryLife'", TextView.class);
    target.mTvEquipmentOutAddress = Utils.findRequiredViewAsType(source, R.id.tv_equipment_out_address, "field 'mTvEquipmentOutAddress'", TextView.class);
    target.mTvEquipmentAddress = Utils.findRequiredViewAsType(source, R.id.tv_equipment_address, "field 'mTvEquipmentAddress'", TextView.class);
    target.mTvEquipmentIsHasInvoice = Utils.findRequiredViewAsType(source, R.id.tv_equipment_is_has_invoice, "field 'mTvEquipmentIsHasInvoice'", TextView.class);
    target.mTvEquipmentIsHasCertificate = Utils.findRequiredViewAsType(source, R.id.tv_equipment_is_has_certificate, "field 'mTvEquipmentIsHasCertificate'", TextView.class);
    target.mEtEquipmentHours = Utils.findRequiredViewAsType(source, R.id.et_equipment_hours, "field 'mEtEquipmentHours'", EditText.class);
    target.mTvEquipmentIsDachui = Utils.findRequiredViewAsType(source, R.id.tv_equipment_is_dachui, "field 'mTvEquipmentIsDachui'", TextView.class);
    target.mTvEquipmentOperatingType = Utils.findRequiredViewAsType(source, R.id.tv_equipment_operating_type, "field 'mTvEquipmentOperatingType'", TextView.class);
    target.mTvEquipmentIsOfficialPaint = Utils.findRequiredViewAsType(source, R.id.tv_equipment_is_official_paint, "field 'mTvEquipmentIsOfficialPaint'", TextView.class);
    target.mTvEquipmentIsNotDebts = Utils.findRequiredViewAsType(source, R.id.tv_equipment_is_not_debts, "field 'mTvEquipmentIsNotDebts'", TextView.class);
    target.mTvEquipmentIsNotSell = Utils.findRequiredViewAsType(source, R.id.tv_equipment_is_not_sell, "field 'mTvEquipmentIsNotSell'", TextView.class);
    target.mTvEquipmentMainTenanceHistory = Utils.findRequiredViewAsType(source, R.id.tv_equipment_maintenance_history, "field 'mTvEquipmentMainTenanceHistory'", TextView.class);
    target.mTvEquipmentIsAccident = Utils.findRequiredViewAsType(source, R.id.tv_equipment_is_accident, "field 'mTvEquipmentIsAccident'", TextView.class);
    target.mTvEquipmentDesc = Utils.findRequiredViewAsType(source, R.id.tv_equipment_desc, "field 'mTvEquipmentDesc'", TextView.class);
    target.mTvEquipmentStructure = Utils.findRequiredViewAsType(source, R.id.tv_equipment_structure, "field 'mTvEquipmentStructure'", TextView.class);
    target.mGridViewImgs = Utils.findRequiredViewAsType(source, R.id.gridview_equipment_imgs, "field 'mGridViewImgs'", NoScrollGridView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'mSpringView'", SpringView.class);
    target.mTvPromise = Utils.findRequiredViewAsType(source, R.id.tv_promise, "field 'mTvPromise'", TextView.class);
    // These separator views are kept as plain View, with no cast, since only View methods are
    // needed on them.
    target.mVOutAddressLine = Utils.findRequiredView(source, R.id.v_out_address, "field 'mVOutAddressLine'");
    target.mVStructureLine = Utils.findRequiredView(source, R.id.v_structure_line, "field 'mVStructureLine'");
    target.mVIsDachui = Utils.findRequiredView(source, R.id.v_is_dachui, "field 'mVIsDachui'");
    target.mVOperatingType = Utils.findRequiredView(source, R.id.v_operating_type, "field 'mVOperatingType'");
    // Every clickable row follows the same four steps: find the view, cast it into the fragment's
    // field, keep it in the binder, and attach a listener. The description names both the field
    // and the method, so a missing-view error points at both.
    view = Utils.findRequiredView(source, R.id.rl_out_address, "field 'mRlOutAddress' and method 'showOutAddressMenu'");
    target.mRlOutAddress = Utils.castView(view, R.id.rl_out_address, "field 'mRlOutAddress'", RelativeLayout.class);
    rlOutAddressView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its re-enable step has
    // run on the main thread. A quick double tap therefore calls the handler only once. The same
    // gate is shared with the other debounced listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor parameter, not this.target. Nulling the binder
        // field does not cut this link, which is why unbind must also detach the listener.
        target.showOutAddressMenu();
      }
    });
    // The structure row follows the same steps, with showStructure as its click handler.
    view = Utils.findRequiredView(source, R.id.rl_structure, "field 'mRlStructure' and method 'showStructure'");
    target.mRlStructure = Utils.castView(view, R.id.rl_structure, "field 'mRlStructure'", RelativeLayout.class);
    rlStructureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showStructure();
      }
    });
    // The mRlIsDachui row opens showDachuiMenu when clicked.
    view = Utils.findRequiredView(source, R.id.rl_is_dachui, "field 'mRlIsDachui' and method 'showDachuiMenu'");
    target.mRlIsDachui = Utils.castView(view, R.id.rl_is_dachui, "field 'mRlIsDachui'", RelativeLayout.class);
    rlIsDachuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDachuiMenu();
      }
    });
    // The operating-type row forwards its clicks to showOperatingType.
    view = Utils.findRequiredView(source, R.id.rl_operating_type, "field 'mRlOperatingType' and method 'showOperatingType'");
    target.mRlOperatingType = Utils.castView(view, R.id.rl_operating_type, "field 'mRlOperatingType'", RelativeLayout.class);
    rlOperatingTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOperatingType();
      }
    });
    // Field-only bindings can be interleaved with the clickable rows because no lookup depends on
    // an earlier one.
    target.mTvPromiseTitle = Utils.findRequiredViewAsType(source, R.id.tv_promise_title, "field 'mTvPromiseTitle'", TextView.class);
    target.mVPromiseLine = Utils.findRequiredView(source, R.id.v_promise_line, "field 'mVPromiseLine'");
    // The promise row is kept both in mRlPromise and in rlPromiseView. The fragment uses the
    // first, and the binder uses the second to detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_promise, "field 'mRlPromise' and method 'showPromise'");
    target.mRlPromise = Utils.castView(view, R.id.rl_promise, "field 'mRlPromise'", RelativeLayout.class);
    rlPromiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPromise();
      }
    });
    target.mTvImgDesc = Utils.findRequiredViewAsType(source, R.id.tv_img_desc, "field 'mTvImgDesc'", TextView.class);
    target.mTvEquipmentImgDesc = Utils.findRequiredViewAsType(source, R.id.tv_league_equipment_img_desc, "field 'mTvEquipmentImgDesc'", TextView.class);
    // A click on the league device info row calls showFirst, and the name is used as it stands.
    view = Utils.findRequiredView(source, R.id.rl_league_device_info, "field 'mRlLeagueDeviceInfo' and method 'showFirst'");
    target.mRlLeagueDeviceInfo = Utils.castView(view, R.id.rl_league_device_info, "field 'mRlLeagueDeviceInfo'", RelativeLayout.class);
    rlLeagueDeviceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFirst();
      }
    });
    // This is the last plain field binding. After it every lookup only wires a click handler.
    target.mTvLockedImageContent = Utils.findRequiredViewAsType(source, R.id.tv_lockImage_content, "field 'mTvLockedImageContent'", TextView.class);
    // The description mentions only the method because the fragment has no field for this row. The
    // row stays in the layout's hierarchy and in rlPriceLayoutView.
    view = Utils.findRequiredView(source, R.id.rl_price_layout, "method 'clickPrice'");
    rlPriceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrice();
      }
    });
    // The factory-life row forwards its clicks to showOutYear.
    view = Utils.findRequiredView(source, R.id.rl_factory_life_layout, "method 'showOutYear'");
    rlFactoryLifeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOutYear();
      }
    });
    // Maintenance history, accident, invoice and certificate rows follow, each calling its own
    // show… method.
    view = Utils.findRequiredView(source, R.id.rl_maintenance_history_layout, "method 'showMaintenanceHistory'");
    rlMaintenanceHistoryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMaintenanceHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_accident_layout, "method 'showAccident'");
    rlAccidentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAccident();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_has_invoice_layout, "method 'showIsHasInvoice'");
    rlHasInvoiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showIsHasInvoice();
      }
    });
    // The handler name showcertificateMenu is lowercase after show, and it has to match the
    // fragment method exactly.
    view = Utils.findRequiredView(source, R.id.rl_has_certificate_layout, "method 'showcertificateMenu'");
    rlHasCertificateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showcertificateMenu();
      }
    });
    // The hours row calls clickHours rather than a show… method, just as the price row calls
    // clickPrice.
    view = Utils.findRequiredView(source, R.id.rl_hours_layout, "method 'clickHours'");
    rlHoursLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHours();
      }
    });
    // The official paint, not-debts and not-sell rows each open their own menu method.
    view = Utils.findRequiredView(source, R.id.rl_official_paint_layout, "method 'showOfficialPaintMenu'");
    rlOfficialPaintLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOfficialPaintMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_not_debts_layout, "method 'showNotDebtsMenu'");
    rlNotDebtsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNotDebtsMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_not_sell_layout, "method 'showNotSellMenu'");
    rlNotSellLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNotSellMenu();
      }
    });
    // The address row calls showEqumentAddress, and the method name is used exactly as spelled.
    view = Utils.findRequiredView(source, R.id.rl_address_layout, "method 'showEqumentAddress'");
    rlAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEqumentAddress();
      }
    });
    // A click on the description row calls openEquipmentDesc.
    view = Utils.findRequiredView(source, R.id.rl_equipment_desc_layout, "method 'openEquipmentDesc'");
    rlEquipmentDescLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openEquipmentDesc();
      }
    });
    // The seller name, seller mobile and serial number rows each forward to a click… method on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.rl_seller_name, "method 'clickSellerName'");
    rlSellerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSellerName();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_seller_mobile, "method 'clickSellerMobile'");
    rlSellerMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSellerMobile();
      }
    });
    // This is the last clickable row. Any new row needs a matching field here and a matching
    // detach step in unbind.
    view = Utils.findRequiredView(source, R.id.rl_sn, "method 'clickSn'");
    rlSnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local because the field is nulled before the clearing steps that
    // follow.
    LeagueEquipmentAddFragment target = this.target;
    // A second call finds target null and throws, so only one unbind per binding is allowed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled before anything else, so if a later step throws, a retry fails fast
    // instead of clearing things twice.
    this.target = null;

    // After this, any fragment code that reads these fields sees null, so code that can run after
    // unbind must check for null first.
    target.mEtTheSellerName = null;
    target.mEtTheSellerMobileNum = null;
    target.mEtEquipmentSerialNum = null;
    target.mTvEquipmentDeviceInfo = null;
    target.mEtEquipmentPrice = null;
    target.mTvEquipmentFactoryLife = null;
    target.mTvEquipmentOutAddress = null;
    target.mTvEquipmentAddress = null;
    target.mTvEquipmentIsHasInvoice = null;
    target.mTvEquipmentIsHasCertificate = null;
    target.mEtEquipmentHours = null;
    target.mTvEquipmentIsDachui = null;
    target.mTvEquipmentOperatingType = null;
    target.mTvEquipmentIsOfficialPaint = null;
    target.mTvEquipmentIsNotDebts = null;
    target.mTvEquipmentIsNotSell = null;
    target.mTvEquipmentMainTenanceHistory = null;
    target.mTvEquipmentIsAccident = null;
    target.mTvEquipmentDesc = null;
    target.mTvEquipmentStructure = null;
    target.mGridViewImgs = null;
    target.mBtnSubmit = null;
    target.mSpringView = null;
    target.mTvPromise = null;
    target.mVOutAddressLine = null;
    target.mVStructureLine = null;
    target.mVIsDachui = null;
    target.mVOperatingType = null;
    // These clickable-row fields on the fragment are nulled here, while the binder's own
    // references to the same rows are handled below.
    target.mRlOutAddress = null;
    target.mRlStructure = null;
    target.mRlIsDachui = null;
    target.mRlOperatingType = null;
    target.mTvPromiseTitle = null;
    target.mVPromiseLine = null;
    target.mRlPromise = null;
    target.mTvImgDesc = null;
    target.mTvEquipmentImgDesc = null;
    target.mRlLeagueDeviceInfo = null;
    target.mTvLockedImageContent = null;

    // Removing the listener breaks the link from the view to the captured fragment. Only after
    // that is the binder's reference dropped.
    rlOutAddressView.setOnClickListener(null);
    rlOutAddressView = null;
    rlStructureView.setOnClickListener(null);
    rlStructureView = null;
    rlIsDachuiView.setOnClickListener(null);
    rlIsDachuiView = null;
    rlOperatingTypeView.setOnClickListener(null);
    rlOperatingTypeView = null;
    rlPromiseView.setOnClickListener(null);
    rlPromiseView = null;
    rlLeagueDeviceInfoView.setOnClickListener(null);
    rlLeagueDeviceInfoView = null;
    // These rows had no fragment field, so these lines are the only cleanup they receive.
    rlPriceLayoutView.setOnClickListener(null);
    rlPriceLayoutView = null;
    rlFactoryLifeLayoutView.setOnClickListener(null);
    rlFactoryLifeLayoutView = null;
    rlMaintenanceHistoryLayoutView.setOnClickListener(null);
    rlMaintenanceHistoryLayoutView = null;
    rlAccidentLayoutView.setOnClickListener(null);
    rlAccidentLayoutView = null;
    rlHasInvoiceLayoutView.setOnClickListener(null);
    rlHasInvoiceLayoutView = null;
    rlHasCertificateLayoutView.setOnClickListener(null);
    rlHasCertificateLayoutView = null;
    rlHoursLayoutView.setOnClickListener(null);
    rlHoursLayoutView = null;
    rlOfficialPaintLayoutView.setOnClickListener(null);
    rlOfficialPaintLayoutView = null;
    rlNotDebtsLayoutView.setOnClickListener(null);
    rlNotDebtsLayoutView = null;
    rlNotSellLayoutView.setOnClickListener(null);
    rlNotSellLayoutView = null;
    rlAddressLayoutView.setOnClickListener(null);
    rlAddressLayoutView = null;
    rlEquipmentDescLayoutView.setOnClickListener(null);
    rlEquipmentDescLayoutView = null;
    rlSellerNameView.setOnClickListener(null);
    rlSellerNameView = null;
    rlSellerMobileView.setOnClickListener(null);
    rlSellerMobileView = null;
    // This is the last row, and it matches the last listener attached in the constructor.
    rlSnView.setOnClickListener(null);
    rlSnView = null;
  }
}
