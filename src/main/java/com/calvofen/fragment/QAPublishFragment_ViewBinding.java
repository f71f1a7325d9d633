/*
 * Connects a QAPublishFragment to the seventeen views of its question-posting layout: title and
 * content inputs, the emoji panel with its pager and page indicator, image picking and camera
 * buttons, the image list, location progress and result views, a checkbox and an extra linear
 * layout. Ids come from com.calvofen.R rather than the model module's R used by the list bindings.
 * The constructor runs on the UI thread after inflation, and unbind clears every field once.
 */
package com.calvofen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.viewpageindicator.CirclePageIndicator;

import com.calvofen.R;

public class QAPublishFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the views; null once unbind has run, which blocks a second unbind.
     */
    private QAPublishFragment target;

    @UiThread
    public QAPublishFragment_ViewBinding(QAPublishFragment target, View source) {
        this.target = target;

        // The title input comes from qa_title; if that id is absent or the view there is not an
        // EditText, the constructor throws before any later field is set.
        target.qaEtTitle = Utils.findRequiredViewAsType(source, R.id.qa_title, "field 'qaEtTitle'", EditText.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        // Three separate RelativeLayouts are bound: the emoji control bar, the page root and the
        // emoji panel itself.
        target.mEmojieControlLayout = Utils.findRequiredViewAsType(source, R.id.emoji_control_layout, "field 'mEmojieControlLayout'", RelativeLayout.class);
        target.mRootViewLayout = Utils.findRequiredViewAsType(source, R.id.qa_publish_root_view_layout, "field 'mRootViewLayout'", RelativeLayout.class);
        target.mEmojiRelativeLayout = Utils.findRequiredViewAsType(source, R.id.emoji_layout, "field 'mEmojiRelativeLayout'", RelativeLayout.class);
        target.mToggleEmoji = Utils.findRequiredViewAsType(source, R.id.qa_expression, "field 'mToggleEmoji'", CheckBox.class);
        // Here mTvDone must be an ImageView, while the reply binding requires a TextView under the
        // same qa_done id, so the two layouts cannot share that view type.
        target.mTvDone = Utils.findRequiredViewAsType(source, R.id.qa_done, "field 'mTvDone'", ImageView.class);
        target.mImageRecycleView = Utils.findRequiredViewAsType(source, R.id.img_recycleview, "field 'mImageRecycleView'", RecyclerView.class);
        // The emoji pager and its CirclePageIndicator are bound separately; nothing here links
        // them.
        target.mBbsPostEmojiLopperViewpager = Utils.findRequiredViewAsType(source, R.id.emoji_view_pager, "field 'mBbsPostEmojiLopperViewpager'", ViewPager.class);
        target.mBbsPostEmojiIndicator = Utils.findRequiredViewAsType(source, R.id.emoji_indicator, "field 'mBbsPostEmojiIndicator'", CirclePageIndicator.class);
        target.mSelectImage = Utils.findRequiredViewAsType(source, R.id.qa_image, "field 'mSelectImage'", ImageView.class);
        // The camera button is bound only in this publish binding, not in the reply binding.
        target.mOpenCamera = Utils.findRequiredViewAsType(source, R.id.qa_camera, "field 'mOpenCamera'", ImageView.class);
        target.qaLocationPb = Utils.findRequiredViewAsType(source, R.id.qa_location_pb, "field 'qaLocationPb'", ProgressBar.class);
        target.qaLocationSuccess = Utils.findRequiredViewAsType(source, R.id.qa_location_success, "field 'qaLocationSuccess'", TextView.class);
        target.qaCheckBox = Utils.findRequiredViewAsType(source, R.id.qa_check_box, "field 'qaCheckBox'", CheckBox.class);
        target.qaIvLocaSuccess = Utils.findRequiredViewAsType(source, R.id.qa_iv_success, "field 'qaIvLocaSuccess'", ImageView.class);
        // The field name keeps the id's underscore spelling, and the same string appears in the
        // error message.
        target.ll_qa_allowed_me = Utils.findRequiredViewAsType(source, R.id.ll_qa_allowed_me, "field 'll_qa_allowed_me'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QAPublishFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target before the fragment's fields makes any repeated unbind stop
        // at the check above.
        this.target = null;

        // Every view bound in the constructor is nulled here, so the fragment keeps no view
        // references after unbind.
        target.qaEtTitle = null;
        target.mEtContent = null;
        target.mEmojieControlLayout = null;
        target.mRootViewLayout = null;
        target.mEmojiRelativeLayout = null;
        target.mToggleEmoji = null;
        target.mTvDone = null;
        target.mImageRecycleView = null;
        target.mBbsPostEmojiLopperViewpager = null;
        target.mBbsPostEmojiIndicator = null;
        target.mSelectImage = null;
        target.mOpenCamera = null;
        target.qaLocationPb = null;
        target.qaLocationSuccess = null;
        target.qaCheckBox = null;
        target.qaIvLocaSuccess = null;
        target.ll_qa_allowed_me = null;
    }
}
