/*
 * Binds a caller-chosen layout to a tip dialog. The constructor sets it and looks up four views by
 * fixed ids, so any layout passed must contain them; the setters only change their text and
 * visibility. Each button dismisses first, then tells the listener, then reports the click to
 * Sensors auto tracking.
 */
package com.fenrivo.zalnevo.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.zalnevo.searchlist.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 提示对话框：内容文字和一到两个按钮，布局由调用方给出(dialog_choose、dialog_newstyle_layout)。
 * 第一个按钮回调 onPositiveClick，第二个回调 onNegativeClick；点任一按钮对话框关闭。
 */
public class MyTipDialog extends Dialog {

    public interface OnClickListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    private final TextView mTvTitle;
    private final TextView mTvContent;
    private final TextView mBtnPositive;
    private final TextView mBtnNegative;
    /**
     * This may stay null; each button then only closes the dialog and tracks the click.
     */
    private OnClickListener mListener;

    /**
     * The plain tip layout (dialog_choose).
     */
    public MyTipDialog(Context context) {
        this(context, R.layout.dialog_choose);
    }

    public MyTipDialog(Context context, int layoutId) {
        super(context);
        // Content is set in the constructor rather than in onCreate, so the setters below work
        // right after construction, before show.
        setContentView(layoutId);
        mTvTitle = (TextView) findViewById(R.id.tv_tip_title);
        mTvContent = (TextView) findViewById(R.id.tv_tip_content);
        mBtnPositive = (TextView) findViewById(R.id.btn_tip_positive);
        mBtnNegative = (TextView) findViewById(R.id.btn_tip_negative);
        mBtnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onPositiveClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mBtnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onNegativeClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setOnclickListener(OnClickListener listener) {
        mListener = listener;
    }

    public void setTitleText(String title) {
        mTvTitle.setText(title);
        // An empty or null title hides the title view; any other text shows it again.
        mTvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /**
     * 只有一个按钮
     */
    public void setText(String content, String positive) {
        mTvContent.setText(content);
        mBtnPositive.setText(positive);
        // Hides the second button; the three-argument setText makes it visible again.
        mBtnNegative.setVisibility(View.GONE);
    }

    public void setText(String content, String positive, String negative) {
        mTvContent.setText(content);
        mBtnPositive.setText(positive);
        mBtnNegative.setText(negative);
        mBtnNegative.setVisibility(View.VISIBLE);
    }
}
