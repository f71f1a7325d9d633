/*
 * Saves a bitmap as a JPEG in the public Pictures folder under "quavelia" and refuses to overwrite
 * an existing file of the same name.
 */
package com.fenrivo.quavelia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.fenrivo.utils.ImageUtils;

import java.io.File;

/**
 * 把看图页里的图片存进相册目录（Pictures/quavelia/名字.jpg）；已有同名文件时不覆盖。
 */
public class ImageSaver {
    /**
     * Result codes of saveBitmap.
     */
    public static final int SUCCESS = 0;
    public static final int FILE_EXISTS = 1;
    public static final int FAIL = 2;

    public static int saveBitmap(Context context, String name, Bitmap bitmap) {
        String dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "quavelia")
                .getAbsolutePath();
        // ".jpg" is appended both here and when saving, so the name "a" is checked and written as
        // "a.jpg".
        if (new File(dir, name + ".jpg").exists()) {
            return FILE_EXISTS;
        }
        return ImageUtils.saveBitmapByJpg(context, dir, name + ".jpg", bitmap) != null ? SUCCESS : FAIL;
    }
}
