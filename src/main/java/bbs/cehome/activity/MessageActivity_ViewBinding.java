/*
 * Looks up the message screen's toolbar, its title, five LinearLayout rows, an unread counter with
 * its FrameLayout container and two small images, storing each in the activity, and nulls them all
 * on unbind. The decor-view constructor is for calls from the activity once its layout is set; the
 * two-argument form takes any root. A binding is single-use, and a second unbind throws.
 */
package bbs.cehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bbs.cehome.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // The title is looked up apart from the toolbar, so its id only has to be somewhere under
    // source, not necessarily inside the toolbar.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Five rows are bound, and each must be a LinearLayout or a subclass of it in the layout.
    target.llSystemMsg = Utils.findRequiredViewAsType(source, R.id.ll_system_msg, "field 'llSystemMsg'", LinearLayout.class);
    target.llReplyMsg = Utils.findRequiredViewAsType(source, R.id.ll_reply_msg, "field 'llReplyMsg'", LinearLayout.class);
    target.llQaMessage = Utils.findRequiredViewAsType(source, R.id.ll_qa_message, "field 'llQaMessage'", LinearLayout.class);
    target.llSxMessage = Utils.findRequiredViewAsType(source, R.id.ll_sx_message, "field 'llSxMessage'", LinearLayout.class);
    target.llPRAISE = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'llPRAISE'", LinearLayout.class);
    // Both the counter text view and its FrameLayout container are required, even when the layout
    // starts with the container hidden.
    target.tv_unread_message = Utils.findRequiredViewAsType(source, R.id.tv_unread_message, "field 'tv_unread_message'", TextView.class);
    target.fl_message_num = Utils.findRequiredViewAsType(source, R.id.fl_message_num, "field 'fl_message_num'", FrameLayout.class);
    target.iv_msg_red_dot = Utils.findRequiredViewAsType(source, R.id.iv_msg_red_dot, "field 'iv_msg_red_dot'", ImageView.class);
    target.iv_praise_red_dot = Utils.findRequiredViewAsType(source, R.id.iv_praise_red_dot, "field 'iv_praise_red_dot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // Throws if this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added there needs a matching
    // line here.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.llSystemMsg = null;
    target.llReplyMsg = null;
    target.llQaMessage = null;
    target.llSxMessage = null;
    target.llPRAISE = null;
    target.tv_unread_message = null;
    target.fl_message_num = null;
    target.iv_msg_red_dot = null;
    target.iv_praise_red_dot = null;
  }
}
