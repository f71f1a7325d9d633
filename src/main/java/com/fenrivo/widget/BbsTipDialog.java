/*
 * A centred tip dialog with content text, an optional title, and either one action button (the
 * default layout) or action and cancel buttons (a custom layout id). Callers set the texts and the
 * listener, then show it. setUiBeforShow hides empty buttons and reveals the title. onClick
 * reports the pressed button to OnClickListener and dismisses the dialog.
 */
package com.fenrivo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.zalnevo.widget.CenterBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class BbsTipDialog extends CenterBaseDialog<BbsTipDialog> implements View.OnClickListener {

    public TextView mTitleView;
    public View mViewDlgSep;
    private Button mPositiveBtn;
    private Button mNegativeBtn;
    public TextView mContentView;
    private CharSequence mContentText;
    public BbsTipDialog.OnClickListener mListener;
    /**
     * 0 selects the built-in tip layout. Any other value is a layout that must hold
     * btn_dialog_cancel and dlg_btn_sep as well as the common views.
     */
    private int mLayoutId;
    private View mView;

    public BbsTipDialog(Context context) {
        super(context);
    }

    public BbsTipDialog(Context context, View animateView) {
        super(context, animateView);
    }

    /**
     * dialog底部多按钮
     */
    public BbsTipDialog(Context context, int layoutId) {
        super(context);
        this.mLayoutId = layoutId;
    }

    /**
     * Texts are held until the view exists. mNegativeText stays null unless a non-empty left text
     * is passed.
     */
    private CharSequence mPositiveText;
    private CharSequence mNegativeText;
    private CharSequence mTitleText;

    @Override
    public View onCreateView() {
        // Only a custom layout gets the cancel button and the separator; layoutId 0 uses the plain
        // tip layout. Texts are applied here, so setText must come before the view is created.
        if (mLayoutId != 0) {
            mView = View.inflate(mContext, mLayoutId, null);
            mNegativeBtn = (Button) mView.findViewById(R.id.btn_dialog_cancel);
            mNegativeBtn.setText(mNegativeText);
            mViewDlgSep = mView.findViewById(R.id.dlg_btn_sep);
        } else {
            mView = View.inflate(mContext, R.layout.dialog_tip, null);
        }
        mTitleView = (TextView) mView.findViewById(R.id.tv_title);
        mContentView = (TextView) mView.findViewById(R.id.tv_dialog_content);
        mPositiveBtn = (Button) mView.findViewById(R.id.btn_dialog_action);
        mContentView.setText(mContentText);
        mPositiveBtn.setText(mPositiveText);
        return mView;
    }

    @Override
    public void setUiBeforShow() {
        // With a custom layout, an empty negative or positive text hides that button and the
        // separator; for example, setText(msg, "OK") leaves only OK. The default layout always
        // shows the action button.
        if (mLayoutId != 0) {
            mNegativeBtn.setOnClickListener(this);
            if (mNegativeText == null || mNegativeText.length() == 0) {
                mNegativeBtn.setVisibility(View.GONE);
                mViewDlgSep.setVisibility(View.GONE);
            }
            if (mPositiveText == null || mPositiveText.length() == 0) {
                mPositiveBtn.setVisibility(View.GONE);
                mViewDlgSep.setVisibility(View.GONE);
            }
        }
        mPositiveBtn.setOnClickListener(this);
        // The title is made visible only when a non-empty title was set; otherwise the layout's
        // own visibility stands.
        if (mTitleView != null && mTitleText != null && mTitleText.length() > 0) {
            mTitleView.setVisibility(View.VISIBLE);
            mTitleView.setText(mTitleText);
        }
    }

    /**
     * 设置监听
     *
     * @param listener 监听
     */
    public void setOnclickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    public void setText(CharSequence contentText, CharSequence positiveText) {
        setText(contentText, positiveText, null);
    }


    public void setText(CharSequence contentText, CharSequence positiveText, CharSequence leftText) {
        this.mContentText = contentText;
        this.mPositiveText = positiveText;
        // An empty leftText does not clear a negative text set earlier, so calling the
        // two-argument overload keeps a previous cancel label.
        if (!TextUtils.isEmpty(leftText)) {
            this.mNegativeText = leftText;
        }
    }

    public void setTitleText(CharSequence titleText) {
        this.mTitleText = titleText;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // With the default layout only the action button is handled. In both layouts the listener
        // runs before dismiss.
        if (mLayoutId != 0) {
            if (id == R.id.btn_dialog_action) {
                if (mListener != null) {
                    mListener.onPositiveClick();
                }
                dismiss();
            } else if (id == R.id.btn_dialog_cancel) {
                if (mListener != null) {
                    mListener.onNegativeClick();
                }
                dismiss();
            }
        } else {
            if (id == R.id.btn_dialog_action) {
                if (mListener != null) {
                    mListener.onPositiveClick();
                }
                dismiss();
            }
        }
        // Every click is passed to the analytics click tracker, whichever view it came from.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 监听接口
     */
    public interface OnClickListener {
        /**
         * 取消按钮
         */
        void onNegativeClick();

        /**
         * 确认按钮
         */
        void onPositiveClick();
    }

}
