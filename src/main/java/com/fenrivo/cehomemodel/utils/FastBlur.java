/*
 * Blurs a bitmap by shrinking each side by a factor of radius and scaling it back up with bilinear
 * filtering, so the lost detail turns into smooth blur.
 */
package com.fenrivo.cehomemodel.utils;

import android.graphics.Bitmap;

/**
 * 图片模糊：按radius缩小后再放大回原尺寸（双线性过滤），radius越大越模糊
 */
public class FastBlur {

    /**
     * @return 与原图同尺寸的模糊图；原图为空或radius小于1时返回null
     */
    public static Bitmap fastBlur(Bitmap source, int radius) {
        if (source == null || radius < 1) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // Each side is divided by radius but kept at least 1 pixel, e.g. 1080x1920 with radius 5
        // gives 216x384.
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, width / radius), Math.max(1, height / radius), true);
        Bitmap blur = Bitmap.createScaledBitmap(small, width, height, true);
        // With radius 1 the scaled copies can be the input itself, so small is recycled only when
        // it is neither the result nor the caller's bitmap.
        if (small != blur && small != source) {
            small.recycle();
        }
        return blur;
    }
}
