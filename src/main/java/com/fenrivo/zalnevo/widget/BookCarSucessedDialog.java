/*
 * Shows a success notice built from t_toast_layout. The text given to setToast is copied into the
 * notice view only when onCreateView runs, so it has to be set before the dialog creates its view.
 * delay_operation schedules a dismiss after a delay.
 */
package com.fenrivo.zalnevo.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.zalnevo.searchlist.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class BookCarSucessedDialog extends CenterBaseDialog<BookCarSucessedDialog> implements View.OnClickListener {

    private String mNotice;
    private TextView mTvNotice;

    public BookCarSucessedDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.t_toast_layout, null);
        mTvNotice =  inflate.findViewById(R.id.t_tv_sucess_notice);
        // With a null or empty notice, the layout's own text stays.
        if(!TextUtils.isEmpty(mNotice)){
            mTvNotice.setText(mNotice);
        }
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * 延迟操作
     * @param delay_time 单位 毫秒 1s = 1000ms
     */
    public void delay_operation(long delay_time){
        // new Handler() uses the calling thread's Looper, so this must be called from a thread
        // that has one; a delay_time of 2000 dismisses after two seconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, delay_time);
    }

    @Override
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setToast(String notice) {
        mNotice = notice;
    }
}
