/*
 * Binds the views of a class-list screen into fields of its activity and later clears them. The
 * constructor looks up six views by resource id under a root view and stores each in the activity.
 * unbind nulls the same fields and the held activity, so each binding can be unbound only once.
 */
package com.calvofen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvofen.R;

public class QAClassListActivity_ViewBinding implements Unbinder {
  private QAClassListActivity target;

  @UiThread
  public QAClassListActivity_ViewBinding(QAClassListActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QAClassListActivity_ViewBinding(QAClassListActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookup fails at bind time if the id is absent or the view is not of
    // the given class.
    target.qaIvBack = Utils.findRequiredViewAsType(source, R.id.qa_iv_back, "field 'qaIvBack'", ImageButton.class);
    target.qaIvMenu = Utils.findRequiredViewAsType(source, R.id.qa_iv_menu, "field 'qaIvMenu'", ImageButton.class);
    target.qaTablayout = Utils.findRequiredViewAsType(source, R.id.qa_tablayout, "field 'qaTablayout'", TabLayout.class);
    target.vpQaClass = Utils.findRequiredViewAsType(source, R.id.vp_qa_class, "field 'vpQaClass'", ViewPager.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.qa_rl_rootview, "field 'mRelativeLayout'", RelativeLayout.class);
    target.qaIvAddBtn = Utils.findRequiredViewAsType(source, R.id.qa_iv_add, "field 'qaIvAddBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QAClassListActivity target = this.target;
    // A second call finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qaIvBack = null;
    target.qaIvMenu = null;
    target.qaTablayout = null;
    target.vpQaClass = null;
    target.mRelativeLayout = null;
    target.qaIvAddBtn = null;
  }
}
