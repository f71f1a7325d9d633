/*
 * Custom view that draws a base ring, a clockwise progress arc from the top, and the percentage in
 * the centre. setProgress clamps the value and asks for a redraw through postInvalidate, so it can
 * be called from any thread.
 */
package com.fenrivo.cehomemodel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：灰色底环上按进度（0-100）画出白色圆弧，中间显示百分比
 */
public class MyRoundProgressBar extends View {

    /**
     * Full scale: progress 100 draws the whole circle.
     */
    private static final int MAX = 100;

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mProgress;

    public MyRoundProgressBar(Context context) {
        this(context, null);
    }

    public MyRoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        // Stroke width and text size are 3 dp and 12 dp, converted to pixels.
        mRingPaint.setStrokeWidth(3 * density);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * density);
    }

    /**
     * 进度限定在0到100之间
     */
    public synchronized void setProgress(int progress) {
        // Clamps the value: -5 becomes 0 and 150 becomes 100.
        mProgress = Math.max(0, Math.min(MAX, progress));
        postInvalidate();
    }

    public synchronized int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mRingPaint.getStrokeWidth();
        // Leaves one stroke width of margin inside the shorter side: a 100 px view with a 6 px
        // stroke gives radius 44. A view too small for the stroke draws nothing.
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        mRingPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(cx, cy, radius, mRingPaint);
        mRingPaint.setColor(Color.WHITE);
        // Starts at -90 degrees (the top) and sweeps 3.6 degrees per point, so 45 sweeps 162.
        canvas.drawArc(mOval, -90, 360f * mProgress / MAX, false, mRingPaint);

        // ascent is negative, so subtracting half of descent + ascent moves the baseline down and
        // centres the text on cy.
        float textY = cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mProgress + "%", cx, textY, mTextPaint);
    }
}
