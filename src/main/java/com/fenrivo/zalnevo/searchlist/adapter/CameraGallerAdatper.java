/*
 * Shows a grid of locally stored photos, each loaded with Fresco from its file path, and lets the
 * user remove one with the cell's delete button. The list passed in is kept by reference and also
 * handed to the base adapter. A deletion therefore shrinks the caller's list too. The view then
 * refreshes and the optional delete listener is told.
 */
package com.fenrivo.zalnevo.searchlist.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.fenrivo.zalnevo.entity.ImageEntity;
import com.fenrivo.zalnevo.searchlist.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Description:临时列表的适配器
 */
public class CameraGallerAdatper extends ZalneVoBaseAdapter<CameraGallerAdatper.ViewItem> {
    private Context mContext;
    private List<ViewItem> mViewItems;
    private OnCameraAdapterDeleteListener mListener;

    public CameraGallerAdatper(Context context, List<ViewItem> viewItems) {
        this(context, viewItems, null);
    }

    public CameraGallerAdatper(Context context, List<ViewItem> viewItems, OnCameraAdapterDeleteListener listener) {
        super(context, viewItems);
        mContext = context;
        mViewItems = viewItems;
        mListener = listener;
    }

    @Override
    protected int getViewResource() {
        // Cell layout for one photo; it must contain the ids m_image and btn_image that
        // CameraGallerViewHolder looks up.
        return R.layout.item_photo_gallery;
    }


    @Override
    protected void dataRead(ViewHolder viewHolder, final int position) {
        CameraGallerViewHolder holder = (CameraGallerViewHolder) viewHolder;

        ImageRequest mImageRequest=ImageRequestBuilder
                .newBuilderWithSource(Uri.parse("file://" + mViewItems.get(position).mImagePath))
                .setResizeOptions(new ResizeOptions(200,200))
                .build();
        PipelineDraweeController draweeController = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(mImageRequest)
                .build();
        holder.mSimpleDraweeView.setController(draweeController);
        holder.mImageBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is removed from the shared list first, so the refresh and the listener
                // both see the shortened list. The index removed is the position this cell was
                // bound with.
                mViewItems.remove(position);
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onCameraDelete();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new CameraGallerViewHolder(view);
    }


    public static class ViewItem {
        public String mImagePath;
        public ImageEntity mImageEntity;
    }

    /**
     * Caches the photo view and delete button of one cell so that binding does not search the
     * layout again.
     */
    private class CameraGallerViewHolder extends ViewHolder {
        private SimpleDraweeView mSimpleDraweeView;
        private ImageView mImageBtnDelete;

        protected CameraGallerViewHolder(View contentView) {
            super(contentView);
            mSimpleDraweeView = (SimpleDraweeView) contentView.findViewById(R.id.m_image);
            mImageBtnDelete = (ImageView) contentView.findViewById(R.id.btn_image);
        }
    }

    /**
     * Camera相关的adapter中数据删除了的时候回调
     */
    public interface OnCameraAdapterDeleteListener {
        /**
         * Called after an item has been removed and the adapter refreshed. It carries no argument,
         * so a receiver that needs the new contents reads them from the list it supplied.
         */
        void onCameraDelete();
    }

}
