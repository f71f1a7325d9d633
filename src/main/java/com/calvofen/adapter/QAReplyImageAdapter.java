/*
 * Shows the images picked for an answer, one tile per BbsImageEntity, with each tile reflecting
 * its upload state. A failed upload shows a fixed failure picture. Any other state decodes the
 * local file through Glide, with a progress bar while the image waits or uploads. The local path
 * is stored as a tag on the image view, so a late Glide result lands only on a tile that still
 * shows that path. Delete clicks go to the DeletePhoto listener set through setDeletePhoto; with
 * none set, the button does nothing.
 */
package com.calvofen.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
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

import java.io.File;
import java.util.List;

/**
 * 回答时选择的图片，每张图片显示上传状态和删除按钮
 */
public class QAReplyImageAdapter extends FenrivoRecycleViewBaseAdapter<BbsImageEntity> {

    /**
     * Null until setDeletePhoto runs. The click handler reads it at click time, so it can be set
     * or replaced after rows are bound.
     */
    private DeletePhoto mDeletePhoto;

    public QAReplyImageAdapter(Context context, List<BbsImageEntity> list) {
        super(context, list);
    }

    public interface DeletePhoto {
        /**
         * position is the index captured when the row was bound. adapterPosition is read at click
         * time, so it can differ after items above were inserted or removed. It is
         * RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
         */
        void deleteImage(int position, String path, int adapterPosition);
    }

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
    protected void dataRead(RecyclerView.ViewHolder holder, final int position) {
        final RecycleViewByHolder h = (RecycleViewByHolder) holder;
        final BbsImageEntity entity = mList.get(position);
        // Records which path this possibly recycled ImageView now belongs to; the Glide callback
        // below compares against it.
        h.qaImg.setTag(R.id.qa_img, entity.getPath());
        // The camera view is hidden on every tile bound here.
        h.qaCamera.setVisibility(View.GONE);
        // 4: 上传失败
        if (entity.getImageState() == BbsImageEntity.FLAG_UPLOAD_FAIL) {
            h.qaImg.setImageResource(R.mipmap.bbs_upload_fail);
            // Alpha is set to fully opaque only in this branch; the else branch leaves alpha as it
            // is.
            h.qaImg.setAlpha(1.0f);
            h.progressBar.setVisibility(View.GONE);
        } else {
            // The bitmap is decoded at 300x300, center-cropped, into a SimpleTarget rather than
            // the ImageView. A load started for an earlier binding of the same view can therefore
            // still finish later.
            Glide.with(mContext).asBitmap()
                    .load(new File(entity.getPath()))
                    .apply(RequestOptions.centerCropTransform().centerCrop())
                    .into(new SimpleTarget<Bitmap>(300, 300) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Example: a holder bound to a.jpg and then rebound to b.jpg has tag
                            // b.jpg, so when a.jpg's bitmap arrives, equals fails and it is
                            // dropped. getPath must not be null here.
                            if (entity.getPath().equals(h.qaImg.getTag(R.id.qa_img))) {
                                h.qaImg.setImageBitmap(resource);
                            }
                        }
                    });
            // A state that is none of fail, wait, uploading or success leaves the progress bar as
            // the recycled view had it.
            if (entity.getImageState() == BbsImageEntity.FLAG_WAIT_UPLOAD || entity.getImageState() == BbsImageEntity.FLAG_UPLOADING) {
                h.progressBar.setVisibility(View.VISIBLE);
            } else if (entity.getImageState() == BbsImageEntity.FLAG_UPLOAD_SUCCESS) {
                h.progressBar.setVisibility(View.GONE);
            }
        }
        // A new listener replaces the old one on each bind, capturing this bind's position and
        // entity.
        h.qaImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeletePhoto != null) {
                    mDeletePhoto.deleteImage(position, entity.getPath(), h.getAdapterPosition());
                }
            }
        });
    }

    private static class RecycleViewByHolder extends RecyclerView.ViewHolder {
        ImageView qaImg;
        ImageView qaCamera;
        ProgressBar progressBar;
        ImageView qaImgDelete;

        RecycleViewByHolder(View itemView) {
            super(itemView);
            qaImg = itemView.findViewById(R.id.qa_img);
            qaCamera = itemView.findViewById(R.id.qa_camera);
            progressBar = itemView.findViewById(R.id.progress_bar);
            qaImgDelete = itemView.findViewById(R.id.qa_img_delete);
        }
    }
}
