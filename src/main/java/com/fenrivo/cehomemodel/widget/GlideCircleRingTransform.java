/*
 * Glide transformation that crops a bitmap's centre square and draws it as a circle through a
 * bitmap shader. It then strokes a coloured ring just inside the circle's edge. Border width and
 * colour feed the disk cache key, equals and hashCode, so Glide caches each variant separately.
 */
package com.fenrivo.cehomemodel.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 圆形头像加描边: crops the image to a circle and draws a ring of the given width (dp) and colour
 * round it.
 */
public class GlideCircleRingTransform extends BitmapTransformation {

    /**
     * Border width in pixels, converted from dp by the public constructors.
     */
    private final float mBorderWidth;
    private final int mBorderColor;

    public GlideCircleRingTransform(Context context, float borderWidthDp, int borderColor) {
        // dp times density, e.g. 2 dp at density 3 gives 6 px.
        this(context.getResources().getDisplayMetrics().density * borderWidthDp, borderColor, true);
    }

    public GlideCircleRingTransform(float borderWidthDp, int borderColor) {
        // Uses the system display density, for callers that have no Context.
        this(Resources.getSystem().getDisplayMetrics().density * borderWidthDp, borderColor, true);
    }

    private GlideCircleRingTransform(float borderWidthPx, int borderColor, boolean px) {
        mBorderWidth = borderWidthPx;
        mBorderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The shorter side sets the diameter: a 300x200 image gives size 200 with x 50 and y 0,
        // trimming 50 px from the left and the right.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
        // The output is size x size, whatever outWidth and outHeight are.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The circle lies inside the square, so the CLAMP edges are never drawn.
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (mBorderWidth > 0) {
            Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
            ring.setStyle(Paint.Style.STROKE);
            ring.setColor(mBorderColor);
            ring.setStrokeWidth(mBorderWidth);
            // A stroke is centred on its path, so radius r - width/2 keeps the whole ring inside:
            // width 6 on r 100 covers 94 to 100.
            canvas.drawCircle(r, r, r - mBorderWidth / 2f, ring);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key joins the class name, width and colour, so changing either gives a new cache
        // entry.
        messageDigest.update(("GlideCircleRingTransform" + mBorderWidth + mBorderColor).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        // Equal fields give identical output, which Glide relies on for memory cache hits.
        return o instanceof GlideCircleRingTransform && ((GlideCircleRingTransform) o).mBorderWidth == mBorderWidth
                && ((GlideCircleRingTransform) o).mBorderColor == mBorderColor;
    }

    @Override
    public int hashCode() {
        return ("GlideCircleRingTransform" + mBorderWidth + mBorderColor).hashCode();
    }
}
