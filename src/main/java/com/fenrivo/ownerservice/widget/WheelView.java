package com.fenrivo.ownerservice.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * 滚轮选择控件: 显示一组文字, 值为所选文字的下标(从 getMinValue 起)
 */
public class WheelView extends NumberPicker {

    public interface OnValueChangeListener {
        void onValueChange(WheelView picker, int oldVal, int newVal);
    }

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 换一组显示文字, 值的范围随之变为 0..values.length-1 */
    public void refreshByNewDisplayedValues(String[] values) {
        int value = getValue();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setValue(Math.min(value, values.length - 1));
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        super.setOnValueChangedListener(listener == null ? null
                : (picker, oldVal, newVal) -> listener.onValueChange(WheelView.this, oldVal, newVal));
    }

    public void setSelectedTextColor(int color) {
        if (Build.VERSION.SDK_INT >= 29) {
            setTextColor(color);
        }
    }

    /** NumberPicker 只有一种文字颜色, 由 setSelectedTextColor 决定 */
    public void setNormalTextColor(int color) {
    }

    /** NumberPicker 的分隔线取自主题 */
    public void setDividerColor(int color) {
    }
}
