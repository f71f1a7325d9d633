/*
 * Shows a bottom-anchored dialog with three wheel pickers for year, month and day, offering dates
 * from tomorrow up to about ten years ahead. onCreate computes the earliest date (starttime) and
 * builds the first label arrays, and setSubView loads them into the wheels. The year and month
 * wheel listeners then rebuild the month and day lists as the wheels move, using newtime to track
 * the date being chosen. The month and date lists and their array copies are shared, and both
 * listeners overwrite them. Tapping the left or right text passes the three visible labels,
 * joined, to OnWheelDialogListener.
 */
package com.fenrivo.job.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenrivo.cehomemodel.utils.Utils;
import com.fenrivo.job.R;
import com.fenrivo.ownerservice.widget.BaseDialogFragment;
import com.fenrivo.ownerservice.widget.WheelView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Calendar;

import org.joda.time.DateTime;

public class DataDialogFragment extends BaseDialogFragment implements WheelView.OnValueChangeListener {


    private String dialogLeft, dialogRight;
    public static final String DIALOG_LEFT = "dialog_left";
    public static final String DIALOG_RIGHT = "dialog_right";
    public static final String DIALOG_WHEEL = "dialog_wheel";
    private OnWheelDialogListener onWheelDialogListener;
    private TextView tvLeft, tvRight;
    private WheelView wheelView_year,wheelView_month,wheelView_date;
    /**
     * starttime is the earliest selectable day at midnight. newtime starts equal to it and follows
     * the user's scrolling.
     */
    private DateTime starttime;
    private DateTime newtime;
    private ArrayList<String> year;
    private ArrayList<String> month;
    private ArrayList<String> date;
    private String[] dialogWheelyear;
    private String[] dialogWheelmonth;
    private String[] dialogWheeldate;


    @Override
    public void onStart() {
        super.onStart();
        // The window is pinned to the bottom and given the screen width, while its height is kept
        // as it was.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.Dialog_Animation;
        getDialog().getWindow().setLayout(Utils.getScreenWidth(activity), getDialog().getWindow().getAttributes().height);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calendar months start at 0 and DateTime months at 1, hence the +1 below. For example, a
        // calendar at 31 January becomes a DateTime for 31 January, and plusDays(1) then moves it
        // to 1 February.
        Calendar calendar=Calendar.getInstance();

        //起始时间（明天）计算
         starttime=new DateTime(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH)+1,
                calendar.get(Calendar.DAY_OF_MONTH),0,0
                ).plusDays(1);
        //10年后的时间计算
        DateTime endtime=new DateTime(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH)+1,
                calendar.get(Calendar.DAY_OF_MONTH),0,0
        ).plusYears(10).plusDays(1);
        //初始化year
        year = new ArrayList<String>();
        // One label per year from the start year. The ten-year span makes endtime's year ten above
        // starttime's, so years Y through Y+9 are listed.
        for (int i = 0; i <endtime.getYear()-starttime.getYear() ; i++) {
            year.add(starttime.getYear()+i+"年");
        }


        //初始化month
        month = new ArrayList<String>();
        // Months run from the start month through December, which is 13 - m entries. A start month
        // of 10 gives "10月", "11月" and "12月".
        for (int i=0;i<13-starttime.getMonthOfYear();i++){
            month.add(starttime.getMonthOfYear()+i+"月");
        }

        //初始化 day
        date = new ArrayList<String>();
        // Days run from the start day to the last day of the start month. A start day of 29 in a
        // 30-day month gives "29日" and "30日".
        for (int i=0;i<starttime.dayOfMonth().getMaximumValue()+1-starttime.getDayOfMonth();i++){
            date.add(starttime.getDayOfMonth()+i+"日");
        }
        dialogWheelyear = year.toArray(new String[year.size()]);
        dialogWheelmonth = month.toArray(new String[ month.size()]);
        dialogWheeldate = date.toArray(new String[date.size()]);
        // The left and right texts come from the dialog arguments under DIALOG_LEFT and
        // DIALOG_RIGHT.
        dialogLeft = bundle.getString(DIALOG_LEFT);
        dialogRight = bundle.getString(DIALOG_RIGHT);

        // Both fields now refer to the same immutable DateTime, so later reassignments of newtime
        // leave starttime untouched.
        newtime=starttime;

    }

    @Override
    protected int getLayoutID() {
        return R.layout.view_dialog_date;
    }

    @Override
    protected void initView(View view) {

        tvLeft = (TextView) view.findViewById(R.id.tv_wheel_dialog_left);
        tvRight = (TextView) view.findViewById(R.id.tv_wheel_dialog_right);
        wheelView_year = (WheelView) view.findViewById(R.id.WheelView_year_dialog);
        wheelView_month = (WheelView) view.findViewById(R.id.WheelView_month_dialog);
        wheelView_date=(WheelView) view.findViewById(R.id.WheelView_data_dialog);

    }

    @Override
    protected void setSubView() {
        tvLeft.setText(dialogLeft);
        tvRight.setText(dialogRight);

        //设置年份选择器
        wheelView_year.refreshByNewDisplayedValues(dialogWheelyear);
        // Wrapping is turned off, so scrolling stops at the first and last labels instead of
        // jumping from one end to the other.
        wheelView_year.setWrapSelectorWheel(false);
        wheelView_year.setDividerColor(getContext().getResources().getColor(R.color.new_app_line));
        wheelView_year.setSelectedTextColor(getContext().getResources().getColor(R.color.btn_blue));
        wheelView_year.setNormalTextColor(getContext().getResources().getColor(R.color.c_9EA4AF));

        //设置月份
        wheelView_month.refreshByNewDisplayedValues(dialogWheelmonth);
        wheelView_month.setWrapSelectorWheel(false);
        wheelView_month.setDividerColor(getContext().getResources().getColor(R.color.new_app_line));
        wheelView_month.setSelectedTextColor(getContext().getResources().getColor(R.color.btn_blue));
        wheelView_month.setNormalTextColor(getContext().getResources().getColor(R.color.c_9EA4AF));

        //设置日期
        wheelView_date.refreshByNewDisplayedValues(dialogWheeldate);
        wheelView_date.setWrapSelectorWheel(false);
        wheelView_date.setDividerColor(getContext().getResources().getColor(R.color.new_app_line));
        wheelView_date.setSelectedTextColor(getContext().getResources().getColor(R.color.btn_blue));
        wheelView_date.setNormalTextColor(getContext().getResources().getColor(R.color.c_9EA4AF));

        //年份选择监听器

        wheelView_year.setOnValueChangedListener(new WheelView.OnValueChangeListener() {
            // The first month offered for the chosen year: the start month in the start year, and
            // 1 in any other year.
            private int monthnum=1;
            @Override
            public void onValueChange(WheelView picker, int preValue, int newValue) {
                //清空月份
                if (month.isEmpty()||month.size()>0){
                    month.clear();
                }
                //根据滚动差值计算出新的年份（从1月1日开始）
                int yearvsub=newValue-preValue;
                if (yearvsub<0){
                    newtime=new DateTime(newtime.getYear()-Math.abs(yearvsub),1,1,0,0,0);
                }else if (yearvsub>0){
                    newtime=new DateTime(newtime.getYear()+Math.abs(yearvsub),1,1,0,0,0);
                }




                //清空日期
                if (date.isEmpty()||date.size()>0){
                    date.clear();
                }
                //相应填充日期
                if (newtime.getYear()==starttime.getYear()){
                    for (int i=starttime.getDayOfMonth();i<starttime.dayOfMonth().getMaximumValue()+1;i++){
                        date.add(i+"日");
                    }
                }else {
                    for (int i=1;i<newtime.dayOfMonth().getMaximumValue()+1;i++){
                        date.add(i+"日");
                    }
                }
                dialogWheeldate = date.toArray(new String[date.size()]);
                //更改时日期并更新
                wheelView_date.refreshByNewDisplayedValues(dialogWheeldate);



                if (newtime.getYear()==starttime.getYear()){
                    monthnum=starttime.getMonthOfYear();
                }else {
                    monthnum=1;
                }

                //更改时月份并更新
                if (newtime.getYear()==starttime.getYear()){
                    // For ISO dates the month maximum is always 12, so this lists monthnum through
                    // 12. That is months 10 to 12 for a start month of 10 in the start year, and 1
                    // to 12 in any other year.
                    for (int i=monthnum;i<newtime.plusYears(newValue).monthOfYear().getMaximumValue()+1;i++) {
                        month.add(i+"月");
                    }
                }else {
                    for (int i=monthnum;i<newtime.plusYears(newValue).monthOfYear().getMaximumValue()+1;i++){
                        month.add(i+"月");
                    }
                }

                dialogWheelmonth = month.toArray(new String[month.size()]);
                wheelView_month.refreshByNewDisplayedValues(dialogWheelmonth);
            }
        });

        //月份选择监听器
        wheelView_month.setOnValueChangedListener(new WheelView.OnValueChangeListener() {
            @Override
            public void onValueChange(WheelView picker, int preValue, int newValue) {
                //清空日期
                if (date!=null&&date.size()>0){
                    date.clear();
                }
               // After the year wheel returns to the start year, newtime is 1 January, which is
               // earlier than starttime, so it is pulled up to starttime before the month step is
               // applied.
               if (newtime.isBefore(starttime)){
                   newtime=starttime;
               }
                // The index change is applied as a month shift. DateTime.plusMonths and
                // minusMonths cap the day at the new month's length, so 31 January plus one month
                // gives 28 or 29 February.
                int monthvalue=newValue-preValue;

                if (monthvalue<0){
                    // Stepping back is ignored while newtime is already in the start month of the
                    // start year, so the selection never goes earlier than the start month.
                    if (newtime.getYear()!=starttime.getYear()||newtime.getMonthOfYear()!=starttime.getMonthOfYear())
                    newtime= newtime.minusMonths(Math.abs(monthvalue));
                }else if (monthvalue>0){
                    newtime= newtime.plusMonths(Math.abs(monthvalue));
                }

                //相应填充日期
                if (newtime.getYear()==starttime.getYear()&&newtime.getMonthOfYear()==starttime.getMonthOfYear()){

                    for (int i=starttime.getDayOfMonth();i<starttime.dayOfMonth().getMaximumValue()+1;i++){
                        date.add(i+"日");
                    }
                }else {
                    for (int i=1;i<newtime.dayOfMonth().getMaximumValue()+1;i++){
                        date.add(i+"日");
                    }
                }
                dialogWheeldate = date.toArray(new String[date.size()]);
                //更改时日期并更新
                wheelView_date.refreshByNewDisplayedValues(dialogWheeldate);
            }
        });

        //日期选择监听器
        wheelView_date.setOnValueChangedListener(new WheelView.OnValueChangeListener() {
            @Override
            public void onValueChange(WheelView picker, int preValue, int newValue) {

            }
        });

    }

    @Override
    protected void initEvent() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onWheelDialogListener != null) {
                    onWheelDialogListener.onClickLeft(DataDialogFragment.this, getWheelValue());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onWheelDialogListener != null) {
                    onWheelDialogListener.onClickRight(DataDialogFragment.this, getWheelValue());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Each wheel's label is found at its value minus its minimum value, and the three are joined,
     * for example "Y年" + "10月" + "29日". The result is null when the year wheel has no labels.
     */
    private String getWheelValue() {

        String[] displayValues_year = wheelView_year.getDisplayedValues();
        String[] displayValues_month = wheelView_month.getDisplayedValues();
        String[] displayValues_date = wheelView_date.getDisplayedValues();
        if (displayValues_year == null) {
            return null;
        }
        return displayValues_year[wheelView_year.getValue() - wheelView_year.getMinValue()]+displayValues_month[wheelView_month.getValue() - wheelView_month.getMinValue()]+displayValues_date[wheelView_date.getValue() - wheelView_date.getMinValue()];
    }

    /**
     * Reports the year label at the new index, but only when labels and a listener both exist.
     */
    @Override
    public void onValueChange(WheelView picker, int oldVal, int newVal) {
        String[] displayValues = wheelView_year.getDisplayedValues();
        if (displayValues != null && onWheelDialogListener != null) {
            onWheelDialogListener.onValueChanged(this, displayValues[newVal - wheelView_year.getMinValue()]);
        }
    }

    public void setWheelDialogListener(OnWheelDialogListener wheelDialogListener) {
        onWheelDialogListener = wheelDialogListener;
    }

    @Override
    protected void onCancel() {

    }

    /**
     * onClickLeft and onClickRight receive the joined year, month and day text, which may be null.
     * onValueChanged receives a single year label.
     */
    public interface OnWheelDialogListener {
        void onClickLeft(DialogFragment dialog, String value);

        void onClickRight(DialogFragment dialog, String value);

        void onValueChanged(DialogFragment dialog, String value);
    }

}
