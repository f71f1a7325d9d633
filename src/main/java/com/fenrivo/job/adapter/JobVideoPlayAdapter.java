/*
 * Binds the video entries of a resume detail to item_jobplayvideo rows through
 * FenrivoRecycleViewBaseAdapter, which supplies mList and mContext and calls dataRead per row.
 * Each row loads its entry's getVideoThumb into the image with Glide, using job_video_bg as both
 * placeholder and error image. The footer and load-more layout methods both return 0, whose
 * handling is left to the base adapter.
 */
package com.fenrivo.job.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.job.R;
import com.fenrivo.job.entity.JobResumeDetailBean;

import java.util.List;

/**
 * 类描述：视频播放adapter
 */
public class JobVideoPlayAdapter extends FenrivoRecycleViewBaseAdapter<JobResumeDetailBean.VideoListBean> {

    /**
     * 构造函数
     *
     * @param context Context
     * @param list    列表
     */
    public JobVideoPlayAdapter(Context context, List<JobResumeDetailBean.VideoListBean> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_jobplayvideo;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new JobVideoPlayHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on the holder being the JobVideoPlayHolder built by
        // getRecycleViewHolder.
        JobVideoPlayHolder Holder = (JobVideoPlayHolder) holder;
        JobResumeDetailBean.VideoListBean bean = mList.get(position);
        // Loading into the same ImageView on each bind makes Glide drop the request made for the
        // item the recycled row showed before.
        Glide.with(mContext)
                .load(bean.getVideoThumb())
                .apply(RequestOptions.placeholderOf(R.mipmap.job_video_bg).error(R.mipmap.job_video_bg))
                .into(Holder.iv_job_playvideo);
    }

    @Override
    protected int getFooterViewResource() {
        // Returns 0 in place of a footer layout id; the base adapter decides what 0 means.
        return 0;
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        // Returns 0 in place of a load-more layout id, with the same meaning left to the base
        // adapter.
        return 0;
    }

    private static class JobVideoPlayHolder extends RecyclerView.ViewHolder {
        private ImageView iv_job_playvideo;

        public JobVideoPlayHolder(View itemView) {
            super(itemView);
            iv_job_playvideo = itemView.findViewById(R.id.iv_job_playvideo);
        }
    }
}
