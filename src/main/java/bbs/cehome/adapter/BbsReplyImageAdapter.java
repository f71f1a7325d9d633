/*
 * Grid of reply photos with a trailing add cell. getItemCount sets mMaxPosition to list size + 1
 * and counts the add cell only while fewer than 8 photos exist. onBindViewHolder treats position
 * mMaxPosition - 1 as the add cell and every other position as a photo from mList. Photo cells
 * load the local file and show progress by upload state. Delete and tap events go out through
 * DeletePhoto and OnItemClickListener, and the add cell reports its tap with a null entity.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.entity.BbsImageEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.List;

public class BbsReplyImageAdapter extends RecyclerView.Adapter {
    private DeletePhoto mDeletePhoto;
    /**
     * Written only by getItemCount and read by onBindViewHolder to find the add cell.
     */
    private int mMaxPosition;
    private List<BbsImageEntity> mList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public BbsReplyImageAdapter(Context context, List<BbsImageEntity> list, DeletePhoto deletePhoto, OnItemClickListener onItemClickListener) {
        mList = list;
        mContext = context;
        mDeletePhoto = deletePhoto;
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.bbs_item_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder itemHolder = (ViewHolder) holder;
        // Depends on the mMaxPosition from the latest getItemCount call. Example: 3 photos give
        // mMaxPosition 4, so position 3 is the add cell.
        if (position == mMaxPosition - 1) {
            // 末位为添加图片按钮
            itemHolder.image.setImageResource(R.mipmap.bbs_icon_add_photo);
            itemHolder.image.setVisibility(View.VISIBLE);
            itemHolder.mDeleteImage.setVisibility(View.GONE);
            itemHolder.mProgressBar.setVisibility(View.GONE);
            if(position == 8 && mMaxPosition == 9){
                itemHolder.image.setVisibility(View.GONE);
                itemHolder.mDeleteImage.setVisibility(View.VISIBLE);
                itemHolder.mProgressBar.setVisibility(View.VISIBLE);
            }

            // The add cell passes a null entity, which is how the listener can tell it apart from
            // a photo tap.
            itemHolder.image.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(itemHolder.image, position, null);
                }
            });
        } else {
            itemHolder.mDeleteImage.setVisibility(View.VISIBLE);
            final BbsImageEntity entity = mList.get(position);
            Glide.with(mContext)
                    .load(new File(entity.getPath()))
                    .apply(RequestOptions.overrideOf(230, 230).centerCrop())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(itemHolder.image);

            // Waiting and uploading both show the spinner, and success hides it.
            if (entity.getImageState() == BbsImageEntity.FLAG_WAIT_UPLOAD || entity.getImageState() == BbsImageEntity.FLAG_UPLOADING) {
                itemHolder.mProgressBar.setVisibility(View.VISIBLE);
            } else if (entity.getImageState() == BbsImageEntity.FLAG_UPLOAD_SUCCESS) {
                itemHolder.mProgressBar.setVisibility(View.GONE);
            } else if(entity.getImageState() == BbsImageEntity.FLAG_UPLOAD_FAIL){
                // Cancelling the file load first stops it from arriving later and covering the
                // fail icon.
                Glide.with(mContext).clear(itemHolder.image);
                itemHolder.image.setImageResource(R.mipmap.bbs_upload_fail);
                itemHolder.mProgressBar.setVisibility(View.GONE);
            }

            // The callback receives the position captured at this bind together with the photo's
            // path.
            itemHolder.mDeleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeletePhoto != null) {
                        deletePhoto(position, entity.getPath());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            itemHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(itemHolder.image, position, entity);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: with 8 photos, mMaxPosition is 9 but only 8 items are counted, so positions 0–7
        // are photos and no add cell is shown. With 5 photos, 6 items are counted and position 5
        // is the add cell.
        if (mList.size() >= 8) {
            mMaxPosition = mList.size() + 1;
            return mList.size();
        } else {
            mMaxPosition = mList.size() + 1;
            return mList.size() + 1;
        }
    }


    /**
     * 删除某张图片的回调
     */
    public interface DeletePhoto {
        /**
         * Receives the bound position and the file path of the photo whose delete icon was tapped.
         */
        void deleteImage(int position, String path);
    }

    /**
     * 图片点击的回调
     */
    public interface OnItemClickListener {
        /**
         * entity is null when the tap came from the add cell.
         */
        void onItemClick(View view, int position, BbsImageEntity entity);
    }


    /**
     * 删除图片
     */
    private void deletePhoto(int position, String path) {
        // With an empty or null list there is nothing to delete, so the callback is skipped.
        if (mList == null || mList.isEmpty()) {
            return;
        }
        mDeletePhoto.deleteImage(position, path);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when a photo is removed.
        return position;
    }

    /**
     * Caches the photo, delete icon and progress bar found in bbs_item_photo.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image, mDeleteImage;
        private ProgressBar mProgressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            mProgressBar = itemView.findViewById(R.id.progress_bar);
            image = (ImageView) itemView.findViewById(R.id.iv_post_photo);
            mDeleteImage = itemView.findViewById(R.id.iv_delete);
        }
    }
}
