/*
 * Binds eleven views of the user-information fragment from its root view: two image views, five
 * text views, a linear layout, two relative layouts and a progress bar. The constructor assigns
 * them in order. Unbind nulls the same eleven fields after rejecting a repeated call.
 */
package bbs.cehome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bbs.cehome.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BbsUserInformationFragment_ViewBinding implements Unbinder {
  private BbsUserInformationFragment target;

  @UiThread
  public BbsUserInformationFragment_ViewBinding(BbsUserInformationFragment target, View source) {
    this.target = target;

    // Each call checks both presence and type, so an id found with a different view class throws
    // just as an absent id does.
    target.mInfoAvatar = Utils.findRequiredViewAsType(source, R.id.info_avatar, "field 'mInfoAvatar'", ImageView.class);
    target.mInfoUserName = Utils.findRequiredViewAsType(source, R.id.info_user_name, "field 'mInfoUserName'", TextView.class);
    target.mBbsInfoHonorGroup = Utils.findRequiredViewAsType(source, R.id.bbs_info_honor_group, "field 'mBbsInfoHonorGroup'", LinearLayout.class);
    target.mInfoLevel = Utils.findRequiredViewAsType(source, R.id.info_level, "field 'mInfoLevel'", TextView.class);
    target.mInfoFenrivoCoins = Utils.findRequiredViewAsType(source, R.id.info_fenrivo_coins, "field 'mInfoFenrivoCoins'", TextView.class);
    target.mInfoMobile = Utils.findRequiredViewAsType(source, R.id.info_mobile, "field 'mInfoMobile'", TextView.class);
    target.mInfoOtherAccount = Utils.findRequiredViewAsType(source, R.id.info_other_account, "field 'mInfoOtherAccount'", ImageView.class);
    target.mInfoLogout = Utils.findRequiredViewAsType(source, R.id.info_logout, "field 'mInfoLogout'", TextView.class);
    target.mEidtUserName = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'mEidtUserName'", RelativeLayout.class);
    target.pd = Utils.findRequiredViewAsType(source, R.id.pd, "field 'pd'", ProgressBar.class);
    // This is the last lookup, so if its id is missing the constructor throws after every other
    // field has already been set.
    target.rl_avatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rl_avatar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsUserInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy of target lets the fields be cleared after this.target is nulled, and nulling
    // it first blocks a second unbind.
    this.target = null;

    target.mInfoAvatar = null;
    target.mInfoUserName = null;
    target.mBbsInfoHonorGroup = null;
    target.mInfoLevel = null;
    target.mInfoFenrivoCoins = null;
    target.mInfoMobile = null;
    target.mInfoOtherAccount = null;
    target.mInfoLogout = null;
    target.mEidtUserName = null;
    target.pd = null;
    target.rl_avatar = null;
  }
}
