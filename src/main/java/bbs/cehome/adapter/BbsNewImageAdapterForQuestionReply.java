/*
 * Fills RecyclerView cells with BbsImageEntity pictures, each with upload indicators and a delete
 * button. Only the item at position 0 with a non-empty video thumbnail path is treated as a video.
 * For that item a cover is decoded from the video path, a camera badge is shown, and its round
 * progress bar follows a callback registered on BbsQuestionReplyFragment. Every other item loads
 * from its local file path and uses the plain spinner. The image view is tagged with the item's
 * path on each bind, so Glide results arriving after the cell is recycled are ignored.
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
import bbs.fenrivo.fragment.BbsQuestionReplyFragment;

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

public class BbsNewImageAdapterForQuestionReply extends FenrivoRecycleViewBaseAdapter<BbsImageEntity> {
    /**
     * Remains null until setDeletePhoto is called; until then, a delete tap is only reported to
     * analytics tracking.
     */
    private DeletePhoto mDeletePhoto;
    private BbsQuestionReplyFragment mFragment;

    public BbsNewImageAdapterForQuestionReply(BbsQuestionReplyFragment fragment, Context context, List<BbsImageEntity> List) {
        super(context, List);
        mFragment = fragment;
    }

    //设置删除的接口
    public void setDeletePhoto(DeletePhoto deletePhoto) {
        this.mDeletePhoto = deletePhoto;
    }

    /**
     * position is the index captured at bind time, adapterPosition is the holder's position when
     * tapped, and deleteImage is the item's path.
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
        // Because recycled views keep earlier visibility, the camera badge is set on both paths. A
        // video entity anywhere other than index 0 is shown as a still image.
        if (position == 0 && !TextUtils.isEmpty(entity.getVideoThumbnailPath())) {
            h.mBbsVideoCameraIcon.setVisibility(View.VISIBLE);
            h.mProgressBar.setVisibility(View.GONE);
        } else {
            h.mBbsVideoCameraIcon.setVisibility(View.GONE);
        }

        // A failed item gets the fixed failure drawable at full opacity with both indicators
        // hidden, and no Glide request is made.
        if (entity.getImageState() == BbsImageEntity.FLAG_UPLOAD_FAIL) {
            h.mBbsImg.setImageResource(R.mipmap.bbs_upload_fail);
            h.mBbsImg.setAlpha(1.0f);
            h.mImgPB.setVisibility(View.GONE);
            h.mProgressBar.setVisibility(View.GONE);
        } else {
            if (position == 0 && !TextUtils.isEmpty(entity.getVideoThumbnailPath())) {
                // The cover frame comes from the video path rather than the thumbnail path, and
                // like the still-image load this callback checks the tag first.
                h.mProgressBar.setVisibility(View.GONE);
                //获取视频封面第一帧
                Glide.with(mContext).asBitmap().load(entity.getVideoPath()).apply(RequestOptions.centerCropTransform().centerCrop()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The tag holds the path set when this load started; a different value
                        // means the view now shows another item, so the bitmap is dropped.
                        if (!TextUtils.equals(entity.getPath(), (String) h.mBbsImg.getTag(R.id.bbs_img))) {
                            return;
                        }
                        //得到bitmap
                        if (resource != null) {
                            h.mBbsImg.setImageBitmap(resource);
                        }
                        // The listener is registered only once the cover has loaded and passed the
                        // tag check, so earlier progress updates do not reach this cell. Each
                        // registration is a new listener tied to this holder and entity.
                        mFragment.setUpdateUgcProgressBar(new BbsQuestionReplyFragment.UpdateUgcProgressBar() {
                            @Override
                            public void updateUgcPb(int progress, boolean isSuccess) {
                                h.mImgPB.setProgress(progress);
                                // Example: progress 40 shows the ring at 40 unless the entity is
                                // failed by then. Progress 100 with isSuccess gives full opacity
                                // and hides the ring, while 100 without isSuccess leaves it
                                // visible.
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
                // bitmap, which is set only if the tag still equals this entity's path.
                Glide.with(mContext).asBitmap().load(new File(entity.getPath())).apply(RequestOptions.centerCropTransform().centerCrop()).into(new SimpleTarget<Bitmap>(300, 300) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        //得到bitmap
                        if (entity.getPath().equals(h.mBbsImg.getTag(R.id.bbs_img)))
                            h.mBbsImg.setImageBitmap(resource);
                    }
                });
            }
            // Example: the position 0 video while waiting or uploading shows the ring and hides
            // the spinner, and position 2 in the same state shows the spinner instead. Success
            // hides both; other states keep the recycled view's settings.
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

        // The callback receives the bound position and getAdapterPosition at tap time. The
        // analytics call happens whether or not a listener is set.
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
     * Keeps the cell's child views, found once when the holder is created.
     */
    private class RecycleViewByHolder extends RecyclerView.ViewHolder {
        private ImageView mBbsVideoCameraIcon;
        private ImageView mBbsImg, mBbsDelete;
        private MyRoundProgressBar mImgPB;
        private ProgressBar mProgressBar;

        public RecycleViewByHolder(View itemView) {
            super(itemView);
            mBbsImg = (ImageView) itemView.findViewById(R.id.bbs_img);
            mBbsVideoCameraIcon = itemView.findViewById(R.id.bbs_video_camera);
            mBbsDelete = (ImageView) itemView.findViewById(R.id.bbs_delete);
            mImgPB = itemView.findViewById(R.id.bbs_img_pb);
            mProgressBar = itemView.findViewById(R.id.progress_bar);
        }
    }
}
