package com.fenrivo.cehomesdk.imageloader.util;

import com.fenrivo.cehomesdk.imageloader.core.ImageLoader;

import fenrivo.sdk.FenriVoApplication;

/**
 * Sets up the image loader for the application.
 */
public class ImageLoadUtil {

    /** Call from the application's onCreate, after FenriVoApplication.onCreate. */
    public static void initImageLoader() {
        ImageLoader.getInstance().init(FenriVoApplication.getInstance());
    }
}
