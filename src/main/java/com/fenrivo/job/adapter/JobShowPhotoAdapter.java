/*
 * Shows a list of image paths or URLs as preview tiles in the item_job_video layout, each loaded
 * by Glide over a job_video_bg background. The progress bar and delete icon are hidden on every
 * bind, so tiles only show images. A tap reports the tile's position, taken from the tag set while
 * binding, to the listener given to setOnItemClickListener.
 */
package com.fenrivo.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.MyRoundProgressBar;
import com.fenrivo.job.R;

import java.util.List;

/**
 * 类描述：预览图片adapter
 */
public class JobShowPhotoAdapter extends RecyclerView.Adapter<JobShowPhotoAdapter.JobPhotoAdapterViewHolder> {
    /**
     * While null, taps on tiles are ignored.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context mContext;
    private List<String> mList;
    private String path;

    public JobShowPhotoAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public JobPhotoAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_job_video, parent, false);
        JobPhotoAdapterViewHolder holder = new JobPhotoAdapterViewHolder(view);
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read from the view's tag, which onBindViewHolder sets before
                    // the tile can be tapped.
                    mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(JobPhotoAdapterViewHolder holder, int position) {
        // The background is set on every bind, so it shows behind a loading image and alone when
        // the image is cleared.
        holder.iv_job_put.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.job_video_bg));
        // getItemCount returns 0 for a list that StringUtil.isEmpty reports empty, so bound rows
        // normally pass this check.
        if (!StringUtil.isEmpty(mList)) {
            holder.pd.setVisibility(View.GONE);
            holder.iv_delete.setVisibility(View.GONE);
            if (!StringUtil.isNull(mList.get(position))) {
                holder.pd.setVisibility(View.GONE);
                // Placeholder and error both use job_video_bg. When the entry is empty no load
                // starts and the image view is cleared instead.
                Glide.with(mContext)
                        .load(mList.get(position))
                        .apply(RequestOptions.placeholderOf(R.mipmap.job_video_bg).error(R.mipmap.job_video_bg)).into(holder.iv_job_put);
            } else {
                // Clearing cancels any Glide request still pending on this view, so a late load
                // for the item it showed before cannot land on a recycled tile.
                Glide.with(mContext).clear(holder.iv_job_put);
                holder.iv_job_put.setImageDrawable(null);
            }
        }
        // The tag is rewritten on every bind, so the click listener reports the current position.
        holder.itemView.setTag(position);
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        return StringUtil.isEmpty(mList) ? 0 : mList.size();
    }


    /**
     * iv_delete is looked up under the iv_job_trash id and pd under the pd id.
     */
    public static class JobPhotoAdapterViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_job_put;
        private ImageView iv_delete;
        private ProgressBar pd;
        private MyRoundProgressBar mProgressBar;

        public JobPhotoAdapterViewHolder(View itemView) {
            super(itemView);
            iv_job_put = itemView.findViewById(R.id.iv_job_put);
            iv_delete = itemView.findViewById(R.id.iv_job_trash);
            pd = itemView.findViewById(R.id.pd);
            mProgressBar = itemView.findViewById(R.id.mrp_img_pb);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

}
