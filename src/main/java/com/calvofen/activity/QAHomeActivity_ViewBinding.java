/*
 * Binds nine views of a home screen into fields of its activity and releases them again. The views
 * are a back icon, a search field, three hot-list labels, a SpringView, an app bar, an add button
 * and a search layout. The constructor finds each by id under a root view. unbind nulls both the
 * activity reference and every field it set, and may run only once.
 */
package com.calvofen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.calvofen.R;

public class QAHomeActivity_ViewBinding implements Unbinder {
  private QAHomeActivity target;

  @UiThread
  public QAHomeActivity_ViewBinding(QAHomeActivity target) {
    // Searches from the decor view, so any view in the window's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QAHomeActivity_ViewBinding(QAHomeActivity target, View source) {
    this.target = target;

    target.qaIvBack = Utils.findRequiredViewAsType(source, R.id.qa_iv_back, "field 'qaIvBack'", ImageView.class);
    target.qaEtSearch = Utils.findRequiredViewAsType(source, R.id.qa_et_search, "field 'qaEtSearch'", TextView.class);
    target.tvHotUser = Utils.findRequiredViewAsType(source, R.id.tv_hot_user, "field 'tvHotUser'", TextView.class);
    target.tvHotQa = Utils.findRequiredViewAsType(source, R.id.tv_hot_qa, "field 'tvHotQa'", TextView.class);
    target.tvHotClass = Utils.findRequiredViewAsType(source, R.id.tv_hot_class, "field 'tvHotClass'", TextView.class);
    // SpringView comes from the fenrivo library, and the cast is checked against that class. A
    // view of another type at this id fails when binding.
    target.aqSpringView = Utils.findRequiredViewAsType(source, R.id.aq_spring_view, "field 'aqSpringView'", SpringView.class);
    target.qaAppBarLayout = Utils.findRequiredViewAsType(source, R.id.qa_app_bar_layout, "field 'qaAppBarLayout'", AppBarLayout.class);
    target.qaIvAddBtn = Utils.findRequiredViewAsType(source, R.id.qa_iv_add, "field 'qaIvAddBtn'", Button.class);
    target.qaLlLayoutBySearch = Utils.findRequiredViewAsType(source, R.id.qa_ll_layout, "field 'qaLlLayoutBySearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QAHomeActivity target = this.target;
    // Throws on a second unbind, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before its fields are cleared, so the binding keeps no
    // hold on it afterwards.
    this.target = null;

    target.qaIvBack = null;
    target.qaEtSearch = null;
    target.tvHotUser = null;
    target.tvHotQa = null;
    target.tvHotClass = null;
    target.aqSpringView = null;
    target.qaAppBarLayout = null;
    target.qaIvAddBtn = null;
    target.qaLlLayoutBySearch = null;
  }
}
