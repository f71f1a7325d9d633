package com.fenrivo.cehomesdk.util;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Image cache housekeeping.
 */
public class ImageShareUtils {

    /**
     * Deletes the downloaded images kept on disk. Runs file I/O: call it off the main thread.
     */
    public static void clearCache(Context context) {
        Glide.get(context).clearDiskCache();
    }
}
