/*
 * Binds short-video entries into cards laid out two per row. Each card shows an avatar, title,
 * nickname, formatted duration, view count and a cover whose height follows the video's
 * height-to-width ratio. dataRead does the binding. heightWidthRate turns the entity's height and
 * width strings into a ratio, and formatTimeS with changeSeconds turns a duration in seconds into
 * mm:ss or hh:mm:ss text. A tap on the card hands the bound position and the whole list to the
 * OnVideoItemClick set by the caller, if there is one.
 */
package bbs.cehome.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.entity.greendao.BbsMiniVideoListEntity;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * @Description 小视频列表视频数据适配器
 */

public class BbsMiniVideoListAdapter extends FenrivoRecycleViewBaseAdapter<BbsMiniVideoListEntity> {

    /**
     * Null until setOnVideoItemClick is called; taps are ignored while it is null.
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
    protected RecyclerView.ViewHolder getRecycleViewHolder(View convertView) {
        return new MiniVideoViewHolder(convertView);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, final int position) {
        MiniVideoViewHolder miniVideoViewHolder = (MiniVideoViewHolder) holder;
        BbsMiniVideoListEntity bbsMiniVideoListEntity = mList.get(position);


        Glide.with(mContext)
                .load(bbsMiniVideoListEntity.getAvatar())
                .apply(RequestOptions.fitCenterTransform()
                        .centerCrop()
                        .transform(new GlideCircleRingTransform( 1f,
                                ContextCompat.getColor(mContext, R.color.c_14000000)))
                        .placeholder(R.mipmap.icon_avatar_default))
                .into(miniVideoViewHolder.mUserAvatar);


        miniVideoViewHolder.mTvVideoTitle.setText(bbsMiniVideoListEntity.getTitle());
        miniVideoViewHolder.mTvUserNickName.setText(bbsMiniVideoListEntity.getUsername());
        // The duration string is read as whole seconds. An empty or null value clears the text, so
        // a recycled card does not show the duration of the video it held before.
        if (!TextUtils.isEmpty(bbsMiniVideoListEntity.getDuration())) {
            miniVideoViewHolder.durationTv.setText(formatTimeS(Long.parseLong(bbsMiniVideoListEntity.getDuration())));
        } else {
            miniVideoViewHolder.durationTv.setText("");
        }
        // A views value that is null, empty or "0" is shown as "0"; any other string is shown
        // exactly as given.
        miniVideoViewHolder.mTvBrowserNum.setText(!"0".equals(bbsMiniVideoListEntity.getViews())
                && !TextUtils.isEmpty(bbsMiniVideoListEntity.getViews()) ? bbsMiniVideoListEntity.getViews() : "0");

        // Screen width comes from the cover view's context, which is cast to Activity, so the list
        // must be hosted in an Activity.
        int screenWidth = ((Activity)miniVideoViewHolder.mVideoCover.getContext()).getWindowManager().getDefaultDisplay().getWidth();

        ViewGroup.LayoutParams layoutParams = miniVideoViewHolder.mVideoCover.getLayoutParams();
        // A missing, non-numeric or non-positive height or width makes the cover square.
        // Example: 1280/720 = 1.78; on a 1080px screen the width is (1080 - 20) / 2 = 530 and the
        // height is 942, then capped at the view's max height.
        Float scale = heightWidthRate(bbsMiniVideoListEntity.getHeight(), bbsMiniVideoListEntity.getWidth());
        layoutParams.width = (screenWidth - 20) / 2;
        layoutParams.height = (int) ((scale > 0 ? scale : 1f) * layoutParams.width);
        if (layoutParams.height > miniVideoViewHolder.mVideoCover.getMaxHeight())
            layoutParams.height = miniVideoViewHolder.mVideoCover.getMaxHeight();

        miniVideoViewHolder.mVideoCover.setLayoutParams(layoutParams);
        miniVideoViewHolder.mVideoCover.setImageURI(bbsMiniVideoListEntity.getVideoImg());


        miniVideoViewHolder.mRootView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnVideoItemClick != null ){
                    // position is the value captured when this card was bound; it is not re-read
                    // at click time.
                    mOnVideoItemClick.onItemClick(v,position,mList);
                }
            }
        });

    }

    /**
     * Returns height divided by width, or 0 when either is empty, unparsable, zero, negative,
     * infinite or NaN; NaN is rejected because it fails the > 0 test. For height "1080" and width
     * "1920" it returns 0.5625, giving a card shorter than it is wide.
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

        private SimpleDraweeView mVideoCover;
        private ImageView mUserAvatar;
        private TextView mTvVideoTitle;
        private TextView mTvBrowserNum;
        private TextView mTvUserNickName;
        private LinearLayout mRootView;
        private TextView durationTv;// 小视频时长

        public MiniVideoViewHolder(View itemView) {
            super(itemView);

            this.mVideoCover = (SimpleDraweeView) itemView.findViewById(R.id.iv_mini_video_cover);
            this.mUserAvatar = (ImageView) itemView.findViewById(R.id.iv_mini_video_user_avatar);
            this.mTvVideoTitle = (TextView) itemView.findViewById(R.id.tv_mini_video_title);
            this.mTvBrowserNum = (TextView) itemView.findViewById(R.id.tv_mini_video_browser);
            this.mTvUserNickName = (TextView) itemView.findViewById(R.id.tv_mini_video_user_name);
            this.mRootView = itemView.findViewById(R.id.rl_rootview);
            this.durationTv=itemView.findViewById(R.id.iv_video_tag);
        }


    }


    /**
     * Hours appear only from 3600 seconds up and are padded to two digits, while minutes and
     * seconds are always padded. 3725 gives 01:02:05, and 75 gives 01:15.
     */
    public static String formatTimeS(long seconds) {
        StringBuffer sb = new StringBuffer();
        if (seconds >= 3600) {
            int h;
            int m;
            h = (int) (seconds / 3600);
            sb.append((h < 10 ? "0" + h : h) + ":");
            m = (int) (seconds % 3600 / 60);
            changeSeconds(seconds, m, sb);
        } else {
            int m = (int) (seconds % 3600 / 60);
            changeSeconds(seconds, m, sb);
        }

        return sb.toString();
    }

    /**
     * Appends mm:ss for what is left after whole hours. m arrives already computed, while s is
     * recomputed from seconds: 3725 leaves 125 seconds, so m is 2 and s is 5.
     */
    private static void changeSeconds(long seconds, int m, StringBuffer sb) {
        sb.append((m < 10 ? "0" + m : "" + m) + ":");
        int s = (int) ((seconds % 3600) % 60);
        sb.append((s < 10 ? "0" + s : "" + s));
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }

    /**
     * Receives the tapped view, the position bound to it and the adapter's full list.
     */
    public interface OnVideoItemClick {
        void onItemClick(View v, int position, List<BbsMiniVideoListEntity> list);
    }
}
