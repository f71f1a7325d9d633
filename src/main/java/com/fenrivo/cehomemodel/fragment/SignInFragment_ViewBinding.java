/*
 * Connects a SignInFragment to the fourteen views of its layout. The constructor finds each view
 * by id under source, checks its class and stores it in the matching fragment field. unbind() sets
 * all fourteen fields back to null and releases the fragment; calling it again throws. Some field
 * types come from outside the Android widget set: SpringView from the fenrivo SDK and
 * VerticalTextview from this module's widget package.
 */
package com.fenrivo.cehomemodel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.widget.VerticalTextview;

public class SignInFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; set to null by unbind() and never restored.
   */
  private SignInFragment target;

  /**
   * If any id is missing or has the wrong class, construction throws with the quoted field name,
   * and the fields bound before it stay assigned.
   */
  @UiThread
  public SignInFragment_ViewBinding(SignInFragment target, View source) {
    this.target = target;

    // springView must be a SpringView or a subclass of it; any other view under this id fails the
    // type check.
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.infoMoney = Utils.findRequiredViewAsType(source, R.id.info_money, "field 'infoMoney'", TextView.class);
    target.infoSigninCount = Utils.findRequiredViewAsType(source, R.id.info_signin_count, "field 'infoSigninCount'", TextView.class);
    target.infoLottery = Utils.findRequiredViewAsType(source, R.id.info_lottery, "field 'infoLottery'", TextView.class);
    target.infoKeepSignNum = Utils.findRequiredViewAsType(source, R.id.info_keep_sign_num, "field 'infoKeepSignNum'", TextView.class);
    // infoSerialNum is looked up as an ImageView, not a TextView like the other info fields above.
    target.infoSerialNum = Utils.findRequiredViewAsType(source, R.id.info_serial_num, "field 'infoSerialNum'", ImageView.class);
    // infoLotteryBtn requires a Button, so replacing it in the layout with a plain TextView would
    // make this lookup throw.
    target.infoLotteryBtn = Utils.findRequiredViewAsType(source, R.id.info_lottery_btn, "field 'infoLotteryBtn'", Button.class);
    target.infoSignHot = Utils.findRequiredViewAsType(source, R.id.info_sign_hot, "field 'infoSignHot'", VerticalTextview.class);
    target.infoSignStarRootview = Utils.findRequiredViewAsType(source, R.id.info_sign_star_rootview, "field 'infoSignStarRootview'", LinearLayout.class);
    // The field inforSignHotRootView is bound to the id hot_root_view, whose name differs from the
    // field's.
    target.inforSignHotRootView = Utils.findRequiredViewAsType(source, R.id.hot_root_view, "field 'inforSignHotRootView'", LinearLayout.class);
    target.infoIvMall = Utils.findRequiredViewAsType(source, R.id.info_iv_mall, "field 'infoIvMall'", ImageView.class);
    target.infoGoMall = Utils.findRequiredViewAsType(source, R.id.info_go_mall, "field 'infoGoMall'", TextView.class);
    target.infoMyBill = Utils.findRequiredViewAsType(source, R.id.info_my_bill, "field 'infoMyBill'", TextView.class);
    target.mLotteryLayout = Utils.findRequiredViewAsType(source, R.id.lottery_layout, "field 'mLotteryLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fourteen fields set in the constructor, in the same order.
    target.springView = null;
    target.infoMoney = null;
    target.infoSigninCount = null;
    target.infoLottery = null;
    target.infoKeepSignNum = null;
    target.infoSerialNum = null;
    target.infoLotteryBtn = null;
    target.infoSignHot = null;
    target.infoSignStarRootview = null;
    target.inforSignHotRootView = null;
    target.infoIvMall = null;
    target.infoGoMall = null;
    target.infoMyBill = null;
    target.mLotteryLayout = null;
  }
}
