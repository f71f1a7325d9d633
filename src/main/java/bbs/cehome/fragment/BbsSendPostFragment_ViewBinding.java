/*
 * Binds the send-post fragment's six views: an EditText, a RecyclerView, a ViewPager with a
 * CirclePageIndicator, and two image views. The constructor assigns them in declaration order from
 * the root view. Unbind nulls all six once and throws on a repeated call.
 */
package bbs.cehome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import bbs.cehome.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.viewpageindicator.CirclePageIndicator;

public class BbsSendPostFragment_ViewBinding implements Unbinder {
  private BbsSendPostFragment target;

  @UiThread
  public BbsSendPostFragment_ViewBinding(BbsSendPostFragment target, View source) {
    this.target = target;

    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // The declared class is the androidx RecyclerView, so the view under img_recycleview must be
    // that class or a subclass, or the type check here throws.
    target.mImageRecycleView = Utils.findRequiredViewAsType(source, R.id.img_recycleview, "field 'mImageRecycleView'", RecyclerView.class);
    // The ViewPager is likewise the androidx class, so a pager from any other hierarchy under this
    // id fails the lookup.
    target.mBbsPostEmojiLopperViewpager = Utils.findRequiredViewAsType(source, R.id.bbs_post_emoji_lopper_viewpager, "field 'mBbsPostEmojiLopperViewpager'", ViewPager.class);
    target.mBbsPostEmojiIndicator = Utils.findRequiredViewAsType(source, R.id.bbs_post_emoji_indicator, "field 'mBbsPostEmojiIndicator'", CirclePageIndicator.class);
    target.mSelectImage = Utils.findRequiredViewAsType(source, R.id.bbs_post_image, "field 'mSelectImage'", ImageView.class);
    target.mOpenCamera = Utils.findRequiredViewAsType(source, R.id.bbs_post_camera, "field 'mOpenCamera'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsSendPostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before the fields is what makes the check above fire on a second
    // call.
    this.target = null;

    target.mEtContent = null;
    target.mImageRecycleView = null;
    target.mBbsPostEmojiLopperViewpager = null;
    target.mBbsPostEmojiIndicator = null;
    target.mSelectImage = null;
    target.mOpenCamera = null;
  }
}
