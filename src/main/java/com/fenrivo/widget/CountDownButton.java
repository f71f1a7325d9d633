/*
 * A text view that counts down the seconds after startCountDown and stays disabled until the count
 * ends, then shows a resend text and is enabled again. A runnable posted every second works out
 * the remaining time from uptime, so queue delays don't add up. Texts, colours and backgrounds for
 * both states come from the setters and are read on each tick.
 */
package com.fenrivo.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenrivo.cehomemodel.R;

public class CountDownButton extends AppCompatTextView
{
    public static final int DEFAULT_TOTAL_SECOND = 60;
    private int mTotalSecond = DEFAULT_TOTAL_SECOND;
    private long mStartTime;

    private int mSendBackground;
    private int mReSendBackground;

    private String mReSendText;
    private String mRemainFormat;
    private int mReSendColor;
    private int mRemainColor;
    private boolean mHasColors;

    /**
     * A tick while the view is not visible does nothing and posts no next tick, so the count stops
     * updating until startCountDown is called again.
     */
    private final Runnable mCountDownRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            if (getVisibility() == View.VISIBLE)
            {
                updateView();
            }
        }
    };

    public CountDownButton(Context context)
    {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    private void updateView()
    {
        // Elapsed whole seconds, rounded down. With 60 in total the view shows 58 at 2.5 s,
        // reaches 0 at 60 s and switches to the resend state at 61 s.
        long deltaTime = (SystemClock.uptimeMillis() - mStartTime) / 1000;

        if (mTotalSecond - deltaTime >= 0)
        {
            setText(String.format(mRemainFormat != null ? mRemainFormat : getContext().getString(
                    R.string.msm_second_remain), String.format("%d", mTotalSecond - deltaTime)));
            if (mHasColors) setTextColor(mRemainColor);

            // A background never set through setCountDownBackground is resource id 0, which clears
            // the background.
            setBackgroundResource(mSendBackground);
            postDelayed(mCountDownRunnable, 1000);
        }
        else
        {
            if (mReSendText != null) setText(mReSendText); else setText(R.string.msm_resend);
            if (mHasColors) setTextColor(mReSendColor);
            setBackgroundResource(mReSendBackground);
            setEnabled(true);
            removeCallbacks(mCountDownRunnable);
        }
    }

    public void startCountDown()
    {
        startCountDown(DEFAULT_TOTAL_SECOND);
    }

    public void startCountDown(int second)
    {
        // Any pending tick is dropped first, so a restart does not run two chains of callbacks.
        removeCallbacks(mCountDownRunnable);
        setEnabled(false);
        mTotalSecond = second;
        mStartTime = SystemClock.uptimeMillis();
        post(mCountDownRunnable);
    }

    public void setCountDownBackground(int send, int resend)
    {
        mSendBackground = send;
        mReSendBackground = resend;
    }

    /**
     * Texts in place of msm_resend and msm_second_remain; remainFormat takes the seconds as %1$s.
     */
    public void setText(String resendText, String remainFormat)
    {
        mReSendText = resendText;
        mRemainFormat = remainFormat;
    }

    /**
     * Text colours of the resend state and of the count.
     */
    public void setTextColor(int resendColor, int remainColor)
    {
        mReSendColor = resendColor;
        mRemainColor = remainColor;
        // Until this is called, the countdown leaves the text colour unchanged.
        mHasColors = true;
    }
}
