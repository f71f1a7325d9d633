/*
 * Fills nine fields of the like-ranking fragment from its root view: a recycle view with its
 * spring view and empty layout, plus two relative layouts, an image view and three text views.
 * Unbind reverses this by setting each of the nine fields to null, and throws if the binding was
 * already cleared.
 */
package bbs.cehome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bbs.cehome.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.widget.SpringView;

public class BbsRankByLikeFragment_ViewBinding implements Unbinder {
  private BbsRankByLikeFragment target;

  @UiThread
  public BbsRankByLikeFragment_ViewBinding(BbsRankByLikeFragment target, View source) {
    this.target = target;

    // These three use the plain recycle_view, spring_view and empty_layout ids rather than the
    // bbs_-prefixed ones used by several other fragments here, so the layout must declare these
    // exact names.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", FenrivoRecycleView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.bbsRankFootviewRl = Utils.findRequiredViewAsType(source, R.id.bbs_rank_footview_rl, "field 'bbsRankFootviewRl'", RelativeLayout.class);
    target.bbsMyAvater = Utils.findRequiredViewAsType(source, R.id.bbs_my_avater, "field 'bbsMyAvater'", ImageView.class);
    target.bbsMyName = Utils.findRequiredViewAsType(source, R.id.bbs_my_name, "field 'bbsMyName'", TextView.class);
    target.tvNoJoin = Utils.findRequiredViewAsType(source, R.id.tv_no_join, "field 'tvNoJoin'", TextView.class);
    target.tvNoJoinTip = Utils.findRequiredViewAsType(source, R.id.tv_no_join_tip, "field 'tvNoJoinTip'", TextView.class);
    target.mRlBottomMine = Utils.findRequiredViewAsType(source, R.id.rl_bottom_mine, "field 'mRlBottomMine'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsRankByLikeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before any field, so a second unbind call fails fast instead of
    // writing the nulls again.
    this.target = null;

    target.recycleView = null;
    target.springView = null;
    target.emptyLayout = null;
    target.bbsRankFootviewRl = null;
    target.bbsMyAvater = null;
    target.bbsMyName = null;
    target.tvNoJoin = null;
    target.tvNoJoinTip = null;
    target.mRlBottomMine = null;
  }
}
