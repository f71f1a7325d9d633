/*
 * Shows a message dialog with one button, an optional title and an optional subtitle, sized as a
 * fraction of the screen width. builder() inflates the views and must run before setTitle,
 * setSubTitle and show(). The confirm button dismisses the dialog. When isFinishActivity is true,
 * it also finishes the context, which must then be an Activity.
 */
package com.fenrivo.job.widget;

import android.app.Activity;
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

public class JobButtonDialog {

    private Context mContext;
    private Dialog dialog;
    private View view;
    private final Display display;
    private Button bt_job_confirm;
    private TextView title;
    private TextView subtitle;
    /**
     * Unboxed in the click handler, so null throws there. When true, mContext must be an Activity
     * or the cast fails.
     */
    private Boolean isFinishActivity;

    public JobButtonDialog(Context context, Boolean isFinishActivity) {
        this.mContext = context;
        this.isFinishActivity = isFinishActivity;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public JobButtonDialog builder() {
        // 获取Dialog布局
        view = LayoutInflater.from(mContext).inflate(
                R.layout.job_button_dialog, null);

        bt_job_confirm = (Button) view.findViewById(R.id.bt_job_confirm);
        title = (TextView)view.findViewById(R.id.dialog_title);
        subtitle = (TextView)view.findViewById(R.id.dialog_subtitle);

        // 定义Dialog布局和参数
        dialog = new Dialog(mContext, R.style.message_dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public void show(float scalewidth) {
        setLayout();
        dialog.show();
        //根据屏幕调整宽度
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // scalewidth is a fraction of the display width; for example, 0.75 on a 1080 px display
        // gives 810 px.
        lp.width = (int) (display.getWidth() * scalewidth); // 宽度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Binds the confirm button on each show(). The Activity is finished before the dialog is
     * dismissed.
     */
    private void setLayout() {
        bt_job_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFinishActivity) {
                    ((Activity) mContext).finish();
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    public JobButtonDialog setTitle(String str) {
        // When StringUtil.isNull reports the string as missing, the title is set to GONE and its
        // text cleared, so it takes no space in the layout.
        if(!StringUtil.isNull(str)){
            title.setVisibility(View.VISIBLE);
            title.setText(str);
        }else{
            title.setVisibility(View.GONE);
            title.setText("");
        }
        return this;
    }
    public JobButtonDialog setSubTitle(String str) {
        // Follows the same hide-and-clear rule as setTitle, applied to the subtitle view.
        if(!StringUtil.isNull(str)){
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(str);
        }else{
            subtitle.setVisibility(View.GONE);
            subtitle.setText("");
        }
        return this;
    }
}
