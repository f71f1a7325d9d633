/*
 * Binds eleven views of the user center screen into the fragment and attaches a debounced click
 * listener to dev_tools that calls onDevToolsClick. The fragment has no field for that clicked
 * view, so it is kept in devToolsView for unbind to detach the listener. unbind nulls the eleven
 * fields, removes the listener and drops the kept view, and may run only once.
 */
package bbs.cehome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bbs.cehome.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BbsHomeUserCenterFragment_ViewBinding implements Unbinder {
  private BbsHomeUserCenterFragment target;

  /**
   * Held only so unbind can reach the clicked view; the fragment itself never gets a reference to
   * it.
   */
  private View devToolsView;

  @UiThread
  public BbsHomeUserCenterFragment_ViewBinding(final BbsHomeUserCenterFragment target,
      View source) {
    // The listener captures the final parameter. Clearing this.target in unbind does not release
    // that captured copy; only removing the listener does.
    this.target = target;

    target.mNotLoginLayout = Utils.findRequiredViewAsType(source, R.id.ll_notlogin, "field 'mNotLoginLayout'", LinearLayout.class);
    target.mUserMessage = Utils.findRequiredViewAsType(source, R.id.user_message, "field 'mUserMessage'", LinearLayout.class);
    target.mIvMsgRedDot = Utils.findRequiredViewAsType(source, R.id.iv_msg_red_dot, "field 'mIvMsgRedDot'", ImageView.class);
    target.mUserContactUsLayout = Utils.findRequiredViewAsType(source, R.id.user_contact_us_layout, "field 'mUserContactUsLayout'", LinearLayout.class);
    target.mUserFeedBack = Utils.findRequiredViewAsType(source, R.id.user_feed_back, "field 'mUserFeedBack'", TextView.class);
    target.mBbsAboutFenrivo = Utils.findRequiredViewAsType(source, R.id.user_about_fenrivo, "field 'mBbsAboutFenrivo'", TextView.class);
    target.mBbsInvitation = Utils.findRequiredViewAsType(source, R.id.user_invitation, "field 'mBbsInvitation'", LinearLayout.class);
    target.mBbsGiftBoxLl = Utils.findRequiredViewAsType(source, R.id.bbs_gift_box_ll, "field 'mBbsGiftBoxLl'", LinearLayout.class);
    target.mBbsUserMyRecommender = Utils.findRequiredViewAsType(source, R.id.user_my_recommender, "field 'mBbsUserMyRecommender'", TextView.class);
    target.mBbsUserPublish = Utils.findRequiredViewAsType(source, R.id.user_publish, "field 'mBbsUserPublish'", LinearLayout.class);
    target.mBbsUserCollection = Utils.findRequiredViewAsType(source, R.id.user_collection, "field 'mBbsUserCollection'", LinearLayout.class);
    // findRequiredView checks only that the view is present, because the click target is used as a
    // plain View. The description names the method for the failure message.
    View view = Utils.findRequiredView(source, R.id.dev_tools, "method 'onDevToolsClick'");
    devToolsView = view;
    // DebouncingOnClickListener ignores any click that arrives before a runnable it posts to the
    // main thread re-enables it, so a double tap calls onDevToolsClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDevToolsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsHomeUserCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotLoginLayout = null;
    target.mUserMessage = null;
    target.mIvMsgRedDot = null;
    target.mUserContactUsLayout = null;
    target.mUserFeedBack = null;
    target.mBbsAboutFenrivo = null;
    target.mBbsInvitation = null;
    target.mBbsGiftBoxLl = null;
    target.mBbsUserMyRecommender = null;
    target.mBbsUserPublish = null;
    target.mBbsUserCollection = null;

    // Removing the listener releases the captured fragment. The guard above prevents this line
    // from throwing NullPointerException when unbind is called a second time.
    devToolsView.setOnClickListener(null);
    devToolsView = null;
  }
}
