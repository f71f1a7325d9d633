/*
 * Glide transformation with two modes, chosen by the sign of the radius. The context-only
 * constructor sets a negative radius, which gives a plain circle crop. Otherwise the image is
 * centre-cropped to the target size and drawn as a rounded rectangle through a bitmap shader, with
 * only the top corners kept round for CornerType.TOP. Radius and corner type feed the cache key,
 * equals and hashCode.
 */
package com.fenrivo.cehomemodel.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 圆形或圆角图片: with only a context the picture is cropped to a circle; with a radius (dp) the
 * picture is center-cropped and the corners named by the CornerType are rounded.
 */
public class GlideCircleTransform extends BitmapTransformation {

    /**
     * Which corners of the rectangle are rounded.
     */
    public enum CornerType {
        ALL, TOP
    }

    private final float mRadius;
    private final CornerType mCornerType;

    public GlideCircleTransform(Context context) {
        // -1 selects circle mode in transform.
        mRadius = -1;
        mCornerType = CornerType.ALL;
    }

    public GlideCircleTransform(Context context, float radiusDp, CornerType cornerType) {
        // Radius in pixels, e.g. 4 dp at density 2.5 gives 10 px.
        mRadius = context.getResources().getDisplayMetrics().density * radiusDp;
        mCornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        if (mRadius < 0) {
            return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        }
        // Centre crop comes first, so the rounded rectangle fills exactly outWidth x outHeight.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        // Drawing the lower half again as a plain rectangle with the same shader covers the two
        // bottom rounded corners. This leaves only the top ones round, as long as the radius is at
        // most half the height.
        if (mCornerType == CornerType.TOP) {
            // 下半部分画成直角
            canvas.drawRect(0, source.getHeight() / 2f, source.getWidth(), source.getHeight(), paint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key joins the class name, radius and corner type.
        messageDigest.update(("GlideCircleTransform" + mRadius + mCornerType).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        // Equal radius and corner type mean identical output, so Glide can reuse cached results.
        return o instanceof GlideCircleTransform && ((GlideCircleTransform) o).mRadius == mRadius
                && ((GlideCircleTransform) o).mCornerType == mCornerType;
    }

    @Override
    public int hashCode() {
        return ("GlideCircleTransform" + mRadius + mCornerType).hashCode();
    }
}
