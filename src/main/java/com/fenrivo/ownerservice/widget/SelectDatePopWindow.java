/*
 * Shows a drop-down popup for choosing a date range, either with three quick tags (previous month,
 * current month, current year) or with two radio buttons that each reveal a start or end
 * DatePicker. ShowSalaryPopWindow builds the view, listeners and PopupWindow on its first call
 * only, then on every call resets the range from its arguments and shows the window. The tag
 * handler, the picker listeners and initStartDate/initEndDate all write the shared start/end
 * fields and the radio button labels, and the confirm button hands those fields to the registered
 * ShowPopupWindowClickListener. Months in the fields are 1-based while DatePicker months are
 * 0-based, so each crossing adds or subtracts one.
 */
package com.fenrivo.ownerservice.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import fenrivo.sdk.loghandler.Log;

import com.fenrivo.cehomemodel.utils.FilterWindowUtils;
import com.fenrivo.ownerservice.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SelectDatePopWindow {
    private TagFlowLayout dateTag;
    private RadioButton tv_end_date;
    private RadioButton tv_start_date;
    private LinearLayout date_content;
    private RadioGroup radio_date_parent;
    private Button repair_date_sel_ok;
    private DatePicker startDatePicker;
    private DatePicker endDatePicker;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Current range, with months 1-based; confirm reports exactly these six values, so every path
     * that changes a date must update them along with the label text.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endMonth;
    private int endDay;
    private PopupWindow mPopupWindow;
    private ImageView mIvOutSide;

    /**
     * Builds the popup once and reuses it afterwards; the anonymous listeners capture the final
     * parameters of the first call (sYear, v_outside, iv_date_type and so on), so later calls only
     * change the shown range and the anchor view v.
     */
    public void ShowSalaryPopWindow(final Context mContext, View v, final int sYear, final int sMonth, final int sDay, final int eYear, final int eMonth, final int eDay, final ImageView iv_date_type, final TextView v_outside) {
        this.context = mContext;
        mInflater = LayoutInflater.from(mContext);
        if (mPopupWindow == null) {

            // All widget lookups and listener wiring sit inside this null check, so they run once
            // per instance.
            View view = LayoutInflater.from(mContext).inflate(R.layout.activity_board_date_pick, null);

            tv_start_date = view.findViewById(R.id.tv_start_date);
            tv_end_date = view.findViewById(R.id.tv_end_date);
            repair_date_sel_ok = view.findViewById(R.id.repair_date_sel_ok);
            date_content = view.findViewById(R.id.date_content);
            radio_date_parent = view.findViewById(R.id.radio_date_parent);

            startDatePicker = view.findViewById(R.id.start_date_picker);
            endDatePicker =  view.findViewById(R.id.end_date_picker);
            mIvOutSide = view.findViewById(R.id.iv_out_side);
            startDatePicker.setCalendarViewShown(false);//选择Calender隐藏
            startDatePicker.setSpinnersShown(true); //显示年月日
            setDatePickerDividerColor(startDatePicker);
            setDatePickerDividerColor(endDatePicker);
            endDatePicker.setCalendarViewShown(false);//选择Calender隐藏
            endDatePicker.setSpinnersShown(true); //显示年月日

            date_content.setVisibility(View.GONE);

            final Calendar ca = Calendar.getInstance();
            dateTag = view.findViewById(R.id.tagcloud_date_layout);
            final ArrayList<String> stringList = getStrings();
            dateTag.setAdapter(getAdapter(stringList));
            dateTag.setMaxSelectCount(1);//设置只能选中一条tag
            // An empty set clears any selection first; the tag is then preselected by matching the
            // current text of v_outside against the three labels, in the same order as getStrings
            // (index 0, 1, 2). Text matching none of them leaves no tag selected.
            dateTag.getAdapter().setSelectedList(new HashSet<Integer>());
            if (v_outside.getText().equals("本月")) {
                dateTag.getAdapter().setSelectedList(1);
            } else if (v_outside.getText().equals("上月")) {
                dateTag.getAdapter().setSelectedList(0);
            } else if (v_outside.getText().equals("今年")) {
                dateTag.getAdapter().setSelectedList(2);
            }

            dateTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Each case writes the range through initStartDate/initEndDate, hides the
                    // pickers and clears the radio group. clearCheck fires onCheckedChanged with
                    // -1, which resets showTitle, so showTitle must be assigned after clearCheck
                    // or the tag title would be lost.
                    switch (position) {
                        case 0: {  //上月
                            Calendar calendar = Calendar.getInstance();
                            DateTime dateTime = new DateTime(calendar);
                            // minusMonths(1) then withMinimumValue gives day 1 of the previous
                            // month and withMaximumValue its last day, for example 30 for a 30-day
                            // month; a day clamped by minusMonths does not matter because the day
                            // is replaced.
                            dateTime = dateTime.minusMonths(1);
                            initStartDate(dateTime.dayOfMonth().withMinimumValue());
                            dateTime = new DateTime(calendar);
                            dateTime = dateTime.minusMonths(1);
                            initEndDate(dateTime.dayOfMonth().withMaximumValue());
                            date_content.setVisibility(View.GONE);
                            startDatePicker.setVisibility(View.GONE);
                            endDatePicker.setVisibility(View.GONE);
                            radio_date_parent.clearCheck();
                            showTitle = context.getResources().getString(R.string.last_month);
                        }
                        break;
                        case 1: { //本月
                            Calendar calendar = Calendar.getInstance();
                            DateTime dateTime = new DateTime(calendar);
                            initStartDate(dateTime.dayOfMonth().withMinimumValue());
                            dateTime = new DateTime(calendar);
                            initEndDate(dateTime);
                            date_content.setVisibility(View.GONE);
                            startDatePicker.setVisibility(View.GONE);
                            endDatePicker.setVisibility(View.GONE);
                            radio_date_parent.clearCheck();
                            showTitle = context.getResources().getString(R.string.this_month);
                        }

                        break;
                        case 2: {//今年
                            Calendar calendar = Calendar.getInstance();
                            DateTime dateTime = new DateTime(calendar);
                            initStartDate(dateTime.dayOfYear().withMinimumValue());
                            dateTime = new DateTime(calendar);
                            initEndDate(dateTime);
                            date_content.setVisibility(View.GONE);
                            startDatePicker.setVisibility(View.GONE);
                            endDatePicker.setVisibility(View.GONE);
                            radio_date_parent.clearCheck();
                            showTitle = context.getResources().getString(R.string.this_year);
                        }
                        break;
                    }


                    // Returning false leaves tag selection handling to TagFlowLayout itself.
                    return false;
                }
            });

            ca.setTime(new Date());
            startDatePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);// 禁止点击输入
            endDatePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);// 禁止点击输入

            // dismiss is overridden so every way of closing, including the confirm button and the
            // outside image, rotates the arrow back to 0 degrees, undoing the -180 rotation
            // applied when showing.
            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                @Override
                public void dismiss() {
                    iv_date_type.animate().setDuration(300).rotation(0).start();
                    super.dismiss();
                }
            };

            repair_date_sel_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a registered listener the confirm button does nothing beyond
                    // tracking and the window stays open.
                    if (mShowPopupWindowClickListener != null) {
                        mShowPopupWindowClickListener.setShowPopupWindowClickListener(startYear, startMonth, startDay, endYear, endMonth, endDay);
                        // The title is written before clearCheck below, because clearCheck
                        // triggers the radio listener that resets showTitle to the default label.
                        v_outside.setText(showTitle);
                        v_outside.setTextColor(mContext.getResources().getColor(R.color.c_486cdc));
                        iv_date_type.setImageResource(R.mipmap.icon_filter_down_blue_n);
                        date_content.setVisibility(View.GONE);
                        radio_date_parent.clearCheck();
                        mPopupWindow.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            //外围点击事件
            mIvOutSide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            //窗口关闭事件
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {//点击空白，关闭窗口
                @Override
                public void onDismiss() {
                    // Closing by any route collapses the picker area and unchecks both radio
                    // buttons, so the next show starts with pickers hidden; the unchecking also
                    // resets showTitle.
                    date_content.setVisibility(View.GONE);
                    radio_date_parent.clearCheck();

                }
            });

            radio_date_parent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                   // Any radio change resets the confirm title to the default label, since a
                   // hand-picked range matches none of the quick tags.
                   showTitle = "时间";
                    if (checkedId < 0) {
                        date_content.setVisibility(View.GONE);
                    }
                    if (checkedId == R.id.tv_start_date) {
                        date_content.setVisibility(View.VISIBLE);
                        startDatePicker.setVisibility(View.VISIBLE);
                        endDatePicker.setVisibility(View.GONE);
                        String startDateStr = tv_start_date.getText().toString();
                        // The picker starts from the date currently shown on the button; if that
                        // text cannot be parsed, getDateFromStr returns null and the picker falls
                        // back to the start date passed to the first call.
                        DateTime dateTime = getDateFromStr(startDateStr);
                        if (dateTime != null) {
                            // Joda months are 1-based and DatePicker months 0-based, so month 5
                            // from the label becomes picker month 4.
                            startDatePicker.init(dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth(), new IOnDataStartChagneListener());
                        } else {//为空时从传入的开始日期初始化
                            startDatePicker.init(sYear, sMonth - 1, sDay, new IOnDataStartChagneListener());
                        }
                    } else if (checkedId == R.id.tv_end_date) {
                        date_content.setVisibility(View.VISIBLE);
                        startDatePicker.setVisibility(View.GONE);
                        endDatePicker.setVisibility(View.VISIBLE);
                        String end_date = tv_end_date.getText().toString();
                        DateTime dateTime = getDateFromStr(end_date);
                        if (dateTime != null) {
                            endDatePicker.init(dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth(), new IOnDataEndChagneListener());
                        } else {
                            endDatePicker.init(eYear, eMonth - 1, eDay, new IOnDataEndChagneListener());
                        }


                    }
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                }
            });
        }
        // A positive sYear means a start date was passed in; otherwise the range starts now. The
        // month must be 1-12 and the day valid for it, or Joda rejects the values when building
        // the DateTime.
        DateTime startime;
        if (sYear > 0){
            startime = new DateTime(sYear, sMonth, sDay, 0, 0);
        }else {
             startime = new DateTime();
        }

        initStartDate(startime);

        DateTime endtime ;

         // Same rule as the start date: eYear of zero or less selects the current date.
         if (eYear > 0){
            endtime =new DateTime(eYear, eMonth, eDay, 0, 0);
        }else {
              endtime = new DateTime();
        }
        initEndDate(endtime);
        mPopupWindow.setAnimationStyle(R.style.jobpopwin_anim_style);
        mPopupWindow.setFocusable(true);
        // Focusable and outside-touchable together with a background drawable let a touch outside
        // the window dismiss it.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        iv_date_type.animate().setDuration(300).rotation(-180).start();


        // Makes v_outside visible once the 1000-microsecond timer fires, delivered on the Android
        // main thread.
        Observable.timer(1000, TimeUnit.MICROSECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        v_outside.setVisibility(View.VISIBLE);
                    }
                });


        // Shows the window below the anchor view v with zero offsets.
        FilterWindowUtils.showAsDropDown(mPopupWindow, v, 0, 0);//显示在某个控件的下方
    }

    private TagAdapter<String> getAdapter(final ArrayList<String> stringList) {
        return new TagAdapter<String>(stringList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated from the item layout with dateTag as parent but not
                // attached, so the adapter can add it itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_tag_account_type, dateTag, false);
                tv.setText(s);
                return tv;
            }
        };
    }

    /**
     * The order here fixes the tag positions used by the click switch and the preselection: 0
     * previous month, 1 current month, 2 current year.
     */
    private ArrayList<String> getStrings() {
        ArrayList<String> stringList = new ArrayList<>();
        stringList.add("上月");
        stringList.add("本月");
        stringList.add("今年");
        return stringList;
    }

    /**
     * Stays null until setShowPopupWindowClickListener is called, which the confirm button needs
     * to do anything.
     */
    private ShowPopupWindowClickListener mShowPopupWindowClickListener = null;
    /**
     * Default confirm title; tag clicks replace it and any radio change restores it.
     */
    private String showTitle = "时间";
    public interface ShowPopupWindowClickListener{
        /**
         * Receives the range with 1-based months, as held in the start/end fields.
         */
        void setShowPopupWindowClickListener(int startYear,int startMonth,int startDay,int endYear,int endMonth,int endDay);
    }

    public void setShowPopupWindowClickListener(ShowPopupWindowClickListener mShowPopupWindowClickListener) {
        this.mShowPopupWindowClickListener = mShowPopupWindowClickListener;
    }

    /**
     * Formats a date as year.MM.dd, zero-padding month and day below 10; for month 3 and day 12
     * the tail is ".03.12". The format matches what getDateFromStr parses back.
     */
    public String getDateTime(int year, int month, int day) {

        Log.i("fulq"," getDateTime = "+year+"."+(month >9?month:"0"+month)+"."+(day >9?day:"0"+day));
        return year+"."+(month >9?month:"0"+month)+"."+(day >9?day:"0"+day);
    }

    /**
     * Stores the start fields from a Joda date and shows it on the start button in the same
     * year.MM.dd form as getDateTime.
     */
    public void initStartDate(DateTime dateTime) {
        startYear = dateTime.getYear();
        startMonth = dateTime.getMonthOfYear();
        startDay = dateTime.getDayOfMonth();
        String s_date = startYear+"."+(startMonth >9?startMonth:"0"+startMonth)+"."+(startDay >9?startDay:"0"+startDay);
        tv_start_date.setText(s_date);
    }


    /**
     * Mirror of initStartDate for the end fields and end button.
     */
    public void initEndDate(DateTime dateTime) {

        endYear = dateTime.getYear();
        endMonth = dateTime.getMonthOfYear();
        endDay = dateTime.getDayOfMonth();
        String s_date =endYear+"."+(endMonth >9?endMonth:"0"+endMonth)+"."+(endDay >9?endDay:"0"+endDay);
        tv_end_date.setText(s_date);
    }

    /**
     * 将String转DateTime，解析失败返回null
     */
    private DateTime getDateFromStr(String date) {
        // Stays null when parsing fails, which callers treat as the signal to use the dates passed
        // to ShowSalaryPopWindow.
        DateTime dateTime = null;
        // Parses and reads in GMT+8, so the parsed midnight is read in that
        // zone.
        TimeZone zone = TimeZone.getTimeZone("GMT+8");
        // The pattern must match the label format written by getDateTime, initStartDate and
        // initEndDate, or the picker always falls back.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        sdf.setTimeZone(zone);
        Calendar cal = new GregorianCalendar(zone);
        try {
            cal.setTime(sdf.parse(date));
            dateTime = new DateTime(cal);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return dateTime;
    }


    /**
     * Runs on each start picker change: drops any quick tag, stores the date with a 1-based month
     * (picker month 0 becomes 1) and limits the end picker so it cannot go before the new start.
     */
    public class IOnDataStartChagneListener implements DatePicker.OnDateChangedListener {
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // A hand-picked date no longer matches a quick range, so the tag selection is cleared.
            if (dateTag.getSelectedList().size() > 0) {
                dateTag.getAdapter().setSelectedList(new HashSet<Integer>());
            }
            startYear = year;
            startMonth = monthOfYear + 1;
            startDay = dayOfMonth;
            tv_start_date.setText(getDateTime(startYear, startMonth, startDay));
            //设置控制日期的最小日期为start日期
            endDatePicker.setMinDate(new DateTime(startYear, startMonth, startDay, 0, 0).getMillis());
        }
    }

    /***
     * 根据endDate设置picker最大日期
     */
    public class IOnDataEndChagneListener implements DatePicker.OnDateChangedListener {
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            if (dateTag.getSelectedList().size() > 0) {
                dateTag.getAdapter().setSelectedList(new HashSet<Integer>());
            }
            endYear = year;
            endMonth = monthOfYear + 1;
            endDay = dayOfMonth;
            tv_end_date.setText(getDateTime(endYear, endMonth, endDay));
            startDatePicker.setMaxDate(new DateTime(endYear, endMonth, endDay, 0, 0).getMillis());
        }
    }


    /**
     * 设置DatePicker的分割线颜色
     */
    private void setDatePickerDividerColor(DatePicker datePck) {
        // Divider changing:

        LinearLayout llFirst = (LinearLayout) datePck.getChildAt(0);

        // 获取 mSpinners
        LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
        for (int i = 0; i < mSpinners.getChildCount(); i++) {
            NumberPicker picker = (NumberPicker) mSpinners.getChildAt(i);

            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    try {
                        pf.set(picker, new ColorDrawable(Color.parseColor("#486cdc")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only one field carries that name, so the search stops once it is found.
                    break;
                }
            }
        }
    }
}
