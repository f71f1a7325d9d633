/*
 * Lazily created singleton that holds at most one Dialog at a time, together with the activity
 * that opened it. showDialog closes any earlier dialog before building a new one. The activity
 * overloads close the dialog only for its owner, while dismiss() closes it whatever opened it and
 * clears both references. show and dismiss(Activity) only forward to the other methods.
 */
package com.fenrivo.quavelia.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.fenrivo.quavelia.R;

/**
 * 弹出一个由页面给出内容的对话框（如底部的分享、选择面板），同一时间只有一个；关闭时关掉它。
 */
public class DialogHelper {
    private static DialogHelper instance;
    private Dialog dialog;
    private Activity owner;

    public static synchronized DialogHelper getInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }
        return instance;
    }

    /**
     * Shows the view in a full-width dialog at the given gravity, closing the one shown before.
     */
    public void showDialog(Activity activity, View contentView, int gravity) {
        dismiss();
        // A view still attached to an earlier parent is detached first, because setContentView
        // cannot add a view that already has a parent.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        owner = activity;
        dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        // The width is changed after show, and MATCH_PARENT makes the dialog span the screen's
        // width at the given gravity.
        dialog.show();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    public void show(Activity activity, View contentView, int gravity) {
        showDialog(activity, contentView, gravity);
    }

    /**
     * Closes the dialog shown for this activity, if any.
     */
    public void dismissDialog(Activity activity) {
        // Compared by identity, so a call from another activity leaves this dialog open.
        if (owner == activity) {
            dismiss();
        }
    }

    public void dismiss(Activity activity) {
        dismissDialog(activity);
    }

    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Both references are cleared so the helper holds neither the closed dialog nor its
            // activity.
            dialog = null;
            owner = null;
        }
    }
}
