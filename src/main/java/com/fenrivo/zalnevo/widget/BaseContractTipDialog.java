/*
 * Base for contract tip dialogs with an accept button and a later button. onCreateView binds the
 * dialog_tjb_tip views, wires both buttons and then calls the subclass's setContent. An optional
 * reading countdown, set through setTicker before showing, is started in setUiBeforShow. While the
 * countdown runs, accept stays blocked and shows the remaining seconds next to getAcceptText.
 * Later cancels the timer, dismisses the dialog and reports onNegativeClick. Accept dismisses the
 * dialog and reports onPositiveClick.
 */
package com.fenrivo.zalnevo.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivo.zalnevo.searchlist.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public abstract class BaseContractTipDialog extends CenterBaseDialog<BaseContractTipDialog> implements View.OnClickListener {
    protected TextView tv_title ;
    protected TextView tv_later ;
    protected TextView tv_accept ;
    public OnClickListener mListener;

    protected String contractId;
    protected View mView;
    protected TextView tv_content ;
    protected LinearLayout mContentView ;
    protected TextView tvTjbInsurance;

    /**
     * 设置标题和内容
     * */
    public void setText(CharSequence title, CharSequence content){
        // Passes null as extra; the three-argument form does nothing in this class unless a
        // subclass overrides it.
        setText(title,content,null);
    }

    public void setText(CharSequence title, CharSequence content,CharSequence extra){
    }

    public void setId(String id){
        contractId = id;
    }

    private CountDownTimer timerTask;
    /**
     * Seconds left before accept is allowed; it is counted down to 0 by the timer, so a second
     * showing needs another setTicker call to block accept again.
     */
    private int nTickerCount = 0;
    public BaseContractTipDialog(Context context) {
        super(context);
    }

    public BaseContractTipDialog(Context context, View animateView) {
        super(context, animateView);
    }

    @Override
    public View onCreateView() {
        mView = View.inflate(mContext, R.layout.dialog_tjb_tip, null);
        tv_title = mView.findViewById(R.id.tv_title);
        tv_content = mView.findViewById(R.id.tv_content);
        mContentView = mView.findViewById(R.id.ll_contents);
        tv_accept = mView.findViewById(R.id.tv_accept);
        tv_later = mView.findViewById(R.id.tv_later);
        tvTjbInsurance = mView.findViewById(R.id.tvTjbInsurance);
        tv_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While seconds remain, a tap is only tracked and the dialog stays open.
                if(nTickerCount > 0){
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                dismiss();

                if(mListener != null){
                    mListener.onPositiveClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        tv_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timerTask != null){
                    timerTask.cancel();
                }
                dismiss();
                if(mListener != null){
                    mListener.onNegativeClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // setContent runs after every view has been looked up, so subclasses can fill tv_content,
        // mContentView and tvTjbInsurance.
        setContent();
        return mView;
    }

    public abstract void setContent();

    @Override
    public void setUiBeforShow() {
        // A count of zero or less starts no timer, and accept works at once.
        if(nTickerCount <=0){
            return;
        }
        //阅读计时器
        timerTask = new CountDownTimer(nTickerCount * 1000 ,1000){

            @Override
            public void onTick(long millisUntilFinished) {
                tv_accept.setText(getAcceptText() +"("+nTickerCount+"S)");
                nTickerCount--;
            }

            @Override
            public void onFinish() {
                tv_accept.setText(getAcceptText());
                // Forcing the counter to 0 unlocks accept however many ticks actually fired.
                nTickerCount = 0;
            }
        }.start();
    }

    protected abstract String getAcceptText();

    public void setOnclickListener(OnClickListener listener){
        this.mListener = listener;
    }

    @Override
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Must be called before the dialog is shown, because setUiBeforShow reads the count to decide
     * whether to start the timer.
     */
    public void setTicker(int nTime){
        nTickerCount = nTime;
    }

    public interface  OnClickListener{
        /**接受合同的回调*/
        void onPositiveClick();
        /**拒绝接受合同的回调*/
        void onNegativeClick();
    }
}
