/*
 * Shows a bottom-anchored dialog where the user picks a start and an end time of day on four
 * wheels: hours 00–23 and minutes in ten-minute steps. onCreate reads the two button captions and
 * the preset times from the bundle and turns each preset into an array index. initView must run
 * before setSubView, because setSubView fills the views that initView found and selects the preset
 * indexes. The right button reads the text shown on each wheel and hands both times to the
 * listener in two formats. The left button only notifies the listener.
 */
package com.fenrivo.ownerservice.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenrivo.cehomemodel.utils.Utils;
import com.fenrivo.ownerservice.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class OwnerWheelTimeFragment extends BaseDialogFragment implements WheelView.OnValueChangeListener {
    /**
     * Bundle keys for the captions of the left and right text buttons. The four time presets use
     * plain string keys, such as "startHour", that callers must match exactly.
     */
    public static final String DIALOG_LEFT = "dialog_left";
    public static final String DIALOG_RIGHT = "dialog_right";
    private String dialogLeft;
    private String dialogRight;

    /**
     * Hour labels where the array index equals the hour, so the label "08" sits at index 8.
     */
    private String[] dialoghourWheel = {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};
    /**
     * Minute labels in ten-minute steps. A preset such as "15" matches no entry, so its index
     * keeps its current value.
     */
    private String[] dialogminWheel = {"00", "10", "20", "30", "40", "50"};
    /**
     * These defaults are replaced in onCreate by the bundle values, which are null when a key is
     * missing. A null never matches, so the index stays 0.
     */
    private String startMin = "00", startHour = "00";
    private String endHour = "00", endMin = "00";
    /**
     * Positions in the label arrays that are selected on the wheels when they are first shown.
     */
    private int startHourIndex = 0, startMinIndex = 0;
    private int endHourIndex = 0, endMinIndex = 0;
    private TextView tvLeft, tvRight;
    private WheelView WheelView_start_hour, WheelView_start_min, WheelView_end_hour, WheelView_end_min;

    private OnWheelDialogListener onWheelDialogListener;

    @Override
    public void onStart() {
        super.onStart();
        // Anchors the dialog to the bottom edge and stretches it to the full screen width while
        // keeping the current window height.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.Dialog_Animation;
        getDialog().getWindow().setLayout(Utils.getScreenWidth(activity), getDialog().getWindow().getAttributes().height);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogLeft = bundle.getString(DIALOG_LEFT);
        dialogRight = bundle.getString(DIALOG_RIGHT);
        startMin = bundle.getString("startMin");
        startHour = bundle.getString("startHour");
        endHour = bundle.getString("endHour");
        endMin = bundle.getString("endMin");
        // A single pass over the hour labels resolves both presets. For example, startHour "08"
        // and endHour "17" give indexes 8 and 17.
        int jstartHour = 0;
        while (jstartHour < dialoghourWheel.length) {
            if (dialoghourWheel[jstartHour].equals(startHour)) {
                startHourIndex = jstartHour;
            }
            if (dialoghourWheel[jstartHour].equals(endHour)) {
                endHourIndex = jstartHour;
            }
            jstartHour = jstartHour + 1;
        }
        // Same lookup for minutes. For example, "30" gives index 3 and "00" gives index 0.
        int jstartMin = 0;
        while (jstartMin < dialogminWheel.length) {
            if (dialogminWheel[jstartMin].equals(startMin)) {
                startMinIndex = jstartMin;
            }
            if (dialogminWheel[jstartMin].equals(endMin)) {
                endMinIndex = jstartMin;
            }
            jstartMin = jstartMin + 1;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.view_dialog_ownertime;
    }

    @Override
    protected void initView(View v) {
        tvLeft = (TextView) v.findViewById(R.id.tv_wheel_dialog_left);
        tvRight = (TextView) v.findViewById(R.id.tv_wheel_dialog_right);
        WheelView_start_hour = (WheelView) v.findViewById(R.id.WheelView_start_hour);
        WheelView_start_min = (WheelView) v.findViewById(R.id.WheelView_start_min);
        WheelView_end_hour = (WheelView) v.findViewById(R.id.WheelView_end_hour);
        WheelView_end_min = (WheelView) v.findViewById(R.id.WheelView_end_min);
    }

    @Override
    protected void setSubView() {
        tvLeft.setText(dialogLeft);
        tvRight.setText(dialogRight);
        // Loads the labels before the selection is set. Wrapping is turned off so the wheel stops
        // at 00 and at 23 instead of cycling.
        WheelView_start_hour.refreshByNewDisplayedValues(dialoghourWheel);
        WheelView_start_hour.setWrapSelectorWheel(false);
        WheelView_start_hour.setSelectedTextColor(getContext().getResources().getColor(R.color.btn_blue));
        WheelView_start_hour.setNormalTextColor(getContext().getResources().getColor(R.color.c_9EA4AF));
        // Selects the preset computed in onCreate. If a preset was missing, the wheel starts on
        // the first label.
        WheelView_start_hour.setValue(startHourIndex);

        WheelView_start_min.refreshByNewDisplayedValues(dialogminWheel);
        WheelView_start_min.setWrapSelectorWheel(false);
        WheelView_start_min.setSelectedTextColor(getContext().getResources().getColor(R.color.btn_blue));
        WheelView_start_min.setNormalTextColor(getContext().getResources().getColor(R.color.c_9EA4AF));
        WheelView_start_min.setValue(startMinIndex);

        WheelView_end_hour.refreshByNewDisplayedValues(dialoghourWheel);
        WheelView_end_hour.setWrapSelectorWheel(false);
        WheelView_end_hour.setSelectedTextColor(getContext().getResources().getColor(R.color.btn_blue));
        WheelView_end_hour.setNormalTextColor(getContext().getResources().getColor(R.color.c_9EA4AF));
        WheelView_end_hour.setValue(endHourIndex);

        WheelView_end_min.refreshByNewDisplayedValues(dialogminWheel);
        WheelView_end_min.setWrapSelectorWheel(false);
        WheelView_end_min.setSelectedTextColor(getContext().getResources().getColor(R.color.btn_blue));
        WheelView_end_min.setNormalTextColor(getContext().getResources().getColor(R.color.c_9EA4AF));
        WheelView_end_min.setValue(endMinIndex);
    }

    @Override
    protected void initEvent() {

        // The left button passes no times and leaves any dismissal to the listener.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onWheelDialogListener) {
                    onWheelDialogListener.onClickLeft(OwnerWheelTimeFragment.this);
                }
                // Records the click for analytics after the listener has run.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onWheelDialogListener) {
                    // For a choice of 08:30 to 17:00, the listener gets "0830", "1700", "08点30分"
                    // and "17点00分". No order between the start and end times is checked here.
                    onWheelDialogListener.onClickRight(OwnerWheelTimeFragment.this, getStartHourWheelValue() + "" + getStartMinWheelValue(), getStartEndHourWheelValue() + "" + getEndMinWheelValue(), getStartHourWheelValue() + "点" + getStartMinWheelValue() + "分", getStartEndHourWheelValue() + "点" + getEndMinWheelValue() + "分");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Changes the wheel's current value into an array position by subtracting the wheel's minimum
     * value. For example, value 8 with minimum 0 returns "08". Returns null when the wheel has no
     * displayed labels.
     */
    private String getStartHourWheelValue() {
        String[] disArr = WheelView_start_hour.getDisplayedValues();
        int value = WheelView_start_hour.getValue();//真实显示的值
        int minValue = WheelView_start_hour.getMinValue();//显示数据集合的开始位置
        int valueIndex = value - minValue;//真实在显示数据集合中位置
        return null == disArr ? null : disArr[valueIndex];

    }

    /**
     * Same conversion for the start-minute wheel. For example, value 3 with minimum 0 returns
     * "30".
     */
    private String getStartMinWheelValue() {
        String[] disArr = WheelView_start_min.getDisplayedValues();
        int value = WheelView_start_min.getValue();//真实显示的值
        int minValue = WheelView_start_min.getMinValue();//显示数据集合的开始位置
        int valueIndex = value - minValue;//真实在显示数据集合中位置
        return null == disArr ? null : disArr[valueIndex];

    }


    /**
     * Same conversion, applied to the end-hour wheel.
     */
    private String getStartEndHourWheelValue() {
        String[] disArr = WheelView_end_hour.getDisplayedValues();
        int value = WheelView_end_hour.getValue();//真实显示的值
        int minValue = WheelView_end_hour.getMinValue();//显示数据集合的开始位置
        int valueIndex = value - minValue;//真实在显示数据集合中位置
        return null == disArr ? null : disArr[valueIndex];

    }

    /**
     * Same conversion, applied to the end-minute wheel.
     */
    private String getEndMinWheelValue() {
        String[] disArr = WheelView_end_min.getDisplayedValues();

        int value = WheelView_end_min.getValue();//真实显示的值
        int minValue = WheelView_end_min.getMinValue();//显示数据集合的开始位置
        int valueIndex = value - minValue;//真实在显示数据集合中位置
        return null == disArr ? null : disArr[valueIndex];
    }

    /**
     * Cancelling does nothing here, and the listener is not told.
     */
    @Override
    protected void onCancel() {

    }

    /**
     * Scrolling changes are ignored. The selection is read only when the right button is clicked.
     */
    @Override
    public void onValueChange(WheelView picker, int oldVal, int newVal) {

    }

    /**
     * Set this before the user clicks. With no listener, both buttons only record the click.
     */
    public void setWheelDialogListener(OnWheelDialogListener listener) {
        this.onWheelDialogListener = listener;
    }

    /**
     * Callbacks receive the dialog itself, so the caller decides whether to dismiss it.
     */
    public interface OnWheelDialogListener {
        void onClickLeft(DialogFragment fragment);

        /**
         * startTime and endTime are the hour and minute labels joined as "HHmm". startText and
         * endText are the same values written with the Chinese hour and minute units.
         */
        void onClickRight(DialogFragment fragment, String startTime, String endTime, String startText, String endText);
    }
}
