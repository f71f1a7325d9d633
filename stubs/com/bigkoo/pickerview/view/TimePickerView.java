// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): a wheel (NumberPicker) per shown field,
// kept within the range, between two lines of the divider colour, in the given text size (sp; Android 10 and
// later), each value with its label (or the label once beside the wheel when centerLabel is set); shown at the
// bottom of the given decor view, or as a bottom dialog without one. "确定" hands the picked time to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Keeps one Calendar, selected, as the picked time: the constructor and setDate load it and clamp
 * it into the builder's range, and show builds the content once, either attached to decorView or
 * inside a dialog, then refreshes the wheels. Each wheel change writes its field back into
 * selected; for year and month the day is first set to 1 and then restored, capped at the new
 * month's length, so 31 March moved to February gives 28 or 29 instead of rolling into March. The
 * change then clamps selected and resets every shown wheel's bounds from it. Months show 1–12
 * although Calendar stores 0–11. The year wheel spans the range's years, or 100 either side when
 * there is no range. Confirm passes selected's time to the listener and dismisses.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar selected = Calendar.getInstance();
    private Dialog dialog;
    private View content;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        if (options.date != null) {
            selected.setTimeInMillis(options.date.getTimeInMillis());
        }
        clampToRange();
    }

    /** Moves the wheels to this time (null: now), kept within the range. */
    public void setDate(Calendar date) {
        selected.setTimeInMillis(date == null ? System.currentTimeMillis() : date.getTimeInMillis());
        clampToRange();
        updateWheels();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (content != null && options.decorView != null) {
            options.decorView.removeView(content);
        }
    }

    public void show() {
        if (options.decorView != null) {
            if (content == null) {
                content = createContent();
            }
            if (content.getParent() == null) {
                options.decorView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
        } else if (dialog == null) {
            dialog = new Dialog(options.context);
            dialog.setContentView(createContent());
            if (dialog.getWindow() != null) {
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        updateWheels();
        if (dialog != null) {
            dialog.show();
        }
    }

    private View createContent() {
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        final Button confirm = new Button(options.context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options.listener != null) {
                    options.listener.onTimeSelect(selected.getTime(), confirm);
                }
                dismiss();
            }
        });
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0));
        ((LinearLayout.LayoutParams) confirm.getLayoutParams()).gravity = Gravity.END;
        final Paint dividerPaint = new Paint();
        dividerPaint.setColor(options.dividerColor);
        LinearLayout row = new LinearLayout(options.context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                if (options.dividerColor != 0) {
                    canvas.drawRect(0, getHeight() / 3f - 1, getWidth(), getHeight() / 3f, dividerPaint);
                    canvas.drawRect(0, getHeight() * 2 / 3f, getWidth(), getHeight() * 2 / 3f + 1, dividerPaint);
                }
            }
        };
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) {
                continue;
            }
            final int index = i;
            wheels[i] = new NumberPicker(options.context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (options.dividerColor != 0) {
                    wheels[i].setSelectionDividerHeight(0);
                }
                if (options.contentTextSize > 0) {
                    wheels[i].setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize,
                            options.context.getResources().getDisplayMetrics()));
                }
            }
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    int field = FIELDS[index];
                    if (field == Calendar.DAY_OF_MONTH || field > Calendar.DAY_OF_MONTH) {
                        selected.set(field, newVal);
                    } else {
                        int day = selected.get(Calendar.DAY_OF_MONTH);
                        selected.set(Calendar.DAY_OF_MONTH, 1);
                        selected.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    }
                    clampToRange();
                    updateWheels();
                }
            });
            row.addView(wheels[i]);
            if (options.centerLabel && options.labels[i] != null && options.labels[i].length() > 0) {
                TextView label = new TextView(options.context);
                label.setText(options.labels[i]);
                row.addView(label);
            }
        }
        root.addView(row);
        return root;
    }

    private void clampToRange() {
        if (options.startDate != null && selected.before(options.startDate)) {
            selected.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && selected.after(options.endDate)) {
            selected.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }

    private void updateWheels() {
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min = selected.getActualMinimum(field) + offset;
            int max = selected.getActualMaximum(field) + offset;
            if (field == Calendar.YEAR) {
                min = options.startDate != null ? options.startDate.get(Calendar.YEAR) : selected.get(Calendar.YEAR) - 100;
                max = options.endDate != null ? options.endDate.get(Calendar.YEAR) : selected.get(Calendar.YEAR) + 100;
            }
            max = Math.max(min, max);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
            if (!options.centerLabel) {
                String[] shown = new String[max - min + 1];
                for (int value = min; value <= max; value++) {
                    shown[value - min] = value + (options.labels[i] == null ? "" : options.labels[i]);
                }
                wheel.setDisplayedValues(shown);
            }
            wheel.setValue(selected.get(field) + offset);
        }
    }
}
