/*
 * Butter Knife binding that finds the report screen's inputs, labels, clear icons, submit button
 * and two layouts by id and assigns them to the activity's fields. The one-argument constructor
 * searches the window's decor view. unbind nulls the same ten fields and drops the target. No
 * click listeners are set here, so unbind has nothing to detach.
 */
package com.fenrivo.zalnevo.searchlist.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrivo.zalnevo.searchlist.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    // Each lookup needs its id in the layout and a view of the given class, or it fails with an
    // exception that names the quoted field.
    target.mEtRportContent = Utils.findRequiredViewAsType(source, R.id.et_report_content, "field 'mEtRportContent'", EditText.class);
    target.mEtPhonoNum = Utils.findRequiredViewAsType(source, R.id.et_phone_nub, "field 'mEtPhonoNum'", EditText.class);
    target.mTvDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_device_nub, "field 'mTvDeviceNum'", TextView.class);
    // The et_report_type id is bound as TextView. That check also accepts any TextView subclass,
    // such as EditText.
    target.mTvRportType = Utils.findRequiredViewAsType(source, R.id.et_report_type, "field 'mTvRportType'", TextView.class);
    target.mWordNum = Utils.findRequiredViewAsType(source, R.id.tv_report_word_count, "field 'mWordNum'", TextView.class);
    // Both clear controls are bound as plain ImageViews. Any click handling for them is set up
    // elsewhere.
    target.mCleanContent = Utils.findRequiredViewAsType(source, R.id.clean_icon, "field 'mCleanContent'", ImageView.class);
    target.mCleanNum = Utils.findRequiredViewAsType(source, R.id.clean_phono_num, "field 'mCleanNum'", ImageView.class);
    target.mSubBtn = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mSubBtn'", Button.class);
    target.mCallLayout = Utils.findRequiredViewAsType(source, R.id.report_call_layout, "field 'mCallLayout'", LinearLayout.class);
    target.mDeviceLayout = Utils.findRequiredViewAsType(source, R.id.device_layout, "field 'mDeviceLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRportContent = null;
    target.mEtPhonoNum = null;
    target.mTvDeviceNum = null;
    target.mTvRportType = null;
    target.mWordNum = null;
    target.mCleanContent = null;
    target.mCleanNum = null;
    target.mSubBtn = null;
    target.mCallLayout = null;
    target.mDeviceLayout = null;
  }
}
