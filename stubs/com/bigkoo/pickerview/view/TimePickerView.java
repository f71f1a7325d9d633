// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): a bottom dialog with a wheel
// (NumberPicker) per shown field, kept within the range; "确定" hands the picked time to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar selected = Calendar.getInstance();
    private Dialog dialog;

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

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(options.context);
            dialog.setContentView(createContent());
            if (dialog.getWindow() != null) {
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        updateWheels();
        dialog.show();
    }

    /** The time now on the wheels. */
    public Calendar getSelected() {
        return (Calendar) selected.clone();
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
        LinearLayout row = new LinearLayout(options.context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) {
                continue;
            }
            final int index = i;
            wheels[i] = new NumberPicker(options.context);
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
            if (options.labels[i] != null && options.labels[i].length() > 0) {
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
            wheel.setMinValue(0);
            wheel.setMaxValue(Math.max(min, max));
            wheel.setMinValue(min);
            wheel.setValue(selected.get(field) + offset);
        }
    }
}
