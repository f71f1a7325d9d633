/*
 * Binds the reply screen's cancel and send TextViews and its content EditText onto an
 * InfoReplyActivity. The one-argument constructor searches the window's decor view, so it must be
 * called after setContentView. The two-argument form lets a caller bind from any root view. unbind
 * nulls the three fields and throws if it is run twice.
 */
package com.quavelia.cehomeinformation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavelia.cehomeinformation.R;

public class InfoReplyActivity_ViewBinding implements Unbinder {
  private InfoReplyActivity target;

  @UiThread
  public InfoReplyActivity_ViewBinding(InfoReplyActivity target) {
    // The decor view holds these children only once the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoReplyActivity_ViewBinding(InfoReplyActivity target, View source) {
    this.target = target;

    target.commentCannel = Utils.findRequiredViewAsType(source, R.id.comment_cannel, "field 'commentCannel'", TextView.class);
    target.commentSend = Utils.findRequiredViewAsType(source, R.id.comment_send, "field 'commentSend'", TextView.class);
    target.infoEtContent = Utils.findRequiredViewAsType(source, R.id.info_et_content, "field 'infoEtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentCannel = null;
    target.commentSend = null;
    target.infoEtContent = null;
  }
}
