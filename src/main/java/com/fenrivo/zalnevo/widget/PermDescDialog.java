/*
 * Shows a permission-explanation layout chosen by the caller. The layout id is kept until
 * onCreate, which sets it and wires tv_agree and tv_disagree. Each tap dismisses the dialog before
 * calling the optional listener.
 */
package com.fenrivo.zalnevo.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fenrivo.zalnevo.searchlist.R;

/**
 * 权限说明弹框: shows the given layout, whose tv_agree and tv_disagree close it and report the
 * choice.
 */
public class PermDescDialog extends Dialog {

    public interface OnClickListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    private final int mLayoutId;
    private OnClickListener mListener;

    public PermDescDialog(Context context, int layoutId) {
        super(context);
        mLayoutId = layoutId;
    }

    public void setOnclickListener(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is only set when the dialog is first created, and it must hold both tv_agree
        // and tv_disagree for the lookups below.
        setContentView(mLayoutId);
        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onPositiveClick();
                }
            }
        });
        findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onNegativeClick();
                }
            }
        });
    }
}
