/*
 * Binds the views of a manager-profile fragment: avatar, text fields, two recycle lists, layout
 * sections and a SpringView, each into a fragment field. It also sends clicks on the contact icon
 * and on two "show all" text views to the fragment's call_manager, onSaleList and turnOverList.
 * The three clickable views are also kept here, so unbind can null the fragment's fields and then
 * detach those listeners. unbind throws if it is called after the bindings have already been
 * cleared.
 */
package com.fenrivo.zalnevo.searchlist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import com.fenrivo.zalnevo.searchlist.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ManagerInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it serves as the guard against a second unbind.
   */
  private ManagerInfoFragment target;

  /**
   * These three fields exist only so unbind can reach the clickable views and clear their
   * listeners.
   */
  private View view7f0c0253;

  private View view7f0c0095;

  private View view7f0c00b4;

  /**
   * Every id must exist in source with a matching type. Otherwise Utils throws an exception naming
   * the field, leaving the earlier assignments in place.
   */
  @UiThread
  public ManagerInfoFragment_ViewBinding(final ManagerInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mIvManagerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_manager_avatar, "field 'mIvManagerAvatar'", SimpleDraweeView.class);
    target.mTvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'mTvManagerName'", TextView.class);
    target.mTvEntryTime = Utils.findRequiredViewAsType(source, R.id.tv_entry_time, "field 'mTvEntryTime'", TextView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    // The contact icon is found untyped, cast to ImageView, and wired so that clicks call
    // call_manager through a debouncing listener.
    view = Utils.findRequiredView(source, R.id.iv_contact_manager, "field 'mIvContactManager' and method 'call_manager'");
    target.mIvContactManager = Utils.castView(view, R.id.iv_contact_manager, "field 'mIvContactManager'", ImageView.class);
    view7f0c0253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call_manager();
      }
    });
    target.mTvTurnOverDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_turnover_device_num, "field 'mTvTurnOverDeviceNum'", TextView.class);
    target.mTvLookDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_look_device_num, "field 'mTvLookDeviceNum'", TextView.class);
    target.mTvGroupPhotoNum = Utils.findRequiredViewAsType(source, R.id.tv_group_photo_num, "field 'mTvGroupPhotoNum'", TextView.class);
    target.mFenrivoTurnOver = Utils.findRequiredViewAsType(source, R.id.rl_fenrivo_turnover, "field 'mFenrivoTurnOver'", FenrivoRecycleView.class);
    target.mFenrivoReycleviewAllSale = Utils.findRequiredViewAsType(source, R.id.fenrivo_recycleview_all_sale, "field 'mFenrivoReycleviewAllSale'", FenrivoRecycleView.class);
    target.mLlTurnOverDevice = Utils.findRequiredViewAsType(source, R.id.ll_turnover_device, "field 'mLlTurnOverDevice'", RelativeLayout.class);
    // Both "all" entries are TextView fields that act as buttons. onSaleList and turnOverList are
    // reached only through these listeners.
    view = Utils.findRequiredView(source, R.id.btn_all_on_sale, "field 'mBtnAllOnSale' and method 'onSaleList'");
    target.mBtnAllOnSale = Utils.castView(view, R.id.btn_all_on_sale, "field 'mBtnAllOnSale'", TextView.class);
    view7f0c0095 = view;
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
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.fenrivo_springview, "field 'mSpringView'", SpringView.class);
    target.mLLAll_Sale = Utils.findRequiredViewAsType(source, R.id.ll_all_sale, "field 'mLLAll_Sale'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is taken into a local first, so it can still be cleared after the binding's own
    // reference is nulled.
    ManagerInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvManagerAvatar = null;
    target.mTvManagerName = null;
    target.mTvEntryTime = null;
    target.mTvIntroduce = null;
    target.mIvContactManager = null;
    target.mTvTurnOverDeviceNum = null;
    target.mTvLookDeviceNum = null;
    target.mTvGroupPhotoNum = null;
    target.mFenrivoTurnOver = null;
    target.mFenrivoReycleviewAllSale = null;
    target.mLlTurnOverDevice = null;
    target.mBtnAllOnSale = null;
    target.mBtnShowAllDevices = null;
    target.mSpringView = null;
    target.mLLAll_Sale = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    view7f0c0253.setOnClickListener(null);
    view7f0c0253 = null;
    view7f0c0095.setOnClickListener(null);
    view7f0c0095 = null;
    view7f0c00b4.setOnClickListener(null);
    view7f0c00b4 = null;
  }
}
