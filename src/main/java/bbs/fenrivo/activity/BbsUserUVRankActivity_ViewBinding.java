/*
 * Connects twenty views of the rank screen layout to fields of BbsUserUVRankActivity, and unbind
 * sets those fields back to null. The three podium places each get an avatar, a name, a reading
 * count and a share count, followed by the user's own rank, counts, avatar and name, a jump link
 * and two no-rank messages. Binding happens once in the constructor; unbind may be called only
 * once afterwards.
 */
package bbs.fenrivo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bbs.cehome.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Implements Unbinder so the activity can release its view references through unbind.
 */
public class BbsUserUVRankActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the views are bound; cleared by unbind to detect a second call.
   */
  private BbsUserUVRankActivity target;

  /**
   * Uses the window's decor view as the root searched for every view id.
   */
  @UiThread
  public BbsUserUVRankActivity_ViewBinding(BbsUserUVRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent from source or the view is not of the requested type,
   * so a layout change must keep every id below.
   */
  @UiThread
  public BbsUserUVRankActivity_ViewBinding(BbsUserUVRankActivity target, View source) {
    this.target = target;

    target.bbsIvRankSecond = Utils.findRequiredViewAsType(source, R.id.bbs_iv_rank_second, "field 'bbsIvRankSecond'", ImageView.class);
    target.bbsRankNameSecond = Utils.findRequiredViewAsType(source, R.id.bbs_rank_name_second, "field 'bbsRankNameSecond'", TextView.class);
    target.bbsRankReadingNumSecond = Utils.findRequiredViewAsType(source, R.id.bbs_rank_reading_num_second, "field 'bbsRankReadingNumSecond'", TextView.class);
    target.bbsRankShareNumSecond = Utils.findRequiredViewAsType(source, R.id.bbs_rank_share_num_second, "field 'bbsRankShareNumSecond'", TextView.class);
    target.bbsIvRankFirst = Utils.findRequiredViewAsType(source, R.id.bbs_iv_rank_first, "field 'bbsIvRankFirst'", ImageView.class);
    target.bbsRankNameFirst = Utils.findRequiredViewAsType(source, R.id.bbs_rank_name_first, "field 'bbsRankNameFirst'", TextView.class);
    target.bbsRankReadingNumFirst = Utils.findRequiredViewAsType(source, R.id.bbs_rank_reading_num_first, "field 'bbsRankReadingNumFirst'", TextView.class);
    target.bbsRankShareNumFirst = Utils.findRequiredViewAsType(source, R.id.bbs_rank_share_num_first, "field 'bbsRankShareNumFirst'", TextView.class);
    target.bbsIvRankThird = Utils.findRequiredViewAsType(source, R.id.bbs_iv_rank_third, "field 'bbsIvRankThird'", ImageView.class);
    target.bbsRankNameThird = Utils.findRequiredViewAsType(source, R.id.bbs_rank_name_third, "field 'bbsRankNameThird'", TextView.class);
    target.bbsRankReadingNumThird = Utils.findRequiredViewAsType(source, R.id.bbs_rank_reading_num_third, "field 'bbsRankReadingNumThird'", TextView.class);
    target.bbsRankShareNumThird = Utils.findRequiredViewAsType(source, R.id.bbs_rank_share_num_third, "field 'bbsRankShareNumThird'", TextView.class);
    // The user's own rank row starts here; the lines above fill the first, second and third
    // places.
    target.bbsMyRank = Utils.findRequiredViewAsType(source, R.id.bbs_my_rank, "field 'bbsMyRank'", TextView.class);
    target.bbsMyShareNum = Utils.findRequiredViewAsType(source, R.id.bbs_my_share_num, "field 'bbsMyShareNum'", TextView.class);
    target.bbsMyReadingNum = Utils.findRequiredViewAsType(source, R.id.bbs_my_reading_num, "field 'bbsMyReadingNum'", TextView.class);
    target.bbsJumpMyrank = Utils.findRequiredViewAsType(source, R.id.bbs_jump_myrank, "field 'bbsJumpMyrank'", TextView.class);
    target.bbsMyAvater = Utils.findRequiredViewAsType(source, R.id.bbs_my_avater, "field 'bbsMyAvater'", ImageView.class);
    target.bbsMyName = Utils.findRequiredViewAsType(source, R.id.bbs_my_name, "field 'bbsMyName'", TextView.class);
    // Id and field name differ: tv_no_share fills bbsNoRankTip and tv_no_rank fills bbsNoRank.
    target.bbsNoRankTip = Utils.findRequiredViewAsType(source, R.id.tv_no_share, "field 'bbsNoRankTip'", TextView.class);
    target.bbsNoRank = Utils.findRequiredViewAsType(source, R.id.tv_no_rank, "field 'bbsNoRank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsUserUVRankActivity target = this.target;
    // A second unbind fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the check above.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree.
    target.bbsIvRankSecond = null;
    target.bbsRankNameSecond = null;
    target.bbsRankReadingNumSecond = null;
    target.bbsRankShareNumSecond = null;
    target.bbsIvRankFirst = null;
    target.bbsRankNameFirst = null;
    target.bbsRankReadingNumFirst = null;
    target.bbsRankShareNumFirst = null;
    target.bbsIvRankThird = null;
    target.bbsRankNameThird = null;
    target.bbsRankReadingNumThird = null;
    target.bbsRankShareNumThird = null;
    target.bbsMyRank = null;
    target.bbsMyShareNum = null;
    target.bbsMyReadingNum = null;
    target.bbsJumpMyrank = null;
    target.bbsMyAvater = null;
    target.bbsMyName = null;
    target.bbsNoRankTip = null;
    target.bbsNoRank = null;
  }
}
