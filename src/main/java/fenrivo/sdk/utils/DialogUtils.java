/*
 * The single instance keeps at most one dialog per activity in mDialogs. displayDialog closes that
 * activity's earlier dialog before it builds and registers a new one, and dismissDialog takes the
 * entry out of the map.
 */
package fenrivo.sdk.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.WeakHashMap;

/**
 * Shows a view as a full-width dialog at the bottom of an activity; one dialog per activity, which
 * dismissDialog closes.
 */
public class DialogUtils {

    private static DialogUtils sInstance;

    /**
     * Keyed weakly by activity, and each activity holds at most one entry.
     */
    private final WeakHashMap<Activity, Dialog> mDialogs = new WeakHashMap<>();

    /**
     * The instance is created lazily; synchronized means concurrent first calls share one
     * instance.
     */
    public static synchronized DialogUtils getInstance() {
        if (sInstance == null) {
            sInstance = new DialogUtils();
        }
        return sInstance;
    }

    public void displayDialog(Activity activity, View view) {
        displayDialog(activity, view, Color.TRANSPARENT);
    }

    /**
     * Replaces any dialog this activity still shows; backgroundColor fills the dialog window.
     */
    public void displayDialog(Activity activity, View view, int backgroundColor) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismissDialog(activity);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A view can have only one parent, so it is detached from any earlier container before
        // setContentView adds it to this dialog.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
            window.setGravity(Gravity.BOTTOM);
            // After the content is set, the window fills the screen width and is only as tall as
            // its content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        mDialogs.put(activity, dialog);
        dialog.show();
    }

    public void dismissDialog(Activity activity) {
        // The entry is removed even if the dialog was already closed, for example by a tap outside
        // it.
        Dialog dialog = mDialogs.remove(activity);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
