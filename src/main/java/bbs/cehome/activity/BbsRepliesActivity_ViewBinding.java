/*
 * Wires the reply screen's text input, content layout, emoji toggle, done button, emoji pager and
 * its page indicator into the activity's fields, and releases them on unbind. The two-argument
 * constructor accepts any root view; the one-argument form uses the window's decor view. Because
 * all lookups are required, the constructor must run after the content view exists.
 */
package bbs.cehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import bbs.cehome.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.viewpageindicator.CirclePageIndicator;

public class BbsRepliesActivity_ViewBinding implements Unbinder {
  private BbsRepliesActivity target;

  @UiThread
  public BbsRepliesActivity_ViewBinding(BbsRepliesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BbsRepliesActivity_ViewBinding(BbsRepliesActivity target, View source) {
    this.target = target;

    // If any id here is missing, construction stops with an exception, and the fields after it are
    // never assigned.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mBbsPostContentLayout = Utils.findRequiredViewAsType(source, R.id.bbs_post_content_layout, "field 'mBbsPostContentLayout'", LinearLayout.class);
    // The emoji toggle must be a CheckBox or a subclass of it in the layout; a plain Button with
    // this id fails the type check.
    target.mBbsPostExpression = Utils.findRequiredViewAsType(source, R.id.bbs_post_expression, "field 'mBbsPostExpression'", CheckBox.class);
    target.mBbsPostDone = Utils.findRequiredViewAsType(source, R.id.bbs_post_done, "field 'mBbsPostDone'", TextView.class);
    // Only the pager view is fetched here; nothing in this class sets its adapter or links it to
    // the indicator below.
    target.mBbsPostEmojiLopperViewpager = Utils.findRequiredViewAsType(source, R.id.bbs_post_emoji_lopper_viewpager, "field 'mBbsPostEmojiLopperViewpager'", ViewPager.class);
    target.mBbsPostEmojiIndicator = Utils.findRequiredViewAsType(source, R.id.bbs_post_emoji_indicator, "field 'mBbsPostEmojiIndicator'", CirclePageIndicator.class);
    target.mBbsEmojiLayout = Utils.findRequiredViewAsType(source, R.id.bbs_emoji_layout, "field 'mBbsEmojiLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsRepliesActivity target = this.target;
    // Guards against a second unbind, which would otherwise find this.target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound, although the order has no effect.
    target.mEtContent = null;
    target.mBbsPostContentLayout = null;
    target.mBbsPostExpression = null;
    target.mBbsPostDone = null;
    target.mBbsPostEmojiLopperViewpager = null;
    target.mBbsPostEmojiIndicator = null;
    target.mBbsEmojiLayout = null;
  }
}
