/*
 * Single shared front for Glide: displayImage loads into a view, while loadImage and the cache
 * calls use the application context stored by init. Each load goes through request, which applies
 * the options and, when a listener is given, reports start at once and failure or completion from
 * Glide's callbacks. The listener methods return false, so Glide still shows the result or error
 * image itself.
 */
package com.fenrivo.cehomesdk.imageloader.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fenrivo.cehomesdk.imageloader.core.assist.FailReason;
import com.fenrivo.cehomesdk.imageloader.core.listener.ImageLoadingListener;

/**
 * Loads images by URI (http(s), file://, content://) through Glide. The options carry the
 * placeholder and error images and any transformation (e.g. a circle crop).
 */
public class ImageLoader {

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile ImageLoader instance;

    /** Application context for loads that have no view; set by init. */
    private Context context;

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // Stored as the application context so the singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    public void displayImage(String uri, ImageView imageView) {
        displayImage(uri, imageView, null, null);
    }

    public void displayImage(String uri, ImageView imageView, RequestOptions options) {
        displayImage(uri, imageView, options, null);
    }

    public void displayImage(String uri, ImageView imageView, RequestOptions options,
            ImageLoadingListener listener) {
        // Glide.with(imageView) ties the load to the lifecycle of the screen holding that view.
        request(Glide.with(imageView).asBitmap(), uri, imageView, options, listener).into(imageView);
    }

    /** Loads the image without showing it; the listener gets the bitmap. Needs init. */
    public void loadImage(String uri, RequestOptions options, ImageLoadingListener listener) {
        // submit starts the load with no target, so the bitmap reaches only the listener; without
        // a listener nothing sees the result.
        request(Glide.with(context).asBitmap(), uri, null, options, listener).submit();
    }

    /** Clears the memory cache (on the main thread). */
    public void clearMemoryCache() {
        Glide.get(context).clearMemory();
    }

    /** Clears the disk cache (on a worker thread, as Glide requires). */
    public void clearDiskCache() {
        // Fetched on the calling thread; only the clearing itself runs on the new thread.
        final Glide glide = Glide.get(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                glide.clearDiskCache();
            }
        }).start();
    }

    private static RequestBuilder<Bitmap> request(RequestBuilder<Bitmap> builder, final String uri,
            final View view, RequestOptions options, final ImageLoadingListener listener) {
        builder = builder.load(uri);
        if (options != null) {
            builder = builder.apply(options);
        }
        if (listener == null) {
            return builder;
        }
        // Reported before the builder is returned to into or submit, so it comes before failed or
        // complete even when Glide answers from memory at once.
        listener.onLoadingStarted(uri, view);
        return builder.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                    Target<Bitmap> target, boolean isFirstResource) {
                listener.onLoadingFailed(uri, view, new FailReason(e));
                // Returning false lets Glide go on to show the error image on the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                    DataSource dataSource, boolean isFirstResource) {
                listener.onLoadingComplete(uri, view, resource);
                return false;
            }
        });
    }
}
