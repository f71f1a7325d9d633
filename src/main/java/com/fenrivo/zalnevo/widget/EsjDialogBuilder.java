/*
 * Builds a phone-entry dialog in code. The setters store the prefilled number, the prompt and the
 * callback. show reads the number and prompt once while building a padded column of prompt and
 * phone field inside an AlertDialog, so those two must be set before show. The callback is read
 * only at click time.
 */
package com.fenrivo.zalnevo.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivo.imageupload.PublishListener;

/**
 * 免费通话弹窗：填写（或确认上次的）手机号，点“免费通话”后把号码交给回调。
 */
public class EsjDialogBuilder {

    private final Activity mActivity;
    private String mPhone;
    /**
     * This prompt is used when setPopupDetailText is not called; passing null leaves the text view
     * empty.
     */
    private String mDetailText = "请输入您的手机号，我们将免费为您接通电话";
    private PublishListener.GeneralCallback mCallback;

    public EsjDialogBuilder(Activity activity) {
        mActivity = activity;
    }

    public EsjDialogBuilder setPhone(String phone) {
        mPhone = phone;
        return this;
    }

    public EsjDialogBuilder setPopupDetailText(String text) {
        mDetailText = text;
        return this;
    }

    public EsjDialogBuilder setCallback(PublishListener.GeneralCallback callback) {
        mCallback = callback;
        return this;
    }

    public AlertDialog show() {
        // Twenty density-independent pixels in pixels: at density 3 that is 60, with half of it,
        // 30, at the top and nothing at the bottom.
        int pad = (int) (20 * mActivity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad / 2, pad, 0);
        TextView detail = new TextView(mActivity);
        detail.setText(mDetailText);
        final EditText phone = new EditText(mActivity);
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        phone.setHint("手机号");
        // A null phone leaves the field empty, so the hint shows.
        phone.setText(mPhone);
        content.addView(detail);
        content.addView(phone);
        return new AlertDialog.Builder(mActivity)
                .setTitle("免费通话")
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("免费通话", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mCallback != null) {
                            // The number is trimmed but not checked, so an empty field still
                            // reaches the callback, as an empty string with codes 0 and 0.
                            mCallback.onGeneralCallback(0, 0, phone.getText().toString().trim());
                        }
                    }
                })
                .show();
    }
}
