package bbs.cehome.widget.dialogfragment;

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

/**
 * Bottom sheet with one wheel over the strings passed under DIALOG_WHEEL (for example 男/女/保密).
 * The left and right labels come from DIALOG_LEFT and DIALOG_RIGHT; both buttons hand the value the
 * wheel stands on to the listener.
 */
public class WheelDialogFragment extends BaseDialogFragment implements WheelView.OnValueChangeListener {

	public final static String DIALOG_LEFT = "dialog_left";
	public final static String DIALOG_RIGHT = "dialog_right";
	public final static String DIALOG_WHEEL = "dialog_wheel";

	private String dialogLeft;
	private String dialogRight;
	private String[] dialogWheel;

	private OnWheelDialogListener onWheelDialogListener;
	private WheelView wheelView;
	private TextView tvLeft;
	private TextView tvRight;

	@Override
	public void onStart() {
		super.onStart();
		getDialog().getWindow().setGravity(Gravity.BOTTOM);
		getDialog().getWindow().getAttributes().windowAnimations = R.style.Dialog_Animation;
		getDialog().getWindow().setLayout(Utils.getScreenWidth(activity), getDialog().getWindow().getAttributes().height);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dialogLeft = bundle.getString(DIALOG_LEFT);
		dialogRight = bundle.getString(DIALOG_RIGHT);
		dialogWheel = (String[]) bundle.getSerializable(DIALOG_WHEEL);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.bbs_view_dialog_wheel;
	}

	@Override
	protected void initView(View root) {
		tvLeft = (TextView) root.findViewById(R.id.tv_wheel_dialog_left);
		tvRight = (TextView) root.findViewById(R.id.tv_wheel_dialog_right);
		wheelView = (WheelView) root.findViewById(R.id.WheelView_dialog);
	}

	@Override
	protected void setSubView() {
		tvLeft.setText(dialogLeft);
		tvRight.setText(dialogRight);
		wheelView.refreshByNewDisplayedValues(dialogWheel);
		wheelView.setWrapSelectorWheel(false);
		wheelView.setDividerColor(getContext().getResources().getColor(R.color.new_app_line));
		wheelView.setSelectedTextColor(getContext().getResources().getColor(R.color.btn_blue));
		wheelView.setNormalTextColor(getContext().getResources().getColor(R.color.c_9EA4AF));
		wheelView.setOnValueChangedListener(this);
	}

	@Override
	protected void initEvent() {
		tvLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onWheelDialogListener != null) {
					onWheelDialogListener.onClickLeft(WheelDialogFragment.this, getWheelValue());
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		tvRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onWheelDialogListener != null) {
					onWheelDialogListener.onClickRight(WheelDialogFragment.this, getWheelValue());
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
	}

	/**
	 * The displayed value the wheel stands on, or null when it shows none.
	 */
	private String getWheelValue() {
		String[] displayedValues = wheelView.getDisplayedValues();
		if (displayedValues == null) {
			return null;
		}
		return displayedValues[wheelView.getValue() - wheelView.getMinValue()];
	}

	@Override
	public void onValueChange(WheelView picker, int oldVal, int newVal) {
		String[] displayedValues = wheelView.getDisplayedValues();
		if (displayedValues != null && onWheelDialogListener != null) {
			onWheelDialogListener.onValueChanged(this, displayedValues[newVal - wheelView.getMinValue()]);
		}
	}

	public void setWheelDialogListener(OnWheelDialogListener onWheelDialogListener) {
		this.onWheelDialogListener = onWheelDialogListener;
	}

	public interface OnWheelDialogListener {
		void onClickLeft(DialogFragment dialog, String value);

		void onClickRight(DialogFragment dialog, String value);

		void onValueChanged(DialogFragment dialog, String value);
	}

	@Override
	protected void onCancel() {
	}
}
