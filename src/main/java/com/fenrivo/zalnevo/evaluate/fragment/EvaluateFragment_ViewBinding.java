/*
 * Connects the evaluate form in an EvaluateFragment's layout to the fragment's fields. These are
 * the brand, model, address and year labels, the hours input, two more labels, the submit and
 * clear buttons, and a SpringView container. The constructor finds each required view under source
 * by id and casts it. unbind clears all ten fields and the stored target, and a second call
 * throws.
 */
package com.fenrivo.zalnevo.evaluate.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.springview.widget.SpringView;
import com.fenrivo.zalnevo.searchlist.R;

public class EvaluateFragment_ViewBinding implements Unbinder {
  private EvaluateFragment target;

  @UiThread
  public EvaluateFragment_ViewBinding(EvaluateFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the stated class.
    // The quoted string names the field in that error message.
    target.mTVBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mTVBrand'", TextView.class);
    target.mTvMachineseModel = Utils.findRequiredViewAsType(source, R.id.tv_machinese_model, "field 'mTvMachineseModel'", TextView.class);
    target.mTvWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'mTvWorkAddress'", TextView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_limit_year, "field 'mTvYear'", TextView.class);
    // The hours value is the only editable view here; the other form entries are bound as
    // TextView.
    target.mEtHoursNum = Utils.findRequiredViewAsType(source, R.id.et_hours_num, "field 'mEtHoursNum'", EditText.class);
    target.mTvMixHammer = Utils.findRequiredViewAsType(source, R.id.tv_mix_hammer, "field 'mTvMixHammer'", TextView.class);
    target.mTvWorkWay = Utils.findRequiredViewAsType(source, R.id.tv_work_way, "field 'mTvWorkWay'", TextView.class);
    // Both action controls are bound as TextView, not Button. Any click handling for them is
    // attached outside this class, since none is set here.
    target.mBtnSubEvaluate = Utils.findRequiredViewAsType(source, R.id.btn_submit_evaluate, "field 'mBtnSubEvaluate'", TextView.class);
    target.mBtnSubEvaluateClear = Utils.findRequiredViewAsType(source, R.id.btn_submit_clear, "field 'mBtnSubEvaluateClear'", TextView.class);
    target.mSpringviewEvaluate = Utils.findRequiredViewAsType(source, R.id.springview_evaluate, "field 'mSpringviewEvaluate'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateFragment target = this.target;
    // this.target becomes null on the first unbind, so this check turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment drop its view references once its view is gone.
    target.mTVBrand = null;
    target.mTvMachineseModel = null;
    target.mTvWorkAddress = null;
    target.mTvYear = null;
    target.mEtHoursNum = null;
    target.mTvMixHammer = null;
    target.mTvWorkWay = null;
    target.mBtnSubEvaluate = null;
    target.mBtnSubEvaluateClear = null;
    target.mSpringviewEvaluate = null;
  }
}
