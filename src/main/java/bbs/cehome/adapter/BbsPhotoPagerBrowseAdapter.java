/*
 * Each page is a new PhotoView that Glide fills from the entry's URL. The optional listeners are
 * read at the moment of each event, so they can be set or swapped after construction. For every
 * page, onStart is reported before loading, then either onFailed or onLoaded followed by
 * onSetResource. getItemPosition makes every page rebuild on notifyDataSetChanged, which reloads
 * each URL and reports onStart again.
 */
package bbs.cehome.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenrivo.cehomemodel.entity.BbsPhotoBrowseEntity;
import com.fenrivo.cehomesdk.uicomp.photoview.PhotoView;

import java.util.List;

/**
 * 图片浏览：one zoomable photo per page. A tap asks to fold the description, a long press asks to
 * save the photo; loading is reported page by page.
 */
public class BbsPhotoPagerBrowseAdapter extends PagerAdapter {

    public interface OnLongClickListener {
        void onLongClickListener();
    }

    /**
     * Callbacks carry the page position fixed when the page was created.
     */
    public interface OnImageProgress {
        void onStart(int pos);

        void onLoaded(int pos);

        void onFailed(int pos);

        void onSetResource(int pos);
    }

    public interface OnHideDescListener {
        void onDismissDesc();
    }

    /**
     * All pages load through this Glide RequestManager, so loads follow the lifecycle it was
     * created for.
     */
    private final RequestManager mRequestManager;
    private final List<BbsPhotoBrowseEntity> mList;
    private OnLongClickListener mOnLongClickListener;
    private OnImageProgress mImageProgress;
    private OnHideDescListener mOnHideDescListener;

    public BbsPhotoPagerBrowseAdapter(RequestManager requestManager, List<BbsPhotoBrowseEntity> list) {
        mRequestManager = requestManager;
        mList = list;
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        mOnLongClickListener = listener;
    }

    public void setImageProgress(OnImageProgress imageProgress) {
        mImageProgress = imageProgress;
    }

    public void setOnHideDescListener(OnHideDescListener listener) {
        mOnHideDescListener = listener;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its PhotoView itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoView.setOnPhotoTapListener(new PhotoView.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (mOnHideDescListener != null) {
                    mOnHideDescListener.onDismissDesc();
                }
            }
        });
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnLongClickListener != null) {
                    mOnLongClickListener.onLongClickListener();
                }
                // Returning true consumes the long press even when no listener is set.
                return true;
            }
        });
        if (mImageProgress != null) {
            // Reported before the request starts, so a progress indicator can appear first.
            mImageProgress.onStart(position);
        }
        mRequestManager.load(mList.get(position).getUrl()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (mImageProgress != null) {
                    mImageProgress.onFailed(position);
                }
                // Returning false leaves Glide's own failure handling for the target in place.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (mImageProgress != null) {
                    mImageProgress.onLoaded(position);
                    // onLoaded and onSetResource fire back to back, both before Glide sets the
                    // drawable; false lets Glide then put it into the PhotoView.
                    mImageProgress.onSetResource(position);
                }
                return false;
            }
        }).into(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the PhotoView added in instantiateItem.
        container.removeView((View) object);
    }

    /**
     * Pages are rebuilt on notifyDataSetChanged, so a changed URL (the original picture) loads.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
