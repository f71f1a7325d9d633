/*
 * Draws a grey track, a blue segment between the two thumbs, and under each thumb a label from the
 * LabelGenerator or the bare number. Thumb positions are indices into mValues, spread evenly
 * across the width less 20dp padding on each side. On touch, the finger's x maps to the nearest
 * index. The thumb chosen on ACTION_DOWN follows it, clamped so that min never passes max, and
 * ACTION_UP hands both stop values to the listener.
 */
package com.fenrivo.job.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-thumb seek bar over fixed stops (the salary filter): each thumb sits on one stop, a drag
 * moves the nearer thumb to the nearest stop, and letting go reports the two stop values.
 */
public class PriceRangeSeekBar extends View {

    public interface LabelGenerator {
        String generateLabel(int value);
    }

    public interface OnRangeSelectedListener {
        void onRangeSelected(PriceRangeSeekBar seekBar, int minValue, int maxValue);
    }

    /**
     * A single stop by default, so the getters and onDraw work before setLabels is called.
     */
    private int[] mValues = new int[]{0};
    /**
     * mMinIndex <= mMaxIndex is kept by onTouchEvent; setLabels takes both as given, and they must
     * be valid indices into the values array.
     */
    private int mMinIndex;
    private int mMaxIndex;
    /**
     * Chosen once on ACTION_DOWN and kept for every ACTION_MOVE of the same gesture.
     */
    private boolean mDraggingMin;
    private LabelGenerator mLabelGenerator;
    private OnRangeSelectedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public PriceRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setTextSize(12 * mDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The stops, and the stop each thumb starts on. */
    public void setLabels(int[] values, int minIndex, int maxIndex) {
        mValues = values;
        mMinIndex = minIndex;
        mMaxIndex = maxIndex;
        invalidate();
    }

    public void setLabelGenerator(LabelGenerator labelGenerator) {
        mLabelGenerator = labelGenerator;
        invalidate();
    }

    public void setOnRangeSelectedListener(OnRangeSelectedListener listener) {
        mListener = listener;
    }

    public int getMinValue() {
        return mValues[mMinIndex];
    }

    public int getMaxValue() {
        return mValues[mMaxIndex];
    }

    private float padding() {
        return 20 * mDensity;
    }

    /**
     * Example: width 320px at density 1 gives padding 20 and track 280; with 5 stops, index 2 sits
     * at 20 + 280 * 2 / 4 = 160. With one stop, everything sits at the left padding.
     */
    private float xOf(int index) {
        float width = getWidth() - 2 * padding();
        return mValues.length < 2 ? padding() : padding() + width * index / (mValues.length - 1);
    }

    /**
     * Linear scan over all stops; the strict < leaves a tie with the lower index.
     */
    private int indexAt(float x) {
        int nearest = 0;
        for (int i = 1; i < mValues.length; i++) {
            if (Math.abs(xOf(i) - x) < Math.abs(xOf(nearest) - x)) {
                nearest = i;
            }
        }
        return nearest;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height defaults to 56dp: track at 20dp, labels at 48dp.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (56 * mDensity), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = 20 * mDensity;
        mPaint.setStrokeWidth(3 * mDensity);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(padding(), y, getWidth() - padding(), y, mPaint);
        mPaint.setColor(Color.rgb(0x2F, 0x7C, 0xF6));
        canvas.drawLine(xOf(mMinIndex), y, xOf(mMaxIndex), y, mPaint);
        // The min thumb is drawn first, so when both share a stop the max thumb and its label are
        // on top.
        for (int index : new int[]{mMinIndex, mMaxIndex}) {
            mPaint.setColor(Color.rgb(0x2F, 0x7C, 0xF6));
            canvas.drawCircle(xOf(index), y, 9 * mDensity, mPaint);
            mPaint.setColor(Color.DKGRAY);
            int value = mValues[index];
            String label = mLabelGenerator != null ? mLabelGenerator.generateLabel(value) : String.valueOf(value);
            canvas.drawText(label, xOf(index), y + 28 * mDensity, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = indexAt(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Equal distance picks the min thumb.
                mDraggingMin = Math.abs(xOf(mMinIndex) - event.getX()) <= Math.abs(xOf(mMaxIndex) - event.getX());
                // falls through: the thumb follows the finger from the first touch
            case MotionEvent.ACTION_MOVE:
                if (mDraggingMin) {
                    // Clamping against the other thumb keeps min <= max; pushing past it leaves
                    // the dragged thumb on the other's stop.
                    mMinIndex = Math.min(index, mMaxIndex);
                } else {
                    mMaxIndex = Math.max(index, mMinIndex);
                }
                invalidate();
                return true;
            // Only release reports, so the listener fires once per gesture, not on every move.
            case MotionEvent.ACTION_UP:
                if (mListener != null) {
                    mListener.onRangeSelected(this, getMinValue(), getMaxValue());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
