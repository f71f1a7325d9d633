/*
 * Collects a mobile number in a modal dialog, formats it as the user types, and on confirm asks
 * the server to place a free call for the given job. Callers run builder() first, then
 * setPositiveButton(), then show(), because the later two use the views builder() inflates. The
 * text watcher spaces the digits as 3-4-4 and enables the confirm button only at 13 characters.
 * The confirm handler strips spaces, logs an analytics event, validates the number, fires
 * JobCallPhoneApi and dismisses at once; the asynchronous reply only logs success or failure and
 * shows a toast.
 */
package com.fenrivo.job.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.T;
import com.fenrivo.cehomemodel.utils.Utils;
import com.fenrivo.job.R;
import com.fenrivo.job.api.JobCallPhoneApi;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * @function:职位拨打电话弹窗
 */
public class JobPhoneDialog {
    private Context context;
    private Dialog dialog;
    private View view;
    /**
     * Captured in the constructor so show() can size the dialog from the screen width.
     */
    private final Display display;
    private EditText et_job_phone;
    private Button bt_phone_confirm;
    private ImageView iv_phone_delete, iv_close;

    /**
     * jobtype picks which analytics argument slots get the title and job id, and only values 1 and
     * 2 produce events; jobId and jobtype also go into the API request.
     */
    private int jobtype, jobId;
    private String title, publishDate, publishTime;

    public JobPhoneDialog(Context context, int jobtype, int jobId, String title, String publishDate, String publishTime) {
        super();
        this.context = context;
        this.jobtype = jobtype;
        this.jobId = jobId;
        this.title = title;
        this.publishDate = publishDate;
        this.publishTime = publishTime;

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public JobPhoneDialog builder() {
        // 获取Dialog布局
        view = LayoutInflater.from(context).inflate(
                R.layout.job_phone_dialog, null);

        // 获取自定义Dialog布局中的控件
        et_job_phone = (EditText) view.findViewById(R.id.et_job_phone);
        bt_phone_confirm = (Button) view.findViewById(R.id.bt_phone_confirm);
        iv_phone_delete = (ImageView) view.findViewById(R.id.iv_phone_delete);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);

        Utils.showCursor(context, et_job_phone);//设置只在选中时显示光标。

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.message_dialog);
        dialog.setContentView(view);
        // Tapping outside does not close the dialog; only iv_close and a valid confirm dismiss it.
        dialog.setCanceledOnTouchOutside(false);

        // The button starts dimmed and disabled because the field starts empty; afterTextChanged
        // then switches it by length.
        bt_phone_confirm.setAlpha((float) 0.4);//默认不可点击
        bt_phone_confirm.setFocusableInTouchMode(false);
        bt_phone_confirm.setFocusable(false);
        bt_phone_confirm.setEnabled(false);

        return this;
    }

    public void show() {
        setLayout();
        dialog.show();

        //设置dialog宽度占屏幕80%
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Width is written into the window attributes after show(); for a 1080-pixel-wide display
        // it becomes (int)(0.8 * 1080) = 864 pixels.
        params.width = (int) (0.8 * (double) display.getWidth());
        dialogWindow.setAttributes(params);
    }

    /**
     * 设置dialog内容的逻辑处理
     */
    private void setLayout() {
        // Registered here rather than in builder(), so each show() call adds one more watcher to
        // the field.
        et_job_phone.addTextChangedListener(new MyTextWatcher());

        //清除按钮事件的处理
        iv_phone_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field runs the watcher, which hides this icon and disables the
                // confirm button.
                et_job_phone.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 监听输入手机号的内容
     */
    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //输入之前的内容
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //输入过程发生变化的内容
            String last_num = s.toString();
            // substring(start) is the text from the edit point on: typing at the end yields the
            // new character, while deleting the last character yields an empty string.
            String lastNum = last_num.substring(start);//获取增加的字符
            String mobile = et_job_phone.getText().toString();//获取全部字符
            // Example: typing 138 reaches length 3, so the text becomes "138 "; typing 1234 more
            // reaches "138 1234" at length 8 and becomes "138 1234 ". The setText call re-enters
            // this method with length 4 or 9, which matches neither case, so it stops after one
            // step.
            if ((last_num.length() == 3 || last_num.length() == 8) && !StringUtil.isNull(lastNum)) {//添加后的长度等于3 或者 8 且是添加字符
                mobile = last_num + " ";//为字符串添加空格
                et_job_phone.setText(mobile);//重新给输入框赋值
                // Moves the cursor past the inserted space so further typing continues at the end.
                et_job_phone.setSelection(mobile.length());//将光标定位到最后
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                iv_phone_delete.setVisibility(View.VISIBLE);
            } else {
                iv_phone_delete.setVisibility(View.GONE);
            }
            //可设置打电话按钮的显示
            if (s.length() == 13) {
                et_job_phone.clearFocus();//清除焦点
                bt_phone_confirm.setClickable(true);
                bt_phone_confirm.setEnabled(true);
                bt_phone_confirm.setAlpha(1);//13位可点击
                // mutate() gives this button its own drawable state, so the alpha change does not
                // reach other views sharing the same background drawable.
                bt_phone_confirm.getBackground().mutate().setAlpha(255);
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);//关闭软键盘
            } else {
                bt_phone_confirm.setClickable(false);
                bt_phone_confirm.setEnabled(false);
                bt_phone_confirm.setAlpha((float) 0.4);//其他位数不可点击
                bt_phone_confirm.getBackground().mutate().setAlpha(255);
                // Any other length makes the field focusable again and takes focus back, undoing
                // the clearFocus of the full-length case.
                et_job_phone.setFocusableInTouchMode(true);
                et_job_phone.setFocusable(true);
                et_job_phone.requestFocus();
            }
        }
    }

    /**
     * 设置点击事件，进行手机号判断，并进行网络请求
     */
    public JobPhoneDialog setPositiveButton(final View.OnClickListener listener) {
        // Requires builder() to have run, since bt_phone_confirm is created there.
        bt_phone_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged before validation, so invalid numbers are recorded too; type
                // 1 fills the later title and id slots, type 2 the earlier ones, and other types
                // log nothing.
                if (jobtype ==1) {
                    SensorsEvent.cehomejobfreecallnum(context, et_job_phone.getText().toString().replace(" ", "").trim(), "", "", title, "" + jobId, publishDate, publishTime);
                }
                if (jobtype ==2) {
                    SensorsEvent.cehomejobfreecallnum(context, et_job_phone.getText().toString().replace(" ", "").trim(), title, "" + jobId, "", "", publishDate, publishTime);
                }

                // The button is enabled at 13 characters, but the digits can still fail
                // Utils.isMobile; then a toast shows and the dialog stays open.
                if (Utils.isMobile(et_job_phone.getText().toString().replace(" ", "").trim()) == false) {
                    Toast.makeText(context, R.string.is_mobile_num, Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The request is asynchronous: the caller's listener runs and the dialog closes
                // without waiting for the reply.
                requestNetWork(et_job_phone.getText().toString().replace(" ", "").trim());

                listener.onClick(v);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return this;
    }

    /**
     * 进行网络请求，发送至服务器
     */
    private void requestNetWork(String mPhoneNum) {
        // The caller has already stripped spaces from the phone number.
        JobCallPhoneApi jobCallPhoneApi = new JobCallPhoneApi(mPhoneNum, jobId, jobtype);
        FenrivoRequestClient.execute(jobCallPhoneApi, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse mResponse) {
                // mStatus 0 counts as success and any other value as failure; the number for
                // analytics is re-read from the field when the reply arrives.
                if (mResponse.mStatus == 0) {
                    if (jobtype ==1) {
                        SensorsEvent.cehomejobfreecallsuccess(context, et_job_phone.getText().toString().replace(" ", "").trim(), "", "", title, "" + jobId, publishDate, publishTime);
                    }
                    if (jobtype ==2) {
                        SensorsEvent.cehomejobfreecallsuccess(context, et_job_phone.getText().toString().replace(" ", "").trim(), title, "" + jobId, "", "", publishDate, publishTime);
                    }
                    T.showCenterToast(context, "您将收到铁甲010开头的来电\n请注意接听！", "", R.mipmap.icon_dialog_warn);
                } else {
                    if (jobtype ==1) {
                        SensorsEvent.cehomejobfreecallfail(context, et_job_phone.getText().toString().replace(" ", "").trim(), "", "", title, "" + jobId, publishDate, publishTime);
                    }
                    if (jobtype ==2) {
                        SensorsEvent.cehomejobfreecallfail(context, et_job_phone.getText().toString().replace(" ", "").trim(), title, "" + jobId, "", "", publishDate, publishTime);
                    }
                    T.showCenterToast(context, "拨号失败，请稍后再试！", "", R.mipmap.icon_dialog_warn);
                }
            }
        });
    }
}
