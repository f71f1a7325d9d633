/*
 * A centered dialog that shows a notice text and can close itself after a delay.
 */
package com.fenrivo.zalnevo.searchlist.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.zalnevo.searchlist.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class BookCarSucessedDialog extends CenterBaseDialog<BookCarSucessedDialog> implements View.OnClickListener {
    private TextView mTvNotice;
    private String mNotice;
    public BookCarSucessedDialog(Context context){
        super(context);
    }
    public void delay_operation(long times){
        // The Handler uses the calling thread's looper, so dismiss runs on that thread after times
        // milliseconds; e.g. 2000 closes it two seconds later.
        Handler m = new Handler();
        m.postDelayed(new Runnable() {
            @Override
            public void run() {
               dismiss();
            }
        }, times);
    }
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.t_toast_layout, null);
        mTvNotice = (TextView) inflate.findViewById(R.id.t_tv_sucess_notice);
        // mNotice is read only when the view is created, so setToast must come first. A null or
        // empty notice keeps the layout's own text.
        if (!TextUtils.isEmpty(mNotice)){
            mTvNotice.setText(mNotice);
        }
        return inflate;
    }

    public void setToast(String notice){
        mNotice = notice;
    }

    @Override
    public void setUiBeforShow() {

    }
}
