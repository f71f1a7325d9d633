/*
 * ImageView that clips all of its drawing to a rounded rectangle. draw paints a white rounded
 * rectangle into one offscreen layer, then draws the normal view content into a second layer whose
 * paint uses SRC_IN, so that after the restores only pixels inside the rounded shape survive.
 * onLayout keeps the layer bounds equal to the view size.
 */
package com.fenrivo.cehomesdk.uicomp.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {

    private final RectF bounds = new RectF();
    /**
     * Corner radius, starting at 6 dp and converted to pixels once in initPaints.
     */
    private float radius = 6;
    private final Paint imagePaint = new Paint();
    private final Paint maskPaint = new Paint();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);


        initPaints();
    }

    private void initPaints() {
        imagePaint.setAntiAlias(true); // 去锯齿
        imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        maskPaint.setAntiAlias(true);
        maskPaint.setColor(0xffffffff);

        // With density 3.0 the default 6 becomes 18 px.
        radius = radius * getResources().getDisplayMetrics().density; // dp转px,设置手机密度
    }

    public RoundImageView(Context context) {
        super(context);

        initPaints();
    }

    /**
     * The value is used as pixels without density scaling, unlike the default.
     */
    public void setRectAdius(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth();
        int height = getHeight();
        bounds.set(0, 0, width, height);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(bounds, radius, radius, maskPaint); // 画圆角矩形

        // Restoring this inner layer first composites the view content onto the mask with SRC_IN;
        // the second restore then draws the clipped result onto the canvas.
        canvas.saveLayer(bounds, imagePaint, Canvas.ALL_SAVE_FLAG); // 比上面的晚save
        super.draw(canvas); // 先创建DST图像，再画SRC图像,在恢复到原始的canvas
        canvas.restore();
        canvas.restore();

    }
}
