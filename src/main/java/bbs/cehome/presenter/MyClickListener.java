package bbs.cehome.presenter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Tells a single tap from a double tap: a second tap within DOUBLE_TIME ms is a double tap and
 * cancels the pending single tap.
 */
public class MyClickListener {

    private static final int DOUBLE_TIME = 300;

    public abstract static class MyClickCallBack implements View.OnClickListener {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private int clickCount = 0;
        private final Runnable single = new Runnable() {
            @Override
            public void run() {
                clickCount = 0;
                oneClick();
            }
        };

        @Override
        public void onClick(View v) {
            clickCount++;
            if (clickCount == 1) {
                handler.postDelayed(single, DOUBLE_TIME);
            } else {
                handler.removeCallbacks(single);
                clickCount = 0;
                doubleClick();
            }
        }

        public abstract void oneClick();

        public abstract void doubleClick();
    }
}
