package fenrivo.sdk.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that passes a click on to onNoDoubleClick only when the previous accepted click
 * lies at least MIN_CLICK_DELAY_TIME ms back; a second tap inside that time is dropped.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;

    private long mLastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - mLastClickTime >= MIN_CLICK_DELAY_TIME) {
            mLastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public void onNoDoubleClick(View v) {
    }
}
