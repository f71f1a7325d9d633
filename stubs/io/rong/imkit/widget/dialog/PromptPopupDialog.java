// Stand-in for RongCloud IMKit (io.rong.imkit, not served): a plain confirm dialog.
package io.rong.imkit.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class PromptPopupDialog {
    public interface OnPromptButtonClickedListener {
        void onPositiveButtonClicked();
    }

    private final Context context;
    private final String title;
    private final String message;
    private final String positiveButton;
    private OnPromptButtonClickedListener listener;

    private PromptPopupDialog(Context context, String title, String message, String positiveButton) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.positiveButton = positiveButton;
    }

    public static PromptPopupDialog newInstance(Context context, String title, String message, String positiveButton) {
        return new PromptPopupDialog(context, title, message, positiveButton);
    }

    public PromptPopupDialog setPromptButtonClickedListener(OnPromptButtonClickedListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButton, (dialog, which) -> {
                    if (listener != null) {
                        listener.onPositiveButtonClicked();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
