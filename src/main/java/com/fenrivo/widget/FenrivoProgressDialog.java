/*
 * Wraps one AlertDialog built from custom_progress_layout. The dialog is created on the first show
 * and reused on later calls. setCancelable, setCanceledOnTouchOutsides and dismiss do nothing
 * until that first show.
 */
package com.fenrivo.widget;

import android.content.Context;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.fw.R;

public class FenrivoProgressDialog {

    private AlertDialog mDialog;
    private Context mContext;
    private TextView mTvMsg;

    public FenrivoProgressDialog(Context context) {
        mContext = context;
    }

    public void show() {
        // A null message keeps whatever text the TextView already shows: the layout's default
        // text, or an earlier message.
        show(null);
    }

    /**
     * Resolves the string resource through the stored Context.
     */
    public void show(int resid) {
        show(mContext.getString(resid));
    }

    public void show(String msg) {
        if (mDialog == null) {
            FenrivoDialogBuilder builder = new FenrivoDialogBuilder(mContext);
            View view = LayoutInflater.from(mContext).inflate(R.layout.custom_progress_layout, null); //取得自定义View
            mTvMsg = (TextView) view.findViewById(R.id.tv_msg);
            builder.setView(view);
            // An empty message leaves the layout's own text in place.
            if (!TextUtils.isEmpty(msg)) {
                mTvMsg.setText(msg);
            }

            mDialog = builder.show();

        } else {

            if (!TextUtils.isEmpty(msg)) {
                mTvMsg.setText(msg);
            }
            mDialog.show();
        }
        // Runs after every show, so a setCanceledOnTouchOutsides(true) made earlier is overridden.
        setCanceledOnTouchOutsides(false);
    }

    /**
     * Before the first show the flag is neither applied nor remembered.
     */
    public void setCancelable(boolean flag) {
        if (mDialog == null) {
            return;
        }
        mDialog.setCancelable(flag);
    }

    public void setCanceledOnTouchOutsides(boolean flag) {
        if (mDialog == null) {
            return;
        }
        mDialog.setCanceledOnTouchOutside(flag);
    }

    public void dismiss() {
        if (mDialog == null) {
            return;
        }
        mDialog.dismiss();
    }
}
