/*
 * Connects a QAReplyFragment to the fourteen views of its reply layout: content input, emoji panel
 * with pager and indicator, image picking and image list, and the location progress and result
 * views. It uses the same ids as the publish binding, including qa_publish_root_view_layout, but
 * binds no title input, camera button or extra linear layout. Binding runs on the UI thread after
 * inflation, and unbind clears each field once.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenrivo.sdk.uiview.viewpageindicator.CirclePageIndicator;

import com.calvofen.R;

public class QAReplyFragment_ViewBinding implements Unbinder {
    /**
     * Bound fragment; set to null by unbind, and a null here makes further unbind calls throw.
     */
    private QAReplyFragment target;

    @UiThread
    public QAReplyFragment_ViewBinding(QAReplyFragment target, View source) {
        this.target = target;

        // The required lookup throws if et_content is missing or not an EditText, leaving later
        // fields unset.
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mEmojieControlLayout = Utils.findRequiredViewAsType(source, R.id.emoji_control_layout, "field 'mEmojieControlLayout'", RelativeLayout.class);
        // The root layout is found under the publish screen's id, so the reply layout must also
        // define qa_publish_root_view_layout.
        target.mRootViewLayout = Utils.findRequiredViewAsType(source, R.id.qa_publish_root_view_layout, "field 'mRootViewLayout'", RelativeLayout.class);
        target.mEmojiRelativeLayout = Utils.findRequiredViewAsType(source, R.id.emoji_layout, "field 'mEmojiRelativeLayout'", RelativeLayout.class);
        target.mToggleEmoji = Utils.findRequiredViewAsType(source, R.id.qa_expression, "field 'mToggleEmoji'", CheckBox.class);
        // qa_done must be a TextView here, unlike the ImageView the publish binding requires under
        // the same id.
        target.mTvDone = Utils.findRequiredViewAsType(source, R.id.qa_done, "field 'mTvDone'", TextView.class);
        target.mImageRecycleView = Utils.findRequiredViewAsType(source, R.id.img_recycleview, "field 'mImageRecycleView'", RecyclerView.class);
        target.mBbsPostEmojiLopperViewpager = Utils.findRequiredViewAsType(source, R.id.emoji_view_pager, "field 'mBbsPostEmojiLopperViewpager'", ViewPager.class);
        target.mBbsPostEmojiIndicator = Utils.findRequiredViewAsType(source, R.id.emoji_indicator, "field 'mBbsPostEmojiIndicator'", CirclePageIndicator.class);
        target.mSelectImage = Utils.findRequiredViewAsType(source, R.id.qa_image, "field 'mSelectImage'", ImageView.class);
        target.qaLocationPb = Utils.findRequiredViewAsType(source, R.id.qa_location_pb, "field 'qaLocationPb'", ProgressBar.class);
        target.qaLocationSuccess = Utils.findRequiredViewAsType(source, R.id.qa_location_success, "field 'qaLocationSuccess'", TextView.class);
        target.qaCheckBox = Utils.findRequiredViewAsType(source, R.id.qa_check_box, "field 'qaCheckBox'", CheckBox.class);
        // The last lookup; a failure in any earlier line means this field is never set.
        target.qaIvLocaSuccess = Utils.findRequiredViewAsType(source, R.id.qa_iv_success, "field 'qaIvLocaSuccess'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QAReplyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first lets the null check reject a second unbind.
        this.target = null;

        // All fourteen fields set in the constructor are cleared, so no view outlives the binding
        // through the fragment.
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
        target.qaLocationPb = null;
        target.qaLocationSuccess = null;
        target.qaCheckBox = null;
        target.qaIvLocaSuccess = null;
    }
}
