/*
 * Binds search results into rows of the info_item_video_list layout, showing a title, a cover
 * image and a publish-time text. getRecycleViewHolder wraps each row in SearchVideoHolder, and
 * dataRead casts back to that type and reads the entity at the same position from mList. Only the
 * first image slot of the entity is used. The duration and play-count views are hidden on every
 * bind.
 */
package com.fenrivo.cehomemodel.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.entity.greendao.FenrivoSearchResultEntity;

import java.util.List;

public class FenrivoSearchResultByVideoAdapter extends FenrivoRecycleViewBaseAdapter<FenrivoSearchResultEntity>{

    public FenrivoSearchResultByVideoAdapter(Context context, List<FenrivoSearchResultEntity> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.info_item_video_list;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new SearchVideoHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        SearchVideoHolder searchVideoHolder = (SearchVideoHolder) holder;
        FenrivoSearchResultEntity itemData = mList.get(position);
        searchVideoHolder.mVideoTitle.setText(itemData.getName());
        // The cover is requested at a fixed 690 by 461 pixels, with the placeholder shown until it
        // arrives. image1 holds the first entry of the result's img array.
        Glide.with(mContext)
                .load(itemData.getImage1())
                .apply(RequestOptions.overrideOf(690,461).placeholder(R.mipmap.bbs_icon_placeholder_image))
                .into(searchVideoHolder.mVideoImage);
        searchVideoHolder.mVideoTimeLength.setVisibility(View.GONE);
        searchVideoHolder.mVideoPlayCount.setVisibility(View.GONE);
        // datelineStr is shown exactly as the search response delivered it, with no formatting
        // here.
        searchVideoHolder.mVideoPublishTime.setText(itemData.getDatelineStr());
    }

    /**
     * Holds the five views of one video row, looked up once by their info_video ids when the row
     * is created.
     */
    private static class SearchVideoHolder extends RecyclerView.ViewHolder{
        private TextView mVideoTitle;
        private ImageView mVideoImage;
        private TextView mVideoTimeLength;
        private TextView mVideoPlayCount;
        private TextView mVideoPublishTime;

        public SearchVideoHolder(View itemView) {
            super(itemView);
            mVideoTitle = (TextView) itemView.findViewById(R.id.info_video_title);
            mVideoImage = (ImageView) itemView.findViewById(R.id.info_video_image);
            mVideoTimeLength = (TextView) itemView.findViewById(R.id.info_video_time_length);
            mVideoPlayCount = (TextView) itemView.findViewById(R.id.info_video_play_count);
            mVideoPublishTime = (TextView) itemView.findViewById(R.id.info_video_time);
        }
    }
}
