/*
 * Builds a modal loading dialog with a fixed layout for poster sharing. builder() creates and
 * displays it at once, and dimiss() closes it, so builder() must have run before dimiss() is
 * called.
 */
package com.fenrivo.cehomemodel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.fenrivo.cehomemodel.R;

public class SharePosterLoadingDialog {
    private Context context;
    private Dialog dialog;
    private View view;
    private final Display display;
    public SharePosterLoadingDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public SharePosterLoadingDialog builder() {
        view = LayoutInflater.from(context).inflate(
                R.layout.share_poster_loading_dialog, null);

        // An outside touch cannot dismiss this dialog, and its window animations come from the
        // NoAnimationDialog style.
        dialog = new Dialog(context, R.style.message_dialog);
        dialog.setContentView(view);
        //点击外部是否消失dialog
        dialog.setCanceledOnTouchOutside(false);

        dialog.getWindow().setWindowAnimations(R.style.NoAnimationDialog);
        dialog.show();
        return this;
    }

    public void show() {
    }

    public void dimiss() {
        dialog.dismiss();
    }
}
