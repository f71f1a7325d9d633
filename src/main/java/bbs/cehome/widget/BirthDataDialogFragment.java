/*
 * Shows a dialog at the bottom of the screen with year, month and day wheels for picking a birth
 * date; its left and right buttons pass the joined wheel text to an OnWheelDialogListener.
 * onCreate builds the year labels for roughly the last hundred years, newest first, plus default
 * month and day labels, and reads the button captions from bundle. setSubView loads these arrays
 * into the wheels and registers listeners on the year and month wheels that rebuild the month and
 * day labels. Those listeners share newtime, moving it by the difference between the old and new
 * row indices to track the date the wheels stand on.
 */
package bbs.cehome.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import bbs.cehome.R;

import com.fenrivo.cehomemodel.utils.Utils;
import com.fenrivo.ownerservice.widget.BaseDialogFragment;
import com.fenrivo.ownerservice.widget.WheelView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import org.joda.time.DateTime;

public class BirthDataDialogFragment extends BaseDialogFragment implements
		WheelView.OnValueChangeListener {

	public final static String DIALOG_LEFT = "dialog_left";
	public final static String DIALOG_RIGHT = "dialog_right";
	public final static String DIALOG_WHEEL = "dialog_wheel";

	private String dialogLeft;
	private String dialogRight;

	private OnWheelDialogListener onWheelDialogListener;
	private WheelView wheelView_year;
	private WheelView wheelView_month;
	private WheelView wheelView_date;
	private TextView tvLeft;
	private TextView tvRight;
	private String[] dialogWheeldate;
	private ArrayList<String> date;
	private DateTime newtime;
	private DateTime starttime;

	private ArrayList<String> year;
	private ArrayList<String> month;
	private String[] dialogWheelyear;
	private String[] dialogWheelmonth;

	@Override
	public void onStart() {
		super.onStart();
		//窗口充满屏幕底部显示弹出(就是宽度使用屏幕宽)
		getDialog().getWindow().setGravity(Gravity.BOTTOM);
		// Sets the window animation style, and the next line stretches the window to the full
		// screen width while keeping its current height.
		getDialog().getWindow().getAttributes().windowAnimations = R.style.Dialog_Animation;
		getDialog().getWindow().setLayout(Utils.getScreenWidth(activity), getDialog().getWindow().getAttributes().height);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Calendar cal = Calendar.getInstance();
		// Today's midnight a hundred years back; the month is Calendar's 0-based month plus one
		// because Joda months start at 1.
		starttime = new DateTime(cal.get(Calendar.YEAR),
				cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH), 0,
				0).minusYears(100);
		// Today's midnight plus two days; only its year is used, as the exclusive upper bound for
		// the year labels.
		DateTime endtime = new DateTime(cal.get(Calendar.YEAR),
				cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH), 0,
				0).plusDays(1).plusDays(1);
		year = new ArrayList<String>();
		// If the current year is Y, this lists Y-100 to Y-1, or up to Y when the two added days
		// cross into the next year; the reverse puts the newest year first.
		for (int i = 0; i < endtime.getYear() - starttime.getYear(); i++) {
			year.add(starttime.getYear() + i + "年");
		}
		Collections.reverse(year);

		month = new ArrayList<String>();
		// Months run from 1 to 12, as the first listed (most recent) year is never the start year.
		for (int i = 0; i < 12; i++) {
			month.add(1 + i + "月");
		}

		date = new ArrayList<String>();
		// Days run over January, the month the month wheel begins at.
		for (int i = 0; i < 31; i++) {
			date.add(1 + i + "日");
		}

		dialogWheelyear = year.toArray(new String[year.size()]);
		dialogWheelmonth = month.toArray(new String[month.size()]);
		dialogWheeldate = date.toArray(new String[date.size()]);

		// bundle must be non-null here, since it is dereferenced without a check.
		dialogLeft = bundle.getString(DIALOG_LEFT);
		dialogRight = bundle.getString(DIALOG_RIGHT);
		// newtime tracks the date the wheels currently stand on and begins on 1 January of the
		// first listed (most recent) year, where the month and day wheels begin.
		newtime = new DateTime(starttime.getYear() + year.size() - 1, 1, 1, 0, 0, 0);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.view_dialog_date;
	}

	@Override
	protected void initView(View root) {
		tvLeft = (TextView) root.findViewById(R.id.tv_wheel_dialog_left);
		tvRight = (TextView) root.findViewById(R.id.tv_wheel_dialog_right);
		wheelView_year = (WheelView) root.findViewById(R.id.WheelView_year_dialog);
		wheelView_month = (WheelView) root.findViewById(R.id.WheelView_month_dialog);
		wheelView_date = (WheelView) root.findViewById(R.id.WheelView_data_dialog);
	}

	@Override
	protected void setSubView() {
		tvLeft.setText(dialogLeft);
		tvRight.setText(dialogRight);


		// refreshByNewDisplayedValues replaces a wheel's labels; the listeners below call it again
		// with rebuilt arrays.
		wheelView_year.refreshByNewDisplayedValues(dialogWheelyear);
		wheelView_year.setWrapSelectorWheel(false); //不循环
		wheelView_year.setDividerColor(
				getContext().getResources().getColor(R.color.new_app_line));
		wheelView_year.setSelectedTextColor(
				getContext().getResources().getColor(R.color.btn_blue));
		wheelView_year.setNormalTextColor(getContext().getResources().getColor(R.color.c_9EA4AF));

		wheelView_month.refreshByNewDisplayedValues(dialogWheelmonth);
		wheelView_month.setWrapSelectorWheel(false);
		wheelView_month.setDividerColor(
				getContext().getResources().getColor(R.color.new_app_line));
		wheelView_month.setSelectedTextColor(
				getContext().getResources().getColor(R.color.btn_blue));
		wheelView_month.setNormalTextColor(
				getContext().getResources().getColor(R.color.c_9EA4AF));

		wheelView_date.refreshByNewDisplayedValues(dialogWheeldate);
		wheelView_date.setWrapSelectorWheel(false);
		wheelView_date.setDividerColor(
				getContext().getResources().getColor(R.color.new_app_line));
		wheelView_date.setSelectedTextColor(
				getContext().getResources().getColor(R.color.btn_blue));
		wheelView_date.setNormalTextColor(
				getContext().getResources().getColor(R.color.c_9EA4AF));

		wheelView_year.setOnValueChangedListener(new WheelView.OnValueChangeListener() {

			private int monthnum = 1;

			@Override
			public void onValueChange(WheelView picker, int oldVal, int newVal) {
				// The month and day lists are cleared and refilled, then copied into new arrays,
				// because the wheels take arrays.
				if (month.isEmpty() != true && month.size() > 0) {
					month.clear();
				}

				// Moves newtime against the wheel index delta, as the years are listed newest
				// first, and pins it to 1 January of the resulting year.
				if (newVal - oldVal < 0) {
					// For example, moving from row 3 to row 1 adds two years.
					newtime = new DateTime(newtime.getYear()
							+ Math.abs(newVal - oldVal), 1, 1, 0, 0, 0);
				} else if (newVal - oldVal > 0) {
					newtime = new DateTime(newtime.getYear()
							- Math.abs(newVal - oldVal), 1, 1, 0, 0, 0);
				}

				if (date.isEmpty() != true && date.size() > 0) {
					date.clear();
				}
				// In the start year, the days begin at starttime's day and run to the length of
				// starttime's month, which is the first month the wheel lists there; other years
				// list 1 to 31, since newtime sits in January.
				if (newtime.getYear() == starttime.getYear()) {
					for (int i = starttime.getDayOfMonth(); i < starttime
							.dayOfMonth().getMaximumValue() + 1; i++) {
						date.add(i + "日");
					}
				} else {
					for (int i = 1; i < newtime
							.dayOfMonth().getMaximumValue() + 1; i++) {
						date.add(i + "日");
					}
				}
				dialogWheeldate = date.toArray(new String[date.size()]);
				wheelView_date.refreshByNewDisplayedValues(dialogWheeldate);

				if (newtime.getYear() != starttime.getYear()) {
					// Months start at 1 except in the start year, where they start at starttime's
					// month; e.g. a start month of 5 yields the eight labels 5月 to 12月.
					monthnum = 1;
				} else if (newtime.getYear() == starttime.getYear()) {
					monthnum = starttime.getMonthOfYear();
				}
				// The ISO maximum month of year is 12, so the labels always end at 12月 whatever
				// newVal is.
				for (int i = monthnum; i < newtime.plusYears(newVal).monthOfYear()
						.getMaximumValue() + 1; i++) {
					month.add(i + "月");
				}
				dialogWheelmonth = month.toArray(new String[month.size()]);
				wheelView_month.refreshByNewDisplayedValues(dialogWheelmonth);
				// Back to the first month, the one whose days are listed above.
				wheelView_month.setValue(0);
			}

		});
		wheelView_month.setOnValueChangedListener(new WheelView.OnValueChangeListener() {

			@Override
			public void onValueChange(WheelView picker, int oldVal, int newVal) {
				// Cleared so the day list holds only the days of the newly chosen month.
				if (date != null && date.size() > 0) {
					date.clear();
				}
				// In the start year the months listed begin at the start month, so the old row
				// counts months on from starttime.
				if (newtime.getYear() == starttime.getYear()) {
					// For example, a start month of 5 and oldVal 2 put newtime in month 7 of the
					// start year, on starttime's day.
					newtime = starttime.plusMonths(oldVal);
				}
				if (newVal - oldVal < 0) {
					// Only the start year's months stop at the start month.
					if (newtime.getYear() != starttime.getYear() || newtime.getMonthOfYear() != starttime.getMonthOfYear()) {

						newtime = newtime.minusMonths(Math.abs(newVal - oldVal));
					}
				} else if (newVal - oldVal > 0) {
					// For example, moving from row 0 to row 2 in a year other than the start year
					// takes January 1 to March 1, whose days then run 1 to 31.
					newtime = newtime.plusMonths(Math.abs(newVal - oldVal));
				}
				// The start month of the start year lists only from starttime's day onward; any
				// other month lists 1 up to its own length, e.g. 29 for February in a leap year.
				if (newtime.getYear() == starttime.getYear() && newtime.getMonthOfYear() == starttime.getMonthOfYear()) {
					for (int i = starttime.getDayOfMonth(); i < starttime
							.dayOfMonth().getMaximumValue() + 1; i++) {
						date.add(i + "日");
					}
				} else {
					for (int i = 1; i < newtime.dayOfMonth().getMaximumValue() + 1; i++) {
						date.add(i + "日");
					}
				}

				dialogWheeldate = date.toArray(new String[date.size()]);
				wheelView_date.refreshByNewDisplayedValues(dialogWheeldate);
			}
		});

		wheelView_date.setOnValueChangedListener(new WheelView.OnValueChangeListener() {

			@Override
			public void onValueChange(WheelView picker, int oldVal, int newVal) {

			}
		});

	}

	@Override
	protected void initEvent() {
		// Neither handler dismisses the dialog; the listener receives it as its first argument
		// together with the joined wheel text.
		tvLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onWheelDialogListener != null) {
					onWheelDialogListener.onClickLeft(BirthDataDialogFragment.this, getWheelValue());
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		tvRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (onWheelDialogListener != null) {
					onWheelDialogListener.onClickRight(BirthDataDialogFragment.this, getWheelValue());
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
	}

	/**
	 * Returns null when the year wheel has no labels; otherwise each wheel's label is found at its
	 * value minus its min value, and the three labels are joined as year, then month, then day.
	 */
	private String getWheelValue() {

		String[] displayedValues_year;
		String[] displayedValues_month;
		String[] displayedValues_date;
		// 拼接年、月、日三个滚轮当前显示的文字
		displayedValues_year = wheelView_year.getDisplayedValues();
		displayedValues_month = wheelView_month.getDisplayedValues();
		displayedValues_date = wheelView_date.getDisplayedValues();
		if (displayedValues_year != null) {
			String wheel_year = displayedValues_year[wheelView_year.getValue() - wheelView_year.getMinValue()];
			String wheel_month = displayedValues_month[wheelView_month.getValue() - wheelView_month.getMinValue()];
			String wheel_date = displayedValues_date[wheelView_date.getValue() - wheelView_date.getMinValue()];
			return wheel_year + wheel_month + wheel_date;
		}

		return null;
	}

	/**
	 * Passes the year wheel's label at newVal to onValueChanged, offset by the year wheel's min
	 * value, whichever picker fired.
	 */
	@Override
	public void onValueChange(WheelView picker, int oldVal, int newVal) {
		String[] displayedValues = wheelView_year.getDisplayedValues();
		if (displayedValues != null && onWheelDialogListener != null) {
			onWheelDialogListener.onValueChanged(this,
					displayedValues[newVal - wheelView_year.getMinValue()]);
		}
	}

	public void setWheelDialogListener(
			OnWheelDialogListener onWheelDialogListener) {

		this.onWheelDialogListener = onWheelDialogListener;
	}

	/**
	 * onClickLeft and onClickRight receive the joined year, month and day text, or null when the
	 * year wheel has no labels; onValueChanged receives only a year label.
	 */
	public interface OnWheelDialogListener {
		void onClickLeft(DialogFragment dialog, String data);

		void onClickRight(DialogFragment dialog, String data);

		void onValueChanged(DialogFragment dialog,String data);
	}

	@Override
	protected void onCancel() {

	}

}
