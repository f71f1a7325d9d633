/*
 * Looks up the share-ranking screen's toolbar, title, avatar, rank, trend, count and refresh views
 * in a root view and stores them in the activity's fields, then clears those fields again on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any root it is given. Every lookup is required, so construction must come after the
 * layout is set. Each binding can be unbound only once.
 */
package bbs.cehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bbs.cehome.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.springview.widget.SpringView;

public class BbsMyShareRankingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; it is null afterwards, and unbind
   * uses that null to detect a repeated call.
   */
  private BbsMyShareRankingActivity target;

  @UiThread
  public BbsMyShareRankingActivity_ViewBinding(BbsMyShareRankingActivity target) {
    // The decor view is the root of the whole window, so every view added by setContentView is
    // reachable from it; calling this before the content view is set makes the required lookups
    // below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BbsMyShareRankingActivity_ViewBinding(BbsMyShareRankingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name only labels that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.bbsMyRankAvater = Utils.findRequiredViewAsType(source, R.id.bbs_my_rank_avater, "field 'bbsMyRankAvater'", ImageView.class);
    target.bbsMyRankUsername = Utils.findRequiredViewAsType(source, R.id.bbs_my_rank_username, "field 'bbsMyRankUsername'", TextView.class);
    target.bbsMyRank = Utils.findRequiredViewAsType(source, R.id.bbs_my_rank, "field 'bbsMyRank'", TextView.class);
    target.bbsMyRankTrend = Utils.findRequiredViewAsType(source, R.id.bbs_my_rank_trend, "field 'bbsMyRankTrend'", ImageView.class);
    target.bbsMyRankReadGap = Utils.findRequiredViewAsType(source, R.id.bbs_my_rank_read_gap, "field 'bbsMyRankReadGap'", TextView.class);
    target.bbsMyRankShareCount = Utils.findRequiredViewAsType(source, R.id.bbs_my_rank_share_count, "field 'bbsMyRankShareCount'", TextView.class);
    target.bbsMyRankReadCount = Utils.findRequiredViewAsType(source, R.id.bbs_my_rank_read_count, "field 'bbsMyRankReadCount'", TextView.class);
    target.bbsMyRankBeat = Utils.findRequiredViewAsType(source, R.id.bbs_my_rank_beat, "field 'bbsMyRankBeat'", TextView.class);
    // The refresh container is checked against SpringView, so the layout must declare that widget
    // class for the cast check to pass.
    target.bbsSpringView = Utils.findRequiredViewAsType(source, R.id.bbs_spring_view, "field 'bbsSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsMyShareRankingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because this.target was already
    // set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity's views be released, and any later use of them fails
    // fast with a NullPointerException.
    target.toolbarTitle = null;
    target.mToolbar = null;
    target.bbsMyRankAvater = null;
    target.bbsMyRankUsername = null;
    target.bbsMyRank = null;
    target.bbsMyRankTrend = null;
    target.bbsMyRankReadGap = null;
    target.bbsMyRankShareCount = null;
    target.bbsMyRankReadCount = null;
    target.bbsMyRankBeat = null;
    target.bbsSpringView = null;
  }
}
