/*
 * Shows a hint dialog holding only an image. It closes on a tap on the image, on a tap outside, or
 * after a timeout. builder() inflates the view and already shows the dialog, while show(time) only
 * starts the timer. The timer subscription is tied to the view's attachment, so closing the dialog
 * early cancels the timer.
 */
package com.fenrivo.job.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.fenrivo.job.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class JobInDicateDialog {

    private Context mContext;
    private Dialog dialog;
    private View view;
    private final Display display;

    public JobInDicateDialog(Context context) {
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public JobInDicateDialog builder() {
        // 获取Dialog布局
        view = LayoutInflater.from(mContext).inflate(
                R.layout.job_indicate_dialog, null);
        ImageView iv = (ImageView)view.findViewById(R.id.iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 定义Dialog布局和参数
        dialog = new Dialog(mContext, R.style.message_dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown here, so calling builder() alone displays it with no automatic
        // dismissal.
        dialog.show();
        return this;
    }

    public void show(int time) {
        // Emits once after time milliseconds on the main thread and then dismisses; for example,
        // 3000 closes the dialog three seconds later.
        final Subscription subscription = Observable.timer(time, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                dialog.dismiss();
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The view detaches when the dialog window goes away, so the pending timer is
                // cancelled and the listener removes itself.
                subscription.unsubscribe();
                v.removeOnAttachStateChangeListener(this);
            }
        });
    }
}
