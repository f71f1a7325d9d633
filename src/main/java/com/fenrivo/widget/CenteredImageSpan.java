/*
 * An ImageSpan that takes its line metrics from the text paint instead of the image, and draws the
 * image centred on the text. getSize and draw share one drawable, cached through a weak reference.
 */
package com.fenrivo.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

/**
 * 图片ImageSpan，行高沿用文字的字体度量
 */
public class CenteredImageSpan extends ImageSpan {

    private WeakReference<Drawable> mDrawableRef;

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getCachedDrawable();
        Rect rect = d.getBounds();
        // Copying the paint's metrics keeps the line height of plain text, so a tall image does
        // not push lines apart. The span's width is the drawable's right bound.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;
            fm.top = fmPaint.top;
            fm.bottom = fmPaint.bottom;
        }

        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();
        int imageHeight = b.getBounds().height();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        // For example, ascent -30 and descent 8 give lineHeight 38. A 20px image on baseline 100
        // is then drawn from 100 - 30 + (38 - 20) / 2 = 79.
        int lineHeight = fmPaint.descent - fmPaint.ascent;
        // Drawn at x, centred vertically on the text around the baseline y. top and bottom are not used.
        int transY = y + fmPaint.ascent + (lineHeight - imageHeight) / 2;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    /**
     * 通过弱引用缓存drawable，失效后重新获取
     */
    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        // If the reference was cleared or never set, getDrawable is called again and the result is
        // cached.
        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<>(d);
        }

        return d;
    }
}
