/*
 * Binds the seller-info layout's views onto a SellerInfoFragment's fields and wires two buttons to
 * its onSaleList and turnOverList methods through debounced click listeners. Each lookup through
 * Utils fails at once if an id is missing or the view has another class, so source must already
 * hold the full layout when the constructor runs. unbind reverses the work: it nulls every field
 * and detaches both listeners. The two button views are kept in their own fields so that unbind
 * can still reach them after target is cleared.
 */
package com.fenrivo.zalnevo.searchlist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import com.fenrivo.zalnevo.searchlist.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SellerInfoFragment_ViewBinding implements Unbinder {
  private SellerInfoFragment target;

  /**
   * Holds the on-sale button so that unbind can remove its click listener. The field name follows
   * the id value.
   */
  private View view7f0c0095;

  private View view7f0c00b4;

  @UiThread
  public SellerInfoFragment_ViewBinding(final SellerInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mIvSeller = Utils.findRequiredViewAsType(source, R.id.iv_seller, "field 'mIvSeller'", SimpleDraweeView.class);
    target.mTvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'mTvSellerName'", TextView.class);
    target.mTvTurnOverDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_turnover_device_num, "field 'mTvTurnOverDeviceNum'", TextView.class);
    target.mTvLookDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_on_sell_device_num, "field 'mTvLookDeviceNum'", TextView.class);
    target.mFenrivoTurnOver = Utils.findRequiredViewAsType(source, R.id.rl_fenrivo_turnover, "field 'mFenrivoTurnOver'", FenrivoRecycleView.class);
    target.mFenrivoReycleviewAllSale = Utils.findRequiredViewAsType(source, R.id.fenrivo_recycleview_all_sale, "field 'mFenrivoReycleviewAllSale'", FenrivoRecycleView.class);
    target.mLlTurnOverDevice = Utils.findRequiredViewAsType(source, R.id.ll_turnover_device, "field 'mLlTurnOverDevice'", RelativeLayout.class);
    target.mLLAll_Sale = Utils.findRequiredViewAsType(source, R.id.ll_all_sale, "field 'mLLAll_Sale'", RelativeLayout.class);
    // Uses findRequiredView and then castView, rather than findRequiredViewAsType, because the raw
    // view is also needed to attach the listener. The description names both the field and the
    // method, so a missing-id error points at both.
    view = Utils.findRequiredView(source, R.id.btn_all_on_sale, "field 'mBtnAllOnSale' and method 'onSaleList'");
    target.mBtnAllOnSale = Utils.castView(view, R.id.btn_all_on_sale, "field 'mBtnAllOnSale'", TextView.class);
    view7f0c0095 = view;
    // The debouncing listener keeps a quick double tap from calling onSaleList twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaleList();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_all_devices, "field 'mBtnShowAllDevices' and method 'turnOverList'");
    target.mBtnShowAllDevices = Utils.castView(view, R.id.btn_show_all_devices, "field 'mBtnShowAllDevices'", TextView.class);
    view7f0c00b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnOverList();
      }
    });
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.fenrivo_springview_seller_info, "field 'mSpringView'", SpringView.class);
    target.mTvSellerDevice = Utils.findRequiredViewAsType(source, R.id.tv_seller, "field 'mTvSellerDevice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so a second unbind sees null and throws
    // instead of running again.
    SellerInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSeller = null;
    target.mTvSellerName = null;
    target.mTvTurnOverDeviceNum = null;
    target.mTvLookDeviceNum = null;
    target.mFenrivoTurnOver = null;
    target.mFenrivoReycleviewAllSale = null;
    target.mLlTurnOverDevice = null;
    target.mLLAll_Sale = null;
    target.mBtnAllOnSale = null;
    target.mBtnShowAllDevices = null;
    target.mSpringView = null;
    target.mTvSellerDevice = null;

    // Detaching the listeners stops the buttons from holding the anonymous listeners, which
    // capture target.
    view7f0c0095.setOnClickListener(null);
    view7f0c0095 = null;
    view7f0c00b4.setOnClickListener(null);
    view7f0c00b4 = null;
  }
}
