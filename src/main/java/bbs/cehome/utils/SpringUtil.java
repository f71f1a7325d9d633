package bbs.cehome.utils;

import android.app.Activity;

import fenrivo.sdk.uiview.springview.widget.SpringView;

/**
 * Runs SpringView refresh calls on the UI thread; callers may be on a worker thread.
 */
public class SpringUtil {

    public static void onFinishAndLoad(Activity activity, final SpringView springView) {
        if (activity == null || springView == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                springView.onFinishFreshAndLoad();
            }
        });
    }

    public static void callFresh(Activity activity, final SpringView springView) {
        if (activity == null || springView == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                springView.callFresh();
            }
        });
    }
}
