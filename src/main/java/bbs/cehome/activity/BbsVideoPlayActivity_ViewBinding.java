/*
 * Binds the video player's vertical pager, its tip overlay and the overlay's text button into the
 * activity's fields, and clears them on unbind. The pager is a YViewPager from an external
 * library, so the layout must declare that class for the type check to pass.
 */
package bbs.cehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bbs.cehome.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.youngkaaa.yviewpager.YViewPager;

public class BbsVideoPlayActivity_ViewBinding implements Unbinder {
  private BbsVideoPlayActivity target;

  @UiThread
  public BbsVideoPlayActivity_ViewBinding(BbsVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BbsVideoPlayActivity_ViewBinding(BbsVideoPlayActivity target, View source) {
    this.target = target;

    target.verticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_view_pager, "field 'verticalViewPager'", YViewPager.class);
    // The overlay and its button are looked up separately, so both ids must exist in the layout
    // even while the overlay is hidden.
    target.mVideoRlTipView = Utils.findRequiredViewAsType(source, R.id.rl_video_tipview, "field 'mVideoRlTipView'", RelativeLayout.class);
    target.mBtnIknow = Utils.findRequiredViewAsType(source, R.id.tv_i_know, "field 'mBtnIknow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsVideoPlayActivity target = this.target;
    // Throws on a repeated unbind instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the pager and overlay views be released with the activity.
    target.verticalViewPager = null;
    target.mVideoRlTipView = null;
    target.mBtnIknow = null;
  }
}
