/*
 * A NumberPicker used as a wheel. Colours stored as 0 count as unset: a zero divider paint skips
 * the lines in onDraw, and zero text colours are not applied. The selected row is the picker's
 * child EditText, coloured directly. The other rows take setTextColor, which exists only from
 * Android Q. The listener wrapper passes this WheelView, not the base NumberPicker, to callers.
 */
package com.fenrivo.ownerservice.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * Wheel of strings on the platform NumberPicker: refreshByNewDisplayedValues swaps the strings
 * (the value is the index from 0), the selected row and the others take their own text colours,
 * and two lines of the divider colour frame the selected row.
 */
public class WheelView extends NumberPicker {

    public interface OnValueChangeListener {
        void onValueChange(WheelView picker, int oldVal, int newVal);
    }

    private final Paint mDividerPaint = new Paint();
    private int mSelectedTextColor;
    private int mNormalTextColor;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stops the inner EditText from taking focus and opening editing.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        mDividerPaint.setColor(0);
        // A 1dp stroke for the divider lines.
        mDividerPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void refreshByNewDisplayedValues(String[] values) {
        // Clearing the old strings first means the range changes below are never checked against
        // the old, possibly shorter array.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(values.length - 1, 0));
        // An empty list becomes range 0..0 with one blank row, because the picker needs at least
        // one displayed value.
        setDisplayedValues(values.length == 0 ? new String[]{""} : values);
    }

    public void setDividerColor(int color) {
        mDividerPaint.setColor(color);
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        mSelectedTextColor = color;
        applyTextColors();
    }

    public void setNormalTextColor(int color) {
        mNormalTextColor = color;
        applyTextColors();
    }

    private void applyTextColors() {
        // NumberPicker.setTextColor exists only from API 29, so older devices keep the default
        // colour for the other rows.
        if (mNormalTextColor != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextColor(mNormalTextColor);
        }
        if (mSelectedTextColor != 0) {
            // Only the selected row is an EditText child; the rest are drawn by the picker itself.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof EditText) {
                    ((EditText) child).setTextColor(mSelectedTextColor);
                }
            }
        }
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        super.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The listener given must be non-null, since it is called on every change.
                listener.onValueChange(WheelView.this, oldVal, newVal);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDividerPaint.getColor() != 0) {
            // The lines sit at one and two thirds of the height, around the middle row when three
            // rows show; a height of 150 puts them at 50 and 100.
            float top = getHeight() / 3f;
            float bottom = getHeight() * 2f / 3f;
            canvas.drawLine(0, top, getWidth(), top, mDividerPaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, mDividerPaint);
        }
    }
}
