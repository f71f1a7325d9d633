/*
 * Shows up to six video tiles for the resume publishing screen from LocalMedia items, using each
 * item's cut path as the Glide thumbnail with put_video as placeholder. getItemCount gives one
 * placeholder tile for an empty list, the list size for one to five items, and six for more.
 * onBindViewHolder uses isCompressed and whether a tile is the list's last item to choose between
 * the progress bar and the delete icon. Each tile's position goes into its tag, and taps report it
 * to the listener from setOnItemClickListener.
 */
package com.fenrivo.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.job.R;
import com.fenrivo.job.fragment.JobPublishResumeTwoFragment;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 类描述：视频发布adapter
 */
public class JobVideoAdapter extends RecyclerView.Adapter<JobVideoAdapter.JobVideoAdapterViewHolder> {
    private Context mContext;
    private List<LocalMedia> mList;
    private JobPublishResumeTwoFragment mFragment;
    /**
     * While null, taps on tiles are ignored.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public JobVideoAdapter(Context context, JobPublishResumeTwoFragment fragment, List<LocalMedia> list) {
        this.mContext = context;
        this.mList = list;
        this.mFragment = fragment;
    }


    @Override
    public JobVideoAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_job_video, parent, false);
        JobVideoAdapterViewHolder holder = new JobVideoAdapterViewHolder(view);
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position comes from the Integer tag set in onBindViewHolder.
                    mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(JobVideoAdapterViewHolder holder, int position) {
        // An empty list still has one row from getItemCount. That row hides the delete icon and
        // the progress bar and shows the put_video image.
        if(!StringUtil.isEmpty(mList)){
            // With an empty cut path no Glide load starts and the put_video image is set directly.
            if(!StringUtil.isNull(mList.get(position).getCutPath())){
            //有缩略图
             Glide.with(mContext)
                     .load(mList.get(position).getCutPath())
                     .apply(RequestOptions.placeholderOf(R.mipmap.put_video).error(R.mipmap.job_video_bg))
                     .into(holder.iv_job_put);
            }else {
                holder.iv_job_put.setImageResource(R.mipmap.put_video);
            }
            // Example: with three compressed items, rows 0 and 1 show the progress bar and row 2,
            // the last, shows neither view. An item that is not compressed shows the delete icon
            // and hides the progress bar. With more than six items the last item has no row, so
            // every shown compressed row gets the progress bar.
            if (mList.get(position).isCompressed()) {
                if (position == mList.size() - 1) {
                    holder.mProgressBar.setVisibility(View.GONE);
                    holder.iv_delete.setVisibility(View.GONE);
                } else {
                    holder.mProgressBar.setVisibility(View.VISIBLE);
                    holder.iv_delete.setVisibility(View.GONE);
                }
            } else {
                holder.iv_delete.setVisibility(View.VISIBLE);
                holder.mProgressBar.setVisibility(View.GONE);
            }
        }else {
            // The clear cancels any thumbnail load still pending on this view, so it cannot
            // overwrite the put_video image set next.
            Glide.with(mContext).clear(holder.iv_job_put);
            holder.iv_job_put.setImageResource(R.mipmap.put_video);
            holder.mProgressBar.setVisibility(View.GONE);
            holder.iv_delete.setVisibility(View.GONE);
        }
        if (position > 5) {
            holder.iv_job_put.setVisibility(View.GONE);
            holder.iv_delete.setVisibility(View.GONE);
        }
        // The tag is rewritten on every bind, so the click listener reports the current position.
        holder.itemView.setTag(position);
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Example: 0 items give 1 tile, 3 items give 3, and 9 items give 6.
        if (mList.size() < 6) {
            //视频列表 是空，起码得有一个占位符
            return StringUtil.isEmpty(mList) ? 1 : mList.size();
        } else {
            return 6;
        }
    }


    /**
     * mProgressBar is found under the pd id and iv_delete under the iv_job_trash id.
     */
    public static class JobVideoAdapterViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_job_put;
        private ImageView iv_delete;
        private ProgressBar  mProgressBar;

        public JobVideoAdapterViewHolder(View itemView) {
            super(itemView);
            iv_job_put = itemView.findViewById(R.id.iv_job_put);
            iv_delete = itemView.findViewById(R.id.iv_job_trash);
            mProgressBar = itemView.findViewById(R.id.pd);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
