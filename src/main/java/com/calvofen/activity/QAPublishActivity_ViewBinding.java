/*
 * Binds six views of a publish screen into its activity's fields and clears them on unbind. Five
 * lookups are checked against TextView or ImageView. The line view is taken as a plain View.
 */
package com.calvofen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvofen.R;

public class QAPublishActivity_ViewBinding implements Unbinder {
  private QAPublishActivity target;

  @UiThread
  public QAPublishActivity_ViewBinding(QAPublishActivity target) {
    // Falls back to the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QAPublishActivity_ViewBinding(QAPublishActivity target, View source) {
    this.target = target;

    target.qaCannel = Utils.findRequiredViewAsType(source, R.id.qa_cannel, "field 'qaCannel'", TextView.class);
    target.qaIvCannel = Utils.findRequiredViewAsType(source, R.id.iv_cannel, "field 'qaIvCannel'", ImageView.class);
    target.qaTvType = Utils.findRequiredViewAsType(source, R.id.qa_tv_type, "field 'qaTvType'", TextView.class);
    target.qaIvType = Utils.findRequiredViewAsType(source, R.id.qa_iv_type, "field 'qaIvType'", ImageView.class);
    target.qaPublish = Utils.findRequiredViewAsType(source, R.id.qa_publish, "field 'qaPublish'", TextView.class);
    // Bound with no type check, unlike the other fields, so any view class placed at qa_line is
    // accepted.
    target.mViewline = Utils.findRequiredView(source, R.id.qa_line, "field 'mViewline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QAPublishActivity target = this.target;
    // A repeated unbind throws, since the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qaCannel = null;
    target.qaIvCannel = null;
    target.qaTvType = null;
    target.qaIvType = null;
    target.qaPublish = null;
    target.mViewline = null;
  }
}
