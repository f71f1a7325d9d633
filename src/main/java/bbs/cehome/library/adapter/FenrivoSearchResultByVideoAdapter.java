/*
 * Shows simplified article entities as video search result rows in the info_item_video_list layout
 * through the shared base adapter. Each row shows the title, a cover image and a formatted publish
 * date. The time-length and play-count views stay hidden.
 */
package bbs.cehome.library.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.fenrivo.entity.SimplifiedArticleEntity;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.utils.TimeUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.R;

import java.util.List;

public class FenrivoSearchResultByVideoAdapter extends FenrivoRecycleViewBaseAdapter<SimplifiedArticleEntity> {


    public FenrivoSearchResultByVideoAdapter(Context context, List<SimplifiedArticleEntity> datas) {
        super(context, datas);
    }

    @Override
    protected int getViewResource() {
        return R.layout.info_item_video_list;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View v) {
        return new SearchVideoHolder(v);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        SearchVideoHolder viewHolder = (SearchVideoHolder) holder;
        SimplifiedArticleEntity item = mList.get(position);
        viewHolder.mVideoTitle.setText(item.getTitle());
        // Unlike the article adapter, this image view is never hidden. Glide loads the cover at an
        // override size of 690 by 461 pixels, with the shared placeholder.
        Glide.with(mContext)
                .load(item.getImage())
                .apply(RequestOptions.overrideOf(690, 461).placeholder(R.mipmap.bbs_icon_placeholder_image))
                .into(viewHolder.mVideoImage);
        // Time length and play count are hidden for every result, whatever the entity holds.
        viewHolder.mVideoTimeLength.setVisibility(View.GONE);
        viewHolder.mVideoPlayCount.setVisibility(View.GONE);
        String time = item.getPublishTime();// 时间戳秒数
        // A 10-character string is read as seconds and multiplied by 1000 into milliseconds before
        // formatting. Anything else clears the text, so a reused row loses its old date. Non-digit
        // characters make Long.parseLong throw.
        if (!TextUtils.isEmpty(time) && time.length() == 10) {
            viewHolder.mVideoPublishTime.setText(TimeUtils.getFormatTime(Long.parseLong(time) * 1000, "yyyy年MM月dd日"));
        } else {
            viewHolder.mVideoPublishTime.setText("");
        }
    }

    /**
     * Holds the row's views, found once by id; the publish-time field is bound to the
     * info_video_time view.
     */
    private static class SearchVideoHolder extends RecyclerView.ViewHolder {
        private TextView mVideoTitle, mVideoPublishTime, mVideoTimeLength, mVideoPlayCount;
        private ImageView mVideoImage;

        public SearchVideoHolder(View view) {
            super(view);
            mVideoTitle = (TextView) view.findViewById(R.id.info_video_title);
            mVideoImage = (ImageView) view.findViewById(R.id.info_video_image);
            mVideoTimeLength = (TextView) view.findViewById(R.id.info_video_time_length);
            mVideoPlayCount = (TextView) view.findViewById(R.id.info_video_play_count);
            mVideoPublishTime = (TextView) view.findViewById(R.id.info_video_time);
        }
    }
}
