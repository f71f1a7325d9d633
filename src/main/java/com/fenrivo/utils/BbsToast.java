/*
 * Shows short, centred toasts built from a custom layout whose text view carries the message. The
 * showToast overloads do nothing when the activity is null or finishing.
 */
package com.fenrivo.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivo.cehomemodel.R;

public class BbsToast {

    /**
     * 在根层级去加入一个xml来展示toast
     */
    public static void showToast(Activity activity, CharSequence text) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The fallback retries the same text on the UI thread via runOnUiThread.
        try {
            makeText(activity, text, Toast.LENGTH_SHORT);
        } catch (Exception e) {
            // The fallback is for a thread without a Looper: the toast is retried on the main
            // thread, and the calling thread goes on.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    makeText(activity, text, Toast.LENGTH_SHORT);
                }
            });
        }
    }

    /**
     * Resolves the string resource first. Unlike the CharSequence overload, it has no UI-thread
     * retry, so an exception from makeText reaches the caller.
     */
    public static void showToast(Activity activity, int text) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        makeText(activity, activity.getString(text), Toast.LENGTH_SHORT);
    }

    private static void makeText(Activity activity, int text, int time) {
        makeText(activity, activity.getString(text), time);
    }

    /**
     * The layout is inflated without a parent, and the message is set on its tv_thread_subject
     * view. Offsets 0, 0 keep the toast exactly centred.
     */
    private static void makeText(Activity activity, CharSequence text, int time) {
        View layout = activity.getLayoutInflater().inflate(
                R.layout.bbs_toast_view, null);
        TextView tv = layout.findViewById(R.id.tv_thread_subject);
        tv.setText(text);

        Toast toast = new Toast(activity);
        toast.setDuration(time);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.show();
    }
}
