/*
 * Finds the report screen's five option text views in the activity's view tree and assigns them to
 * the activity's fields, then nulls them on unbind. Each binding object serves one activity
 * instance and can be unbound once.
 */
package bbs.cehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bbs.cehome.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BbsReportActivity_ViewBinding implements Unbinder {
  private BbsReportActivity target;

  @UiThread
  public BbsReportActivity_ViewBinding(BbsReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BbsReportActivity_ViewBinding(BbsReportActivity target, View source) {
    this.target = target;

    // All five options are TextViews; if any id is missing from the layout, construction aborts
    // with an exception before the later fields are set.
    target.mBbsSeqing = Utils.findRequiredViewAsType(source, R.id.bbs_seqing, "field 'mBbsSeqing'", TextView.class);
    target.mBbsMingan = Utils.findRequiredViewAsType(source, R.id.bbs_mingan, "field 'mBbsMingan'", TextView.class);
    target.mBbsYaoyan = Utils.findRequiredViewAsType(source, R.id.bbs_yaoyan, "field 'mBbsYaoyan'", TextView.class);
    target.mBbsManma = Utils.findRequiredViewAsType(source, R.id.bbs_manma, "field 'mBbsManma'", TextView.class);
    target.mBbsOther = Utils.findRequiredViewAsType(source, R.id.bbs_other, "field 'mBbsOther'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsReportActivity target = this.target;
    // Throws IllegalStateException if unbind was already called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned above is cleared here, so the activity keeps no view references after
    // unbind.
    target.mBbsSeqing = null;
    target.mBbsMingan = null;
    target.mBbsYaoyan = null;
    target.mBbsManma = null;
    target.mBbsOther = null;
  }
}
