package com.fenrivo.utils;

import android.content.Context;

import java.io.File;

/**
 * 文件缓存：存放在应用缓存目录下的 ACache 文件夹。
 */
public class ACache {

    private final File mCacheDir;

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    /**
     * Deletes every cached file.
     */
    public void clear() {
        File[] files = mCacheDir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }
}
