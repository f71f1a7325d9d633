/*
 * Binds video entries into RecyclerView rows and opens the tapped video in
 * InformationBrowserActivity. onCreateViewHolder inflates a row and VideoHolder caches its views.
 * onBindViewHolder fills the title, cover, duration, play count and publish time, then tags the
 * row root with its entity. The click handler reads that tag, so it always acts on the currently
 * bound entry.
 */
package com.quavelia.cehomeinformation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.information.model.VideoListEntity;
import com.quavelia.cehomeinformation.R;
import com.quavelia.cehomeinformation.activity.InformationBrowserActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class InfoVideoListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<Object> mList;

    /**
     * The list is kept by reference, and each element must be a VideoListEntity or binding throws
     * ClassCastException.
     */
    public InfoVideoListAdapter(Context context, List<Object> list) {
        this.mContext = context;
        this.mList = list;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(mContext).inflate(R.layout.info_item_video_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final VideoHolder viewHolder = (VideoHolder) holder;
        VideoListEntity entity = (VideoListEntity) mList.get(position);
        viewHolder.mVideoTitle.setText(entity.getTitle());
        // Unlike the article adapter, the cover is always loaded with no empty check. Glide
        // decodes it at a fixed 690x461 pixels and shows the placeholder while loading.
        Glide.with(mContext)
                .load(entity.getCoverImage())
                .apply(RequestOptions.overrideOf(690, 461)
                        .placeholder(R.mipmap.bbs_icon_placeholder_image))
                .into(viewHolder.mVideoImage);

        // The duration view is hidden for a null or "" string and made visible otherwise. It must
        // be reset both ways because rows are recycled.
        if (TextUtils.isEmpty(entity.getTimeLengthStr())) {
            viewHolder.mVideoTimeLength.setVisibility(View.GONE);
        } else {
            viewHolder.mVideoTimeLength.setVisibility(View.VISIBLE);
            viewHolder.mVideoTimeLength.setText(entity.getTimeLengthStr());
        }
        if (TextUtils.isEmpty(entity.getPlayNum())) {
            viewHolder.mVideoPlayCount.setVisibility(View.GONE);
        } else {
            // A play count of "0" is hidden just like an empty one. For example, "35" shows the
            // info_play_num text directly followed by 35, with no format argument.
            if ("0".equals(entity.getPlayNum())) {
                viewHolder.mVideoPlayCount.setVisibility(View.GONE);
            } else {
                viewHolder.mVideoPlayCount.setVisibility(View.VISIBLE);
                viewHolder.mVideoPlayCount.setText(mContext.getString(R.string.info_play_num) + entity.getPlayNum());
            }
        }
        viewHolder.mVideoPublishTime.setText(entity.getPublishTimeStr());
        viewHolder.llRoot.setTag(entity);
        viewHolder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entity is read from the tag, not from the outer variable, so a recycled row
                // opens the item it currently shows.
                VideoListEntity entity = (VideoListEntity) v.getTag();
                // Same call as the article adapter, but with "V" in place of "N".
                mContext.startActivity(InformationBrowserActivity.buildIntent(mContext, "", entity.getLink(), "V", "jumpForm"));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList == null ? 0 : mList.size();
    }


    static class VideoHolder extends RecyclerView.ViewHolder {
        //标题
        private TextView mVideoTitle;
        //视频画面
        private ImageView mVideoImage;
        //视频时长
        private TextView mVideoTimeLength;
        //播放次数
        private TextView mVideoPlayCount;
        //发布时间
        private TextView mVideoPublishTime;
        private LinearLayout llRoot;

        public VideoHolder(View inflate) {
            super(inflate);
            llRoot = inflate.findViewById(R.id.llRoot);
            mVideoTitle = inflate.findViewById(R.id.info_video_title);
            mVideoImage = inflate.findViewById(R.id.info_video_image);
            mVideoTimeLength = inflate.findViewById(R.id.info_video_time_length);
            mVideoPlayCount = inflate.findViewById(R.id.info_video_play_count);
            mVideoPublishTime = inflate.findViewById(R.id.info_video_time);
        }

    }
}
