/*
 * Connects BaseSellTheCarFragment to the views of its inflated layout and later lets go of them.
 * The constructor looks up each view in source by resource ID, stores it in a field of the target,
 * and sends clicks on the clear icon to target.clean(). unbind reverses this by nulling each of
 * those fields and detaching that listener. The expected order is to construct on the UI thread
 * once the layout exists, then call unbind once when the views are torn down.
 */
package com.fenrivo.zalnevo.publish.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrivo.cehomesdk.uicomp.progressbar.ProgressWheel;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import com.fenrivo.zalnevo.searchlist.R;

public class BaseSellTheCarFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private BaseSellTheCarFragment target;

  /**
   * The clear icon view, kept only so unbind can remove the click listener installed on it.
   */
  private View view2131297567;

  /**
   * Must run on the main thread because it reads the view hierarchy and sets a listener. Each
   * findRequiredViewAsType call throws IllegalStateException, naming the field, if source has no
   * view with that ID or the view is not of the given class. A layout change that drops or retypes
   * one of these views therefore fails here rather than later as a NullPointerException.
   */
  @UiThread
  public BaseSellTheCarFragment_ViewBinding(final BaseSellTheCarFragment target, View source) {
    this.target = target;

    View view;
    target.mTvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'mTvWordCount'", TextView.class);
    target.mEtExperience = Utils.findRequiredViewAsType(source, R.id.et_experience, "field 'mEtExperience'", EditText.class);
    // One lookup of the clear icon serves two bindings: the view is cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.clean_icon, "field 'mCleanIcon' and method 'clean'");
    target.mCleanIcon = Utils.castView(view, R.id.clean_icon, "field 'mCleanIcon'", ImageView.class);
    view2131297567 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // debounced click has been re-enabled on the main thread, so a quick double tap calls clean
    // once. The anonymous listener captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clean();
      }
    });
    target.mBtnSubmitEquipment = Utils.findRequiredViewAsType(source, R.id.btn_submit_equipment, "field 'mBtnSubmitEquipment'", TextView.class);
    target.mEtContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'mEtContacts'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sl_id, "field 'mScrollView'", ScrollView.class);
    target.mTvComeInPriceDisplay = Utils.findRequiredViewAsType(source, R.id.tv_come_in_price_display, "field 'mTvComeInPriceDisplay'", TextView.class);
    target.mRlComeInPrice = Utils.findRequiredViewAsType(source, R.id.rl_come_in_price, "field 'mRlComeInPrice'", RelativeLayout.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.tv_machinese_price, "field 'mEtPrice'", EditText.class);
    target.mTvEquipmentLocation = Utils.findRequiredViewAsType(source, R.id.tv_machinese_address, "field 'mTvEquipmentLocation'", TextView.class);
    target.mTvDeviceInfo = Utils.findRequiredViewAsType(source, R.id.tv_device_info_choose, "field 'mTvDeviceInfo'", TextView.class);
    target.mRlImageUpload = Utils.findRequiredViewAsType(source, R.id.rl_image_upload, "field 'mRlImageUpload'", RelativeLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_image_upload, "field 'mGridView'", GridView.class);
    target.mProgressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'mProgressWheel'", ProgressWheel.class);
    target.mUploadSituation = Utils.findRequiredViewAsType(source, R.id.tv_photo_tip, "field 'mUploadSituation'", TextView.class);
    target.mFenriVoEvalutes = Utils.findRequiredViewAsType(source, R.id.tv_fenrivo_evaluates, "field 'mFenriVoEvalutes'", TextView.class);
    target.mFenrivoRlEvaluates = Utils.findRequiredViewAsType(source, R.id.rl_fenrivo_evaluates, "field 'mFenrivoRlEvaluates'", RelativeLayout.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springview_sell_car, "field 'mSpringView'", SpringView.class);
    target.mBtnUploadPhoto = Utils.findRequiredViewAsType(source, R.id.btn_upload_photo, "field 'mBtnUploadPhoto'", TextView.class);
    target.mTvLockImageNotice = Utils.findRequiredViewAsType(source, R.id.tv_lockImage_content, "field 'mTvLockImageNotice'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fenrivo_recycleview, "field 'mRecyclerView'", FenrivoRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSellTheCarFragment target = this.target;
    // The target is copied to a local and the field is nulled before any clearing. A repeated call
    // therefore stops here with IllegalStateException and does not touch an already released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the fragment from holding its old views after they are
    // destroyed. Fragment code that runs after unbind sees null in these fields.
    target.mTvWordCount = null;
    target.mEtExperience = null;
    target.mCleanIcon = null;
    target.mBtnSubmitEquipment = null;
    target.mEtContacts = null;
    target.mEtMobile = null;
    target.mScrollView = null;
    target.mTvComeInPriceDisplay = null;
    target.mRlComeInPrice = null;
    target.mEtPrice = null;
    target.mTvEquipmentLocation = null;
    target.mTvDeviceInfo = null;
    target.mRlImageUpload = null;
    target.mGridView = null;
    target.mProgressWheel = null;
    target.mUploadSituation = null;
    target.mFenriVoEvalutes = null;
    target.mFenrivoRlEvaluates = null;
    target.mSpringView = null;
    target.mBtnUploadPhoto = null;
    target.mTvLockImageNotice = null;
    target.mRecyclerView = null;

    // Removing the listener breaks the path from the view back to the fragment through the
    // captured target. The field is then dropped as well.
    view2131297567.setOnClickListener(null);
    view2131297567 = null;
  }
}
