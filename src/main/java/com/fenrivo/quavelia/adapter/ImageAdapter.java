/*
 * Shows the taken photos as a row of square thumbnails loaded from local files. Callers change the
 * images list directly and then call notifyDataSetChanged, which also fires OnCountChangeListener
 * so the screen can react to the new count.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.fenrivo.cehomesdk.imageloader.core.ImageLoader;
import com.fenrivo.quavelia.constants.ImageOptions;

import java.util.List;

/**
 * 拍好的照片排成一行缩略图；照片数变了（notifyDataSetChanged）时告诉 OnCountChangeListener。
 */
public class ImageAdapter extends android.widget.BaseAdapter {

    public interface OnCountChangeListener {
        void onCountChanged();
    }

    /** One photo taken: its file path. */
    public static class ImageItem {
        public String path;
    }

    private final Context context;
    private final List<ImageItem> images;
    private final OnCountChangeListener listener;

    public ImageAdapter(Context context, List<ImageItem> images, OnCountChangeListener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
    }

    /**
     * Calls the listener after the base notification; the listener must be non-null, since it is
     * called every time.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        listener.onCountChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public ImageItem getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("deprecation")
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // Thumbnails are 64 dp square; at density 1.5 that is 96 px. CENTER_CROP fills the square
        // and trims whatever overflows it.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new Gallery.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().displayImage("file://" + images.get(position).path, view, ImageOptions.getThumbnailOptions());
        return view;
    }
}
