/*
 * Shows a list of photo URLs as zoomable pages. Each page is inflated from item_photo_browse, with
 * a PhotoView and a progress bar that an ImageLoadListener receives during the load. Each
 * PhotoView also gets a PhotoTapListener tied to this adapter. setPrimaryItem records the
 * PhotoView of the page the pager currently shows, so callers can fetch it through
 * getCurrentPhotoView.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.constants.ImageOptions;
import com.fenrivo.cehomesdk.imageloader.core.ImageLoader;
import com.fenrivo.cehomesdk.uicomp.photoview.PhotoView;

import java.util.List;

/**
 * 图片浏览适配器。
 * 
 */
public class PhotoBrowseAdapter extends PagerAdapter {

    Context             context;

    private List<String>   photoUrls;

    /**
     * Null until the pager first calls setPrimaryItem with a page that contains pv_view.
     */
    private PhotoView   currentPhotoView;

    private ImageLoader imageLoader = ImageLoader.getInstance();
    
    public PhotoBrowseAdapter(Context context, List<String> photoUrls) {
        this.context = context;
        this.photoUrls = photoUrls;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so instantiateItem, which indexes the list, is not
        // reached for it.
        return photoUrls == null ? 0 : photoUrls.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated without a parent. The MATCH_PARENT sizes are supplied when the view is added to
        // the container below.
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.item_photo_browse, null);
        PhotoView photoView = (PhotoView) contentView.findViewById(R.id.pv_view);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.setOnPhotoTapListener(new PhotoTapListener(this));
        ProgressBar progressBar = (ProgressBar) contentView.findViewById(R.id.pb_progress);
        ImageLoadListener listener = new ImageLoadListener(this, progressBar);
        imageLoader.displayImage(photoUrls.get(position), photoView,
                ImageOptions.getPhotoBrowseOptions(), listener);
        container.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return contentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {

        if (object != null) {
            View view = ((View) object).findViewById(R.id.pv_view);
            // Skips a page whose pv_view is missing or of another type, which leaves the
            // previously recorded PhotoView in place.
            if (view != null && view instanceof PhotoView) {
                currentPhotoView = (PhotoView) view;
            }
        }

    }

    public PhotoView getCurrentPhotoView() {
        return currentPhotoView;
    }

}
