package com.fenrivo.utils;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivo.cehomemodel.R;

/**
 * Toasts with a custom layout, centered on screen.
 */
public class BbsToast {

    /**
     * 在根层级去加入一个xml来展示toast
     */
    public static void showToast(Activity activity, CharSequence text) {
        // Nothing is shown for a missing or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            makeText(activity, text, Toast.LENGTH_SHORT);
        } catch (Exception e) {
            // The fallback runs on a thread without a Looper: it prepares one and retries.
            // Looper.loop() does not return until that looper quits, so the calling thread stays
            // inside it.
            Looper.prepare();
            makeText(activity, text, Toast.LENGTH_SHORT);
            Looper.loop();
        }
    }

    public static void showToast(Activity activity, int text) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // This overload has no Looper fallback.
        makeText(activity, activity.getString(text), Toast.LENGTH_SHORT);
    }

    private static void makeText(Activity activity, int text, int time) {
        makeText(activity, activity.getString(text), time);
    }

    private static void makeText(Activity activity, CharSequence text, int time) {
        // The layout must contain tv_thread_subject.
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
