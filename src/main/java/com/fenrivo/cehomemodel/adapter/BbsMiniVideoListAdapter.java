/*
 * Binds mini-video entities into cards with a round avatar, a title, the author's name, a view
 * count and a cover image, and reports card taps to an OnVideoItemClick. The cover is half the
 * screen width less a margin, and its height comes from the video's own height and width. When
 * those values are unusable, the cover wraps its image instead. The layout and holder come in
 * through the getViewResource and getRecycleViewHolder overrides, and dataRead fills each card.
 */
package com.fenrivo.cehomemodel.adapter;

import android.app.Activity;
import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.entity.greendao.BbsMiniVideoListEntity;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;

import java.util.List;

public class BbsMiniVideoListAdapter extends FenrivoRecycleViewBaseAdapter<BbsMiniVideoListEntity> {

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnVideoItemClick mOnVideoItemClick;

    public BbsMiniVideoListAdapter(Context context, List<BbsMiniVideoListEntity> list) {
        super(context, list);
    }

    public void setOnVideoItemClick(OnVideoItemClick onVideoItemClick) {
        mOnVideoItemClick = onVideoItemClick;
    }

    @Override
    protected int getViewResource() {
        return R.layout.new_video_item;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new MiniVideoViewHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, final int position) {
        MiniVideoViewHolder videoHolder = (MiniVideoViewHolder) holder;
        final BbsMiniVideoListEntity entity = mList.get(position);

        // The avatar is cropped, drawn through GlideCircleRingTransform with a 1.0 value and a
        // color resource, and shows the small default avatar while it loads.
        Glide.with(mContext)
                .load(entity.getAvatar())
                .apply(RequestOptions.fitCenterTransform()
                        .centerCrop()
                        .transform(new GlideCircleRingTransform(mContext, 1.0F, ContextCompat.getColor(mContext, R.color.c_14000000)))
                        .placeholder(R.mipmap.bbs_icon_rank_default_avater_small)).into(videoHolder.mUserAvatar);
        videoHolder.mTvVideoTitle.setText(entity.getTitle());
        videoHolder.mTvUserNickName.setText(entity.getUsername());
        // Shows the views text when it is non-empty and otherwise "0"; a value of "0" also shows
        // "0".
        videoHolder.mTvBrowserNum.setText(!"0".equals(entity.getViews()) && !TextUtils.isEmpty(entity.getViews()) ? entity.getViews(): "0");

        // The cover's context must be an Activity for this cast; its window supplies the screen
        // width.
        int screenWidth = ((Activity) videoHolder.mVideoCover.getContext()).getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams linearParams = videoHolder.mVideoCover.getLayoutParams();
        // A missing, non-numeric or non-positive height or width makes the cover wrap its image. The cover
        // keeps the video's ratio: a 720 by 1280 video gives a rate of about 1.78.
        Float height_width_rate = heightWidthRate(entity.getHeight(), entity.getWidth());
        // Two cards share the width. On a 1080-pixel screen each cover is (1080 - 20) / 2 = 530
        // wide, and a rate of 1.78 makes it (int) (1.78 * 530) = 943 tall.
        linearParams.width = (screenWidth - 20)/2;
        linearParams.height = height_width_rate > 0 ? (int) (height_width_rate * linearParams.width) : ViewGroup.LayoutParams.WRAP_CONTENT;
        videoHolder.mVideoCover.setLayoutParams(linearParams);

        // Set on every bind, so a recycled card always gets the same white background.
        videoHolder.mRootView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.white_bg));

        // The same default image shows while the cover loads and when the load fails.
        Glide.with(mContext)
                .load(entity.getVideoImg())
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_default_mini_video).centerCrop().error(R.mipmap.icon_default_mini_video))
                .into(videoHolder.mVideoCover);
        videoHolder.mRootView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnVideoItemClick != null){
                    // Passes the position captured at bind time and the whole backing list.
                    mOnVideoItemClick.onItemClick(v, position, mList);
                }
            }
        });
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        // Gives 0 in place of a footer layout id for this list.
        return 0;
    }

    /**
     * Returns height over width, or 0 for any input that cannot give a positive finite ratio:
     * "abc" fails to parse, "0" or "-5" is not positive, "Infinity" is infinite, and "NaN" fails
     * the h > 0 test.
     */
    private static float heightWidthRate(String height, String width) {
        if (TextUtils.isEmpty(height) || TextUtils.isEmpty(width)) {
            return 0f;
        }
        try {
            float h = Float.parseFloat(height);
            float w = Float.parseFloat(width);
            return h > 0 && w > 0 && !Float.isInfinite(h) && !Float.isInfinite(w) ? h / w : 0f;
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    private class MiniVideoViewHolder extends RecyclerView.ViewHolder {
        private ImageView mVideoCover;
        private ImageView mUserAvatar;
        private TextView mTvVideoTitle;
        private TextView mTvBrowserNum;
        private TextView mTvUserNickName;
        private RelativeLayout mRootView;

        public MiniVideoViewHolder(View itemView) {
            super(itemView);
            mVideoCover = (ImageView) itemView.findViewById(R.id.iv_mini_video_cover);
            mUserAvatar = (ImageView) itemView.findViewById(R.id.iv_mini_video_user_avatar);
            mTvVideoTitle = (TextView) itemView.findViewById(R.id.tv_mini_video_title);
            mTvBrowserNum = (TextView) itemView.findViewById(R.id.tv_mini_video_browser);
            mTvUserNickName = (TextView) itemView.findViewById(R.id.tv_mini_video_user_name);
            mRootView = (RelativeLayout) itemView.findViewById(R.id.rl_rootview);
        }
    }
    /**
     * Callback for card taps.
     */
    public interface OnVideoItemClick {
        void onItemClick(View v, int position, List<BbsMiniVideoListEntity> list);
    }
}
