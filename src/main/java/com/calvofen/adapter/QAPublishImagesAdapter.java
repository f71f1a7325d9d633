/*
 * Binds the images picked for a Q&A post into a RecyclerView grid. Each row shows one of three
 * states: a failure icon, a video cover, or a local image, and the upload state decides whether
 * the progress bar shows. Both Glide callbacks compare the view's tag with the entity path before
 * they draw, so a recycled row never shows another item's bitmap. For a video row the fragment is
 * given a progress callback that updates the same row until the upload succeeds or fails. Delete
 * clicks go to the DeletePhoto listener, if one is set.
 */
package com.calvofen.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenrivo.cehomemodel.entity.BbsImageEntity;
import com.calvofen.R;
import com.calvofen.fragment.QAPublishFragment;

import java.io.File;
import java.util.List;

public class QAPublishImagesAdapter extends FenrivoRecycleViewBaseAdapter<BbsImageEntity> {
    /**
     * Hosting fragment; the video row registers its upload-progress callback on it.
     */
    private QAPublishFragment mFragment;

    public QAPublishImagesAdapter(QAPublishFragment fragment, Context context, List<BbsImageEntity> list) {
        super(context, list);
        mFragment = fragment;
    }


    /**
     * Gets the bound position, the image path and the holder's current adapter position, which can
     * differ from the bound position after items move.
     */
    public interface DeletePhoto {
        void deleteImage(int deletePosition,String deletePath,int adapterPosition);
    }

    /**
     * Optional; when it is null, delete clicks do nothing.
     */
    private DeletePhoto mDeletePhoto;

    public void setDeletePhoto(DeletePhoto deletePhoto) {
        mDeletePhoto = deletePhoto;
    }

    @Override
    protected int getViewResource() {
        return R.layout.qa_item_publish_image;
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
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        final RecycleViewByHolder h = (RecycleViewByHolder) holder;
        final BbsImageEntity entity = mList.get(position);
        // Stores the path under the qa_img id so that async loads can later check whether this
        // view still shows the same entity.
        h.qaImg.setTag(R.id.qa_img,entity.getPath());
        // Only the first item with a non-empty video thumbnail path counts as a video; the same
        // test picks the load branch below.
        if (position == 0 && !TextUtils.isEmpty(entity.getVideoThumbnailPath())) {
            h.qaCamera.setVisibility(View.VISIBLE);
        }else {
            h.qaCamera.setVisibility(View.GONE);
        }
        // image state 4: upload failed
        if (entity.getImageState() == BbsImageEntity.FLAG_UPLOAD_FAIL) {
            h.qaImg.setImageResource(R.mipmap.bbs_upload_fail);
            h.qaImg.setAlpha(1.0f);
            h.progressBar.setVisibility(View.GONE);
        }else {
            // The video branch loads the video path as a bitmap and shows the progress bar until
            // the fragment reports progress.
            if (position == 0 && !TextUtils.isEmpty(entity.getVideoThumbnailPath())) {
                h.progressBar.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .asBitmap()
                        .load(entity.getVideoPath())
                        .apply(RequestOptions.centerCropTransform().centerCrop())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The row may have been recycled for another entity while Glide
                                // was loading; if so, the bitmap is dropped.
                                if (!TextUtils.equals(entity.getPath(), (String) h.qaImg.getTag(R.id.qa_img))) {
                                    return;
                                }
                                h.qaImg.setImageBitmap(resource);
                                // The callback is registered only once the cover has loaded, so
                                // progress reported before that point is not shown on this row.
                                mFragment.setUpdateUgcProgressBar(new QAPublishFragment.UpdateUgcProgressBar() {
                                    @Override
                                    public void updateUgcPb(int progress, boolean isSucess) {
                                        // Same stale-row guard as above, because progress can
                                        // arrive after the holder has been rebound.
                                        if (!TextUtils.equals(entity.getPath(), (String) h.qaImg.getTag(R.id.qa_img))) {
                                            return;
                                        }
                                        // Only a full 100 with success hides the bar, for example
                                        // progress 100 with isSucess false keeps it visible unless
                                        // the entity is marked failed.
                                        if (progress == 100 && isSucess) {
                                            h.qaImg.setAlpha(1f);
                                            h.progressBar.setVisibility(View.GONE);
                                        } else if (entity.getImageState() == BbsImageEntity.FLAG_UPLOAD_FAIL) {
                                            h.progressBar.setVisibility(View.GONE);
                                        }else {
                                            h.progressBar.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }
                        });
            }else {
                // A local image is decoded from its file into a 300x300 target and center-cropped.
                Glide.with(mContext).asBitmap()
                        .load(new File(entity.getPath()))
                        .apply(RequestOptions.centerCropTransform().centerCrop())
                        .into(new SimpleTarget<Bitmap>(300, 300) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                String path = entity.getPath();
                                // Same stale-row check as for the video cover, this time comparing
                                // the path with equals.
                                if (path.equals(h.qaImg.getTag(R.id.qa_img))) {
                                    h.qaImg.setImageBitmap(resource);
                                }
                            }
                        });
            }
            // Waiting or uploading shows the bar and success hides it; any other state leaves the
            // visibility from the branch above.
            if (entity.getImageState() == BbsImageEntity.FLAG_WAIT_UPLOAD
                    || entity.getImageState() == BbsImageEntity.FLAG_UPLOADING) {
                h.progressBar.setVisibility(View.VISIBLE);
            }else if (entity.getImageState() == BbsImageEntity.FLAG_UPLOAD_SUCCESS) {
                h.progressBar.setVisibility(View.GONE);
            }
        }
        // Captures the bound position together with the live adapter position, so the listener can
        // choose which one to trust.
        h.qaImgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeletePhoto != null) {
                        mDeletePhoto.deleteImage(position,entity.getPath(),h.getAdapterPosition());
                    }
                }
            });
    }




    /**
     * Holds the image, camera badge, progress bar and delete button found in
     * qa_item_publish_image.
     */
    public static class RecycleViewByHolder extends RecyclerView.ViewHolder {
        ImageView qaImg;
        ImageView qaCamera;
        ProgressBar progressBar;
        ImageView qaImgDelete;
        public RecycleViewByHolder(View itemView) {
            super(itemView);
            qaImg = itemView.findViewById(R.id.qa_img);
            qaCamera = itemView.findViewById(R.id.qa_camera);
            progressBar = itemView.findViewById(R.id.progress_bar);
            qaImgDelete = itemView.findViewById(R.id.qa_img_delete);
        }
    }
}
