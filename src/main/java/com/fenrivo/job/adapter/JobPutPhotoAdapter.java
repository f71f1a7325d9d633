/*
 * Shows up to six media thumbnails, each with a delete icon, from a list of PhotoEntity. Each
 * entity carries a progress flag, a local path and an uploaded path. onBindViewHolder picks which
 * image Glide loads and whether the delete icon shows, based on which paths are set. Tapping a row
 * sends the position stored in the row's tag to OnRecyclerViewItemClickListener. Tapping the
 * delete icon calls DeletePhoto. Both listeners are optional and are set through their setters
 * after construction.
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
import com.fenrivo.cehomemodel.widget.MyRoundProgressBar;
import com.fenrivo.job.R;
import com.fenrivo.job.entity.PhotoEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 类说明：求职信息视频
 */
public class JobPutPhotoAdapter extends RecyclerView.Adapter<JobPutPhotoAdapter.JobPhotoAdapterViewHolder> {

    private Context mContext;
    /**
     * Receives delete taps. When it is null, a tap only records the click with the analytics
     * helper.
     */
    private DeletePhoto mDeletePhoto;

    public void setDeletePhoto(DeletePhoto deletePhoto) {
        mDeletePhoto = deletePhoto;
    }

    /**
     * The adapter keeps the list it was given as is, so changes the caller makes to that list show
     * up on the next bind.
     */
    private List<PhotoEntity> mList;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private String path;

    public JobPutPhotoAdapter(Context context, List<PhotoEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public JobPhotoAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_job_video, parent, false);
        JobPhotoAdapterViewHolder vh = new JobPhotoAdapterViewHolder(itemView);

        // The listener is attached once per created view, while the position comes from the tag
        // set at the end of each bind. Without that tag, the cast to int would fail.
        itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, (int) v.getTag());
                }
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(final JobPhotoAdapterViewHolder holder, final int position) {
        if (!StringUtil.isEmpty(mList)) {
            // The progress bar follows the entity's PD flag on every bind, so a reused row never
            // keeps an old spinner.
            holder.pd.setVisibility(mList.get(position).getPD() ? View.VISIBLE : View.GONE);
            // With an uploaded path, Glide loads the local path when it is set and the uploaded
            // path otherwise. The put_video image is used both while loading and on error.
            if(!StringUtil.isNull(mList.get(position).getPut_path())){
                holder.iv_delete.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(StringUtil.isNull(mList.get(position).getPath()) ? mList.get(position).getPut_path() : mList.get(position).getPath())
                        .apply(RequestOptions.placeholderOf(R.mipmap.put_video).error(R.mipmap.put_video))
                        .into(holder.iv_job_put);
                holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDeletePhoto != null) {
                            // The callback gets the position captured at bind time, the local path
                            // (which may be null when only the uploaded path is set) and the
                            // holder's current adapter position. The two positions can differ if
                            // the list has shifted since the bind.
                            mDeletePhoto.deleteImage(position, mList.get(position).getPath(), holder.getAdapterPosition());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }else if(!StringUtil.isNull(mList.get(position).getPath())){
                holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDeletePhoto != null) {
                            mDeletePhoto.deleteImage(position, mList.get(position).getPath(), holder.getAdapterPosition());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                holder.iv_delete.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(mList.get(position).getPath())
                        .apply(RequestOptions.placeholderOf(R.mipmap.put_video).error(R.mipmap.job_video_bg))
                        .into(holder.iv_job_put);
            }else {
                // With neither path set, the row is an empty slot: the delete icon is hidden and
                // the put_video image is shown.
                holder.iv_delete.setVisibility(View.GONE);

                    holder.iv_job_put.setImageResource(R.mipmap.put_video);

            }
        } else {
             holder.pd.setVisibility(View.GONE);
            holder.iv_delete.setVisibility(View.GONE);
        }

        if(position> 5){
            holder.iv_job_put.setVisibility(View.GONE);
            holder.iv_delete.setVisibility(View.GONE);
        }

        // This stores the bound position for the item-click listener created in
        // onCreateViewHolder.
        holder.itemView.setTag(position);
    }

    public void setOnItemClickListener(JobPutPhotoAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Lists of up to six entries show every entry, and longer lists are cut to six rows. For
        // example, nine entities give six rows.
        if(mList.size() < 7){
            return StringUtil.isEmpty(mList) ? 0 : mList.size();
        }else{
            return 6;
        }

    }


    /**
     * Looks up the image, delete icon, spinner and round progress bar once per inflated
     * item_job_video view.
     */
    public static class JobPhotoAdapterViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar pd;
        private ImageView iv_job_put, iv_delete;
        private MyRoundProgressBar mProgressBar;

        public JobPhotoAdapterViewHolder(View itemView) {
            super(itemView);
            iv_job_put = (ImageView) itemView.findViewById(R.id.iv_job_put);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_job_trash);
            pd = (ProgressBar) itemView.findViewById(R.id.pd);
            mProgressBar = itemView.findViewById(R.id.mrp_img_pb);
        }
    }


    /**
     * 建立回调接口
     */
    public interface DeletePhoto {
        /**
         * position is the index captured at bind time, url is the entity's local path, and
         * adapterpositon is the holder's adapter position at the moment of the tap.
         */
        void deleteImage(int position, String url, int adapterpositon);
    }


    /**
     * 建立一个内部回调接口
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * position is the value read from the tapped row's tag.
         */
        void onItemClick(View view, int position);
    }


}
