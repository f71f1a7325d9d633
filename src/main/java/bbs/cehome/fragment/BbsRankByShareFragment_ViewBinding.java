/*
 * Binds thirteen views of the rank-by-share fragment from one root view: a recycle view with its
 * spring view and empty layout, seven text views, an image view and two relative layouts. The
 * constructor stores the fragment as target and assigns each field in turn. Unbind reads the
 * target, rejects a second call and then nulls all thirteen fields. The fields belong to the
 * fragment: the binding only writes them and keeps no view references of its own.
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

public class BbsRankByShareFragment_ViewBinding implements Unbinder {
  private BbsRankByShareFragment target;

  @UiThread
  public BbsRankByShareFragment_ViewBinding(BbsRankByShareFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", FenrivoRecycleView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    // The six text views from here to tvNoShare must exist in the inflated layout with exactly
    // these types; a layout variant that lacks any of them makes construction throw.
    target.bbsMyRank = Utils.findRequiredViewAsType(source, R.id.bbs_my_rank, "field 'bbsMyRank'", TextView.class);
    target.bbsMyShareNum = Utils.findRequiredViewAsType(source, R.id.bbs_my_share_num, "field 'bbsMyShareNum'", TextView.class);
    target.bbsMyReadingNum = Utils.findRequiredViewAsType(source, R.id.bbs_my_reading_num, "field 'bbsMyReadingNum'", TextView.class);
    target.bbsJumpMyrank = Utils.findRequiredViewAsType(source, R.id.bbs_jump_myrank, "field 'bbsJumpMyrank'", TextView.class);
    target.tvNoRank = Utils.findRequiredViewAsType(source, R.id.tv_no_rank, "field 'tvNoRank'", TextView.class);
    target.tvNoShare = Utils.findRequiredViewAsType(source, R.id.tv_no_share, "field 'tvNoShare'", TextView.class);
    target.bbsRankFootviewRl = Utils.findRequiredViewAsType(source, R.id.bbs_rank_footview_rl, "field 'bbsRankFootviewRl'", RelativeLayout.class);
    target.bbsMyAvater = Utils.findRequiredViewAsType(source, R.id.bbs_my_avater, "field 'bbsMyAvater'", ImageView.class);
    target.bbsMyName = Utils.findRequiredViewAsType(source, R.id.bbs_my_name, "field 'bbsMyName'", TextView.class);
    // bbs_rank_footview and bbs_rank_footview_rl are two separate RelativeLayout ids. Both are
    // required, so renaming either one in the layout breaks this binding.
    target.bbsRankFootview = Utils.findRequiredViewAsType(source, R.id.bbs_rank_footview, "field 'bbsRankFootview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsRankByShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check throw on any repeated call.
    this.target = null;

    target.recycleView = null;
    target.springView = null;
    target.emptyLayout = null;
    target.bbsMyRank = null;
    target.bbsMyShareNum = null;
    target.bbsMyReadingNum = null;
    target.bbsJumpMyrank = null;
    target.tvNoRank = null;
    target.tvNoShare = null;
    target.bbsRankFootviewRl = null;
    target.bbsMyAvater = null;
    target.bbsMyName = null;
    target.bbsRankFootview = null;
  }
}
