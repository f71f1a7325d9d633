/*
 * Binds each BbsImageEntity into a RecyclerView cell that shows its picture, upload progress and a
 * delete button. An item counts as a video only at position 0 with a non-empty video thumbnail
 * path. In that case its cover is loaded from the video path, a camera badge shows, and its round
 * progress bar is driven by a callback registered on BbsSendPostFragment. Other items load from
 * their file path and use the plain spinner. Each bind tags the image view with the item's path,
 * so late Glide results for a recycled cell are dropped.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.fenrivo.fragment.BbsSendPostFragment;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenrivo.cehomemodel.entity.BbsImageEntity;
import com.fenrivo.cehomemodel.widget.MyRoundProgressBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.List;

public class BbsNewImageAdapterByAddThread extends FenrivoRecycleViewBaseAdapter<BbsImageEntity> {
    /**
     * Stays null until setDeletePhoto is called; until then, taps are only tracked for analytics.
     */
    private DeletePhoto mDeletePhoto;
    private BbsSendPostFragment mFragment;

    public BbsNewImageAdapterByAddThread(BbsSendPostFragment fragment, Context context, List<BbsImageEntity> List) {
        super(context, List);
        mFragment = fragment;
    }

    //设置删除的接口
    public void setDeletePhoto(DeletePhoto deletePhoto) {
        this.mDeletePhoto = deletePhoto;
    }

    /**
     * position is the index the cell was bound with, adapterPosition is the holder's position at
     * tap time, and deleteImage is the item's path.
     */
    public interface DeletePhoto {
        void deleteImage(int position, String deleteImage, int adapterPosition);
    }

    @Override
    protected int getViewResource() {
        return R.layout.bbs_item_image_addthread;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new RecycleViewByHolder(view);
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }


    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, final int position) {
        final RecycleViewByHolder h = (RecycleViewByHolder) holder;
        final BbsImageEntity entity = mList.get(position);
        h.mBbsImg.setTag(R.id.bbs_img, entity.getPath());//不同的tag对应我的不同path,不加回服用
        // Recycled views keep their old visibility, so the camera badge is set in both branches. A
        // video entity at any index other than 0 is drawn as a still image.
        if (position == 0 && !TextUtils.isEmpty(entity.getVideoThumbnailPath())) {
            h.mBbsVideoCameraIcon.setVisibility(View.VISIBLE);
            h.mProgressBar.setVisibility(View.GONE);
        } else {
            h.mBbsVideoCameraIcon.setVisibility(View.GONE);
        }

        // Failed items show the fixed failure drawable at full opacity, hide both indicators and
        // start no Glide load.
        if (entity.getImageState() == BbsImageEntity.FLAG_UPLOAD_FAIL) {
            h.mBbsImg.setImageResource(R.mipmap.bbs_upload_fail);
            h.mBbsImg.setAlpha(1.0f);
            h.mImgPB.setVisibility(View.GONE);
            h.mProgressBar.setVisibility(View.GONE);
        } else {
            if (position == 0 && !TextUtils.isEmpty(entity.getVideoThumbnailPath())) {
                // The video cover is decoded from the video path, not the thumbnail path, and its
                // callback applies only while the tag still equals this entity's path.
                h.mProgressBar.setVisibility(View.GONE);
                //获取视频封面第一帧
                Glide.with(mContext).asBitmap().load(entity.getVideoPath()).apply(RequestOptions.centerCropTransform().centerCrop()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // If the view was rebound to another item after this load began, its tag
                        // differs and the bitmap is discarded.
                        if (!TextUtils.equals(entity.getPath(), (CharSequence) h.mBbsImg.getTag(R.id.bbs_img))) {
                            return;
                        }
                        //得到bitmap
                        if (resource != null) {
                            h.mBbsImg.setImageBitmap(resource);
                        }
                        // Progress updates reach this cell only after its cover has arrived and
                        // passed the tag check. Each call registers a new listener bound to this
                        // holder and entity.
                        mFragment.setUpdateUgcProgressBar(new BbsSendPostFragment.UpdateUgcProgressBar() {
                            @Override
                            public void updateUgcPb(int progress, boolean isSuccess) {
                                h.mImgPB.setProgress(progress);
                                // Example: progress 40 shows the ring at 40 unless the entity has
                                // been marked failed by then. Progress 100 with isSuccess restores
                                // full opacity and hides the ring, while 100 without isSuccess
                                // keeps it shown.
                                if (progress == 100 && isSuccess) {
                                    h.mBbsImg.setAlpha(1.0f);
                                    h.mImgPB.setVisibility(View.GONE);
                                } else {
                                    //如果是失败不显示prob,只显示失败的,而失败card普通进度条也不显示，其他的显示圆形
                                    if (entity.getImageState() == BbsImageEntity.FLAG_UPLOAD_FAIL) {
                                        h.mImgPB.setVisibility(View.GONE);
                                    } else {
                                        h.mImgPB.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });
                    }
                });
            } else {
                // Still images are decoded from the local file into a 300 by 300 center-cropped
                // bitmap, which is applied only while the tag still matches this entity's path.
                Glide.with(mContext).asBitmap().load(new File(entity.getPath())).apply(RequestOptions.centerCropTransform().centerCrop()).into(new SimpleTarget<Bitmap>(300, 300) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        //得到bitmap
                        if (entity.getPath().equals(h.mBbsImg.getTag(R.id.bbs_img)))
                            h.mBbsImg.setImageBitmap(resource);
                    }
                });
            }
            // Example: a video at position 0 that is uploading shows the ring and hides the
            // spinner, and an item at position 3 that is uploading does the reverse. Success hides
            // both; any other state leaves them as the recycled view had them.
            if (entity.getImageState() == BbsImageEntity.FLAG_WAIT_UPLOAD || entity.getImageState() == BbsImageEntity.FLAG_UPLOADING) {
                if (position == 0 && !TextUtils.isEmpty(entity.getVideoThumbnailPath())) {
                    h.mImgPB.setVisibility(View.VISIBLE);
                    h.mProgressBar.setVisibility(View.GONE);
                } else {
                    h.mImgPB.setVisibility(View.GONE);
                    h.mProgressBar.setVisibility(View.VISIBLE);
                }
            } else if (entity.getImageState() == BbsImageEntity.FLAG_UPLOAD_SUCCESS) {
                h.mImgPB.setVisibility(View.GONE);
                h.mProgressBar.setVisibility(View.GONE);
            }
        }

        // Both the bound position and getAdapterPosition at tap time are passed on. Analytics
        // tracking runs whether or not a listener is set.
        h.mBbsDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDeletePhoto != null) {
                    mDeletePhoto.deleteImage(position, entity.getPath(), h.getAdapterPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


    }

    /**
     * Holds the cell's views, looked up once when the holder is created.
     */
    private class RecycleViewByHolder extends RecyclerView.ViewHolder {
        private ImageView mBbsVideoCameraIcon;
        private ImageView mBbsImg, mBbsDelete;
        private MyRoundProgressBar mImgPB;
        private ProgressBar mProgressBar;

        public RecycleViewByHolder(View itemView) {
            super(itemView);
            mBbsImg = itemView.findViewById(R.id.bbs_img);
            mBbsVideoCameraIcon = itemView.findViewById(R.id.bbs_video_camera);
            mBbsDelete = itemView.findViewById(R.id.bbs_delete);
            mImgPB = itemView.findViewById(R.id.bbs_img_pb);
            mProgressBar = itemView.findViewById(R.id.progress_bar);
        }
    }
}
