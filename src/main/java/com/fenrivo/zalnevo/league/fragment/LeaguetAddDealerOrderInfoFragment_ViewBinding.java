/*
 * Binds the dealer order info fragment's three selection texts, submit button and SpringView, and
 * attaches debouncing click handlers to two row layouts that call showBrand and showTonnage on the
 * fragment. Those two rows are not stored on the fragment; they are held only here so unbind can
 * detach their listeners. The submit button gets no listener from this class. unbind may run once
 * and clears the fields before the listeners.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.springview.widget.SpringView;
import com.fenrivo.zalnevo.searchlist.R;

public class LeaguetAddDealerOrderInfoFragment_ViewBinding implements Unbinder {
  private LeaguetAddDealerOrderInfoFragment target;

  /**
   * Row layouts found only for their listeners; the fragment has no field for them.
   */
  private View buyerBrandLayoutView;
  private View buyerTonnageLayoutView;

  @UiThread
  public LeaguetAddDealerOrderInfoFragment_ViewBinding(
      final LeaguetAddDealerOrderInfoFragment target, View source) {
    this.target = target;

    View view;
    // The category text, unlike brand and tonnage, has no matching clickable row in this binding.
    target.mTvEquipmentCagegory = Utils.findRequiredViewAsType(source, R.id.tv_buyer_category, "field 'mTvEquipmentCagegory'", TextView.class);
    target.mTvEquipmentBrand = Utils.findRequiredViewAsType(source, R.id.tv_buyer_car_brand, "field 'mTvEquipmentBrand'", TextView.class);
    target.mTvEqTonnage = Utils.findRequiredViewAsType(source, R.id.tv_buyer_tonnage, "field 'mTvEqTonnage'", TextView.class);
    target.mBtnSub = Utils.findRequiredViewAsType(source, R.id.btn_submit_find_buyer, "field 'mBtnSub'", Button.class);
    // This SpringView uses the springview_find_buyer id, not the springview or fenrivo_springview
    // ids of the other bindings.
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springview_find_buyer, "field 'mSpringView'", SpringView.class);
    // The description names only a method because no fragment field receives this view; the
    // handler ignores the clicked view and calls showBrand with no arguments.
    view = Utils.findRequiredView(source, R.id.rl_buyer_brand_layout, "method 'showBrand'");
    buyerBrandLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBrand();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buyer_tonnage_layout, "method 'showTonnage'");
    buyerTonnageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTonnage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A repeat call throws because target is null after the first.
    LeaguetAddDealerOrderInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEquipmentCagegory = null;
    target.mTvEquipmentBrand = null;
    target.mTvEqTonnage = null;
    target.mBtnSub = null;
    target.mSpringView = null;

    // Detaching the listeners stops taps on the rows from reaching the fragment after unbind.
    buyerBrandLayoutView.setOnClickListener(null);
    buyerBrandLayoutView = null;
    buyerTonnageLayoutView.setOnClickListener(null);
    buyerTonnageLayoutView = null;
  }
}
