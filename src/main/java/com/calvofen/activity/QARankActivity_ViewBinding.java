/*
 * Binds twenty-one views of a ranking screen into its activity and releases them again. For each
 * of the first three places it binds an image, a name, a reading count and a share count. It also
 * binds the current user's avatar and name, a header layout, and three answer counters. Finally it
 * binds one RelativeLayout container for each of the three places. The constructor fills the
 * fields from a root view, and unbind nulls the same fields once.
 */
package com.calvofen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvofen.R;

public class QARankActivity_ViewBinding implements Unbinder {
  private QARankActivity target;

  @UiThread
  public QARankActivity_ViewBinding(QARankActivity target) {
    // Searches the whole window by starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QARankActivity_ViewBinding(QARankActivity target, View source) {
    this.target = target;

    // The second, first and third places are bound in that order. Each lookup is independent, so
    // the order has no effect on the result.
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
    target.bbsMyAvater = Utils.findRequiredViewAsType(source, R.id.bbs_my_avater, "field 'bbsMyAvater'", ImageView.class);
    target.bbsMyName = Utils.findRequiredViewAsType(source, R.id.bbs_my_name, "field 'bbsMyName'", TextView.class);
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mHeadLayout'", LinearLayout.class);
    // These underscore names are assigned directly, so they must match the activity's field names
    // exactly.
    target.qa_myanswer_num = Utils.findRequiredViewAsType(source, R.id.qa_myanswer_num, "field 'qa_myanswer_num'", TextView.class);
    target.qa_myanswer_sumnum = Utils.findRequiredViewAsType(source, R.id.qa_myanswer_sumnum, "field 'qa_myanswer_sumnum'", TextView.class);
    target.qa_myanswer_resumnum = Utils.findRequiredViewAsType(source, R.id.qa_myanswer_resumnum, "field 'qa_myanswer_resumnum'", TextView.class);
    target.bbs_rank_second_rl = Utils.findRequiredViewAsType(source, R.id.bbs_rank_second_rl, "field 'bbs_rank_second_rl'", RelativeLayout.class);
    target.bbs_rank_first_rl = Utils.findRequiredViewAsType(source, R.id.bbs_rank_first_rl, "field 'bbs_rank_first_rl'", RelativeLayout.class);
    // The field bbs_rank_name_third receives the RelativeLayout at bbs_rank_third_rl. It is a
    // different field from bbsRankNameThird, the TextView bound above, and its declared type in
    // the activity must accept a RelativeLayout.
    target.bbs_rank_name_third = Utils.findRequiredViewAsType(source, R.id.bbs_rank_third_rl, "field 'bbs_rank_name_third'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QARankActivity target = this.target;
    // Guards against clearing twice, since the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before the fields are nulled, so the binding holds no activity reference once
    // unbind returns.
    this.target = null;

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
    target.bbsMyAvater = null;
    target.bbsMyName = null;
    target.mHeadLayout = null;
    target.qa_myanswer_num = null;
    target.qa_myanswer_sumnum = null;
    target.qa_myanswer_resumnum = null;
    target.bbs_rank_second_rl = null;
    target.bbs_rank_first_rl = null;
    target.bbs_rank_name_third = null;
  }
}
