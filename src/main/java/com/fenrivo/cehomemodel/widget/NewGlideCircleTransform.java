/*
 * Glide transformation that stores a border width in dp and a colour resource id. When transform
 * runs, it resolves the colour with the Context Glide passes and hands the work to a
 * GlideCircleRingTransform. Equality, hashCode and the cache key use the width and the resource
 * id, not the resolved colour.
 */
package com.fenrivo.cehomemodel.widget;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 圆形头像加描边，描边颜色是颜色资源：颜色在变换时用Glide给的Context取出，再交给GlideCircleRingTransform
 */
public class NewGlideCircleTransform implements Transformation<Bitmap> {

    /**
     * Class-name string that prefixes the hash and the cache key.
     */
    private static final String ID = "com.fenrivo.cehomemodel.widget.NewGlideCircleTransform";

    private final int mBorderWidthDp;
    private final int mBorderColorRes;

    /**
     * @param borderWidthDp  描边宽度（dp）
     * @param borderColorRes 描边颜色的资源id
     */
    public NewGlideCircleTransform(int borderWidthDp, int borderColorRes) {
        mBorderWidthDp = borderWidthDp;
        mBorderColorRes = borderColorRes;
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        // A new ring transform is built on each call, because the colour can only be resolved with
        // the Context given here.
        return new GlideCircleRingTransform(context, mBorderWidthDp, ContextCompat.getColor(context, mBorderColorRes))
                .transform(context, resource, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NewGlideCircleTransform)) {
            return false;
        }
        NewGlideCircleTransform other = (NewGlideCircleTransform) o;
        return other.mBorderWidthDp == mBorderWidthDp && other.mBorderColorRes == mBorderColorRes;
    }

    @Override
    public int hashCode() {
        // 31-based combination of the ID hash, the width and the resource id.
        return ID.hashCode() * 31 * 31 + mBorderWidthDp * 31 + mBorderColorRes;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The underscore separates width from id, so width 1 with id 23 can't give the same text
        // as width 12 with id 3.
        messageDigest.update((ID + mBorderWidthDp + "_" + mBorderColorRes).getBytes(Charset.forName("UTF-8")));
    }
}
