/*
 * Looks up the views of a sell-car fragment's layout by id, stores them in the fragment's fields,
 * and routes clicks on twelve of those views to fragment methods; unbind later undoes both. The
 * constructor fills each field in source order, and for each clickable view it also keeps the view
 * in a private field here, so unbind can detach that view's listener. Most views come in pairs,
 * one name plus the same name suffixed "1", and each member of a pair is bound and wired on its
 * own. The constructor must run before unbind, and unbind works only once per instance.
 */
package com.fenrivo.zalnevo.searchlist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrivo.cehomesdk.uicomp.progressbar.ProgressWheel;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.widget.FastLoginCountDownButton;
import com.fenrivo.zalnevo.searchlist.widget.IScrollView;
import com.fenrivo.zalnevo.searchlist.widget.NoScrollExpandableListView;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeNewSellCarFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set by the constructor and nulled by unbind, and that null is
   * how a second unbind call is detected.
   */
  private HomeNewSellCarFragment target;

  /**
   * This field and the eleven like it below hold the clickable views only so unbind can remove
   * their listeners. They are never read anywhere else.
   */
  private View view7f0c00bc;

  private View view7f0c00bd;

  private View view7f0c00a5;

  private View view7f0c00a6;

  private View view7f0c05c9;

  private View view7f0c05c5;

  private View view7f0c0258;

  private View view7f0c0259;

  private View view7f0c0445;

  private View view7f0c0446;

  private View view7f0c009f;

  private View view7f0c00a0;

  /**
   * Must run on the UI thread with a source view that contains every id below. If an id is missing
   * or the view has the wrong type, ButterKnife's Utils throws an exception naming the field, and
   * the fields assigned before that point stay set.
   */
  @UiThread
  public HomeNewSellCarFragment_ViewBinding(final HomeNewSellCarFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped lookup result, which is then cast for
    // the field and kept for unbind.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step, and the quoted text appears
    // only in the error raised on failure.
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_seller_total_num, "field 'mTvTotalNum'", TextView.class);
    target.mTvSellerText = Utils.findRequiredViewAsType(source, R.id.tv_seller_total_text, "field 'mTvSellerText'", TextView.class);
    target.mEtInputMobile = Utils.findRequiredViewAsType(source, R.id.et_input_mobile, "field 'mEtInputMobile'", EditText.class);
    target.mIvClearText = Utils.findRequiredViewAsType(source, R.id.iv_clear_text, "field 'mIvClearText'", ImageView.class);
    target.mEtInputMobile1 = Utils.findRequiredViewAsType(source, R.id.et_input_mobile1, "field 'mEtInputMobile1'", EditText.class);
    target.mIvClearText1 = Utils.findRequiredViewAsType(source, R.id.iv_clear_text1, "field 'mIvClearText1'", ImageView.class);
    target.mRbUploadYourself = Utils.findRequiredViewAsType(source, R.id.rb_upload_yourself, "field 'mRbUploadYourself'", AppCompatRadioButton.class);
    target.mRbHelpMeUpload = Utils.findRequiredViewAsType(source, R.id.rb_help_me_upload, "field 'mRbHelpMeUpload'", AppCompatRadioButton.class);
    target.mRbUploadYourself1 = Utils.findRequiredViewAsType(source, R.id.rb_upload_yourself1, "field 'mRbUploadYourself1'", AppCompatRadioButton.class);
    target.mRbHelpMeUpload1 = Utils.findRequiredViewAsType(source, R.id.rb_help_me_upload1, "field 'mRbHelpMeUpload1'", AppCompatRadioButton.class);
    // Clickable views take two steps. First an untyped required lookup, whose error text names
    // both the field and the handler. Then castView to the field's type, here the custom
    // FastLoginCountDownButton.
    view = Utils.findRequiredView(source, R.id.btn_tv_next, "field 'mBtnTvNext' and method 'next'");
    target.mBtnTvNext = Utils.castView(view, R.id.btn_tv_next, "field 'mBtnTvNext'", FastLoginCountDownButton.class);
    view7f0c00bc = view;
    // DebouncingOnClickListener calls doClick only for a click outside its short debounce window,
    // so rapid repeat taps do not reach next() twice. The listener ignores p0 and reaches the
    // fragment through the final target parameter it captures.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    // The suffixed copy of the next button has its own handler, next1, rather than sharing next.
    view = Utils.findRequiredView(source, R.id.btn_tv_next1, "field 'mBtnTvNext1' and method 'next1'");
    target.mBtnTvNext1 = Utils.castView(view, R.id.btn_tv_next1, "field 'mBtnTvNext1'", FastLoginCountDownButton.class);
    view7f0c00bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next1();
      }
    });
    // These are plain Button fields, unlike the two next buttons above, which are
    // FastLoginCountDownButton.
    view = Utils.findRequiredView(source, R.id.btn_help_me_upload_tv_next, "field 'mBtnHelpMeUploadTvNext' and method 'submitImageAndPhone'");
    target.mBtnHelpMeUploadTvNext = Utils.castView(view, R.id.btn_help_me_upload_tv_next, "field 'mBtnHelpMeUploadTvNext'", Button.class);
    view7f0c00a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitImageAndPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_help_me_upload_tv_next1, "field 'mBtnHelpMeUploadTvNext1' and method 'submitImageAndPhone1'");
    target.mBtnHelpMeUploadTvNext1 = Utils.castView(view, R.id.btn_help_me_upload_tv_next1, "field 'mBtnHelpMeUploadTvNext1'", Button.class);
    view7f0c00a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitImageAndPhone1();
      }
    });
    // Tapping the hotline text calls callHotLine on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_hot_line, "field 'mTvHotLine' and method 'callHotLine'");
    target.mTvHotLine = Utils.castView(view, R.id.tv_hot_line, "field 'mTvHotLine'", TextView.class);
    view7f0c05c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callHotLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_me_evaluate, "field 'mTvHelpMeEvaluate' and method 'helpMeEvaluate'");
    target.mTvHelpMeEvaluate = Utils.castView(view, R.id.tv_help_me_evaluate, "field 'mTvHelpMeEvaluate'", TextView.class);
    view7f0c05c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.helpMeEvaluate();
      }
    });
    // The ids are used exactly as written in the layout resources, so a name change here must
    // match the XML.
    target.mRgUpload = Utils.findRequiredViewAsType(source, R.id.rg_uplod, "field 'mRgUpload'", RadioGroup.class);
    target.mRgUpload1 = Utils.findRequiredViewAsType(source, R.id.rg_uplod1, "field 'mRgUpload1'", RadioGroup.class);
    target.mRlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'mRlBanner'", RelativeLayout.class);
    target.mRlHelpYourselfUpload = Utils.findRequiredViewAsType(source, R.id.rl_upload_yourself, "field 'mRlHelpYourselfUpload'", RelativeLayout.class);
    target.mRlHelpMeUpload = Utils.findRequiredViewAsType(source, R.id.rl_help_me_upload, "field 'mRlHelpMeUpload'", RelativeLayout.class);
    target.mRlHelpYourselfUpload1 = Utils.findRequiredViewAsType(source, R.id.rl_upload_yourself1, "field 'mRlHelpYourselfUpload1'", RelativeLayout.class);
    target.mRlHelpMeUpload1 = Utils.findRequiredViewAsType(source, R.id.rl_help_me_upload1, "field 'mRlHelpMeUpload1'", RelativeLayout.class);
    // The two photo views are not wired symmetrically. iv_device_photo calls onClickDevicePhoto,
    // while iv_device_photo1 calls onTakePhoto.
    view = Utils.findRequiredView(source, R.id.iv_device_photo, "field 'mIvDevicePhoto' and method 'onClickDevicePhoto'");
    target.mIvDevicePhoto = Utils.castView(view, R.id.iv_device_photo, "field 'mIvDevicePhoto'", SimpleDraweeView.class);
    view7f0c0258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDevicePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_device_photo1, "field 'mIvDevicePhoto1' and method 'onTakePhoto'");
    target.mIvDevicePhoto1 = Utils.castView(view, R.id.iv_device_photo1, "field 'mIvDevicePhoto1'", SimpleDraweeView.class);
    view7f0c0259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhoto();
      }
    });
    // The step image, progress wheels and upload labels are bound for display only and get no
    // listeners.
    target.mIvSellCarStep = Utils.findRequiredViewAsType(source, R.id.iv_sell_car_step, "field 'mIvSellCarStep'", ImageView.class);
    target.mProgressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel_device, "field 'mProgressWheel'", ProgressWheel.class);
    target.mTvUploadImg = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'mTvUploadImg'", TextView.class);
    target.mProgressWheel1 = Utils.findRequiredViewAsType(source, R.id.progress_wheel_device1, "field 'mProgressWheel1'", ProgressWheel.class);
    target.mTvUploadImg1 = Utils.findRequiredViewAsType(source, R.id.tv_upload1, "field 'mTvUploadImg1'", TextView.class);
    // The take-photo layouts themselves are clickable and call choosePhoto or choosePhoto1.
    view = Utils.findRequiredView(source, R.id.rl_take_photo, "field 'mRlTakePhoto' and method 'choosePhoto'");
    target.mRlTakePhoto = Utils.castView(view, R.id.rl_take_photo, "field 'mRlTakePhoto'", RelativeLayout.class);
    view7f0c0445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_take_photo1, "field 'mRlTakePhoto1' and method 'choosePhoto1'");
    target.mRlTakePhoto1 = Utils.castView(view, R.id.rl_take_photo1, "field 'mRlTakePhoto1'", RelativeLayout.class);
    view7f0c0446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePhoto1();
      }
    });
    target.mNoSCListView = Utils.findRequiredViewAsType(source, R.id.question_list, "field 'mNoSCListView'", NoScrollExpandableListView.class);
    target.mIsCrollview = Utils.findRequiredViewAsType(source, R.id.i_scrollview, "field 'mIsCrollview'", IScrollView.class);
    // The delete control has a button-style id but is bound to an ImageView field, so any layout
    // change must keep it an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_delete_image, "field 'mIvDeleteImage' and method 'deleteImage'");
    target.mIvDeleteImage = Utils.castView(view, R.id.btn_delete_image, "field 'mIvDeleteImage'", ImageView.class);
    view7f0c009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_image1, "field 'mIvDeleteImage1' and method 'deleteImage1'");
    target.mIvDeleteImage1 = Utils.castView(view, R.id.btn_delete_image1, "field 'mIvDeleteImage1'", ImageView.class);
    view7f0c00a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteImage1();
      }
    });
    // The final lookup. Once it succeeds, every field listed in unbind has been assigned.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.fenrivo_recycleview, "field 'recycleView'", FenrivoRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewSellCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so the binding counts as released even if a
    // later step fails.
    this.target = null;

    // Every view field on the fragment is nulled, so the fragment stops holding views from the
    // destroyed layout.
    target.mTvTotalNum = null;
    target.mTvSellerText = null;
    target.mEtInputMobile = null;
    target.mIvClearText = null;
    target.mEtInputMobile1 = null;
    target.mIvClearText1 = null;
    target.mRbUploadYourself = null;
    target.mRbHelpMeUpload = null;
    target.mRbUploadYourself1 = null;
    target.mRbHelpMeUpload1 = null;
    target.mBtnTvNext = null;
    target.mBtnTvNext1 = null;
    target.mBtnHelpMeUploadTvNext = null;
    target.mBtnHelpMeUploadTvNext1 = null;
    target.mTvHotLine = null;
    target.mTvHelpMeEvaluate = null;
    target.mRgUpload = null;
    target.mRgUpload1 = null;
    target.mRlBanner = null;
    target.mRlHelpYourselfUpload = null;
    target.mRlHelpMeUpload = null;
    target.mRlHelpYourselfUpload1 = null;
    target.mRlHelpMeUpload1 = null;
    target.mIvDevicePhoto = null;
    target.mIvDevicePhoto1 = null;
    target.mIvSellCarStep = null;
    target.mProgressWheel = null;
    target.mTvUploadImg = null;
    target.mProgressWheel1 = null;
    target.mTvUploadImg1 = null;
    target.mRlTakePhoto = null;
    target.mRlTakePhoto1 = null;
    target.mNoSCListView = null;
    target.mIsCrollview = null;
    target.mIvDeleteImage = null;
    target.mIvDeleteImage1 = null;
    target.recycleView = null;

    // Each anonymous listener captured the fragment. Clearing it lets the view drop that
    // reference, and then this binding's own reference to the view is dropped too.
    view7f0c00bc.setOnClickListener(null);
    view7f0c00bc = null;
    view7f0c00bd.setOnClickListener(null);
    view7f0c00bd = null;
    view7f0c00a5.setOnClickListener(null);
    view7f0c00a5 = null;
    view7f0c00a6.setOnClickListener(null);
    view7f0c00a6 = null;
    view7f0c05c9.setOnClickListener(null);
    view7f0c05c9 = null;
    view7f0c05c5.setOnClickListener(null);
    view7f0c05c5 = null;
    view7f0c0258.setOnClickListener(null);
    view7f0c0258 = null;
    view7f0c0259.setOnClickListener(null);
    view7f0c0259 = null;
    view7f0c0445.setOnClickListener(null);
    view7f0c0445 = null;
    view7f0c0446.setOnClickListener(null);
    view7f0c0446 = null;
    view7f0c009f.setOnClickListener(null);
    view7f0c009f = null;
    view7f0c00a0.setOnClickListener(null);
    view7f0c00a0 = null;
  }
}
