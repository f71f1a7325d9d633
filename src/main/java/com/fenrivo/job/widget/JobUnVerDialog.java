/*
 * Shows a modal message with an optional title and subtitle and one button that closes it.
 * builder() must run before setTitle, setSubTitle and show, since it inflates the views they use;
 * show() then wires the button and sets the window width to 80% of the screen.
 */
package com.fenrivo.job.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.job.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * @function:未实名&未绑定手机号弹窗
 */
public class JobUnVerDialog {

	private Context mContext;
	private Dialog dialog;
	private View view;
	private final Display display;
	private TextView tv_job_dialog_title, tv_job_dialog_subtitle;
	private Button bt_job_dialog;

	public JobUnVerDialog(Context context) {
		super();
		mContext = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	public JobUnVerDialog builder() {
		// 获取Dialog布局
		view = LayoutInflater.from(mContext).inflate(
				R.layout.job_unver_dialog, null);

		// 获取自定义Dialog布局中的控件
		tv_job_dialog_title = (TextView) view.findViewById(R.id.tv_job_dialog_title);
		tv_job_dialog_subtitle = (TextView) view.findViewById(R.id.tv_job_dialog_subtitle);
		bt_job_dialog = (Button) view.findViewById(R.id.bt_job_dialog);


		// 定义Dialog布局和参数
		dialog = new Dialog(mContext, R.style.message_dialog);
		dialog.setContentView(view);
		// Tapping outside keeps the dialog open; only the button closes it.
		dialog.setCanceledOnTouchOutside(false);

		return this;
	}

	public void show() {
		setLayout();
		dialog.show();

		//设置dialog宽度占屏幕80%
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams params = dialogWindow.getAttributes();
		// For a 720-pixel-wide display the dialog becomes (int)(0.8 * 720) = 576 pixels wide.
		params.width = (int) (0.8 * (double) display.getWidth());
		dialogWindow.setAttributes(params);
	}

	/**
	 * 设置dialog内容的逻辑处理
	 */
	private void setLayout() {

		bt_job_dialog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
	}

	public JobUnVerDialog setTitle(String title) {
		// When StringUtil.isNull accepts the title, the text is cleared and the view is set to
		// GONE, so no blank line takes space.
		if (!StringUtil.isNull(title)) {
			tv_job_dialog_title.setText(title);
			tv_job_dialog_title.setVisibility(View.VISIBLE);
		} else {
			tv_job_dialog_title.setText("");
			tv_job_dialog_title.setVisibility(View.GONE);
		}
		return this;
	}
	public JobUnVerDialog setSubTitle(String subTitle) {
		// Same rule as setTitle, applied to the subtitle view.
		if (!StringUtil.isNull(subTitle)) {
			tv_job_dialog_subtitle.setText(subTitle);
			tv_job_dialog_subtitle.setVisibility(View.VISIBLE);
		} else {
			tv_job_dialog_subtitle.setText("");
			tv_job_dialog_subtitle.setVisibility(View.GONE);
		}
		return this;
	}
}
