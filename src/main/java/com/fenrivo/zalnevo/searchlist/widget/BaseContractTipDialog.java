/*
 * Base dialog for a contract tip with title, content, an accept button and a later button,
 * reporting the choice through OnClickListener. Subclasses fill the views in setContent and name
 * the accept button in getAcceptText. When setTicker gives a positive count, setUiBeforShow starts
 * a per-second countdown on the accept button. Accept taps are ignored until that count reaches
 * zero.
 */
package com.fenrivo.zalnevo.searchlist.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivo.zalnevo.searchlist.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public abstract class BaseContractTipDialog extends CenterBaseDialog<BaseContractTipDialog> implements View.OnClickListener {
    protected TextView tv_title;

    protected TextView tv_content;

    protected LinearLayout mContentView;

    protected TextView tv_accept;

    protected TextView tv_later;

    protected TextView tvTjbInsurance;

    protected View mView;

    protected String contractId;

    public OnClickListener mListener;

    private CountDownTimer timerTask;

    /**
     * Seconds left before accept works; 0 means no countdown.
     */
    private int nTickerCount=0;

    public BaseContractTipDialog(Context context) {
        super(context);

    }

    public BaseContractTipDialog(Context context, View animateView) {
        super(context, animateView);

    }

    @Override
    public View onCreateView() {
        mView=View.inflate(mContext, R.layout.dialog_tjb_tip,null);
        tv_title=mView.findViewById(R.id.tv_title);
        tv_content=mView.findViewById(R.id.tv_content);
        mContentView=mView.findViewById(R.id.ll_contents);
        tv_accept=mView.findViewById(R.id.tv_accept);
        tv_later=mView.findViewById(R.id.tv_later);
        tvTjbInsurance=mView.findViewById(R.id.tvTjbInsurance);
        tv_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the countdown runs, the tap is only tracked: the dialog stays open and no
                // callback fires.
                if (nTickerCount>0) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Dismisses before calling onPositiveClick, so the listener runs with the dialog
                // already closing.
                dismiss();
                if (mListener != null) mListener.onPositiveClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown so it no longer changes the button after the dialog closes.
                if(timerTask!=null)timerTask.cancel();
                dismiss();
                if (mListener != null) mListener.onNegativeClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Runs after every view above is bound, so subclasses can fill them here.
        setContent();
        return mView;
    }

    public abstract void setContent();

    protected  abstract String getAcceptText();

    @Override
    public void setUiBeforShow() {
        if (nTickerCount>0){
            // Example: setTicker(3) gives a 3000 ms timer ticking each second. Each tick shows the
            // current count, starting at "(3S)", then lowers it by one. onFinish restores the
            // plain text and sets the count to 0, which enables accept.
            timerTask = new CountDownTimer(nTickerCount * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    tv_accept.setText(getAcceptText()+"("+nTickerCount+"S)");
                    nTickerCount--;
                }
                @Override
                public void onFinish() {
                    tv_accept.setText(getAcceptText());
                    nTickerCount=0;
                }
            };
            timerTask.start();
        }
    }
    public void setOnclickListener(OnClickListener listener){

        mListener=listener;
    }

    public interface OnClickListener{
        void onPositiveClick();
        void onNegativeClick();
    }
    public  void setText(CharSequence title, CharSequence content){
        // Forwards to the three-argument form with no insurance text; subclasses can override that
        // form.
        setText( title,  content,  null);
    }
    public void setText(CharSequence title, CharSequence content, CharSequence insurance){

    }
    public void setId(String id){
        contractId=id;
    }
    /**
     * Must be set before setUiBeforShow runs, or no countdown starts.
     */
    public void setTicker(int ticker){
        nTickerCount=ticker;
    }
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
