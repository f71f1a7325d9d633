/*
 * Runs the launch splash: after a two-second delay it opens either the guide or the home screen,
 * the latter possibly through a start-page ad. onCreate picks the destination by a preference flag
 * and posts a delayed message to a static handler that holds the activity weakly. When the message
 * arrives, the handler calls showAdOrHome or starts the guide, then finishes this activity. The ad
 * appears at most once per day number, tracked in shared preferences.
 */
package com.fenrivo.quavelia.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.utils.ActivityHelper;
import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.teibaobeibbs.dao.AppAdEntity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.lang.ref.WeakReference;
import java.util.List;

public class MainEntrance extends Activity {
    private static final int MSG_GO_HOME = 1;
    private static final int MSG_GO_GUIDE = 2;

    private static final String KEY_LAST_SHOW_AD_TIME = "Last_Show_Ad_Time";
    private SharedPreferences prefs = null;

    private static final long SPLASH_DELAY_MS = 2000;

    /**
     * The key includes MainApp.screenDensity, so the flag is kept separately for each density
     * value.
     */
    public static final String NEW_YEAR_FLAG_KEY = "newyear" + MainApp.screenDensity;

    /**
     * The handler is static and holds only a weak reference, so a pending delayed message does not
     * keep a closed activity alive.
     */
    private final MainHandler handler = new MainHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_entrance);

        ActivityHelper.addActivity(this);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The guide is shown only while the flag is still unset
        if(prefs.getBoolean(NEW_YEAR_FLAG_KEY, true)) {
            handler.sendEmptyMessageDelayed(MSG_GO_GUIDE, SPLASH_DELAY_MS);
            // Clearing the flag right away means only the first launch with this key schedules the
            // guide; later launches go home.
            prefs.edit().putBoolean(NEW_YEAR_FLAG_KEY, false).commit();
        } else {
            handler.sendEmptyMessageDelayed(MSG_GO_HOME, SPLASH_DELAY_MS);
        }
        PushAgent.getInstance(this).onAppStart();
    }

    private void showAdOrHome() {
        if(this != null && !isFinishing()) {
            // Days are compared by the number DateUtils returns, so two launches with the same day
            // number show the ad at most once.
            int currentTime = DateUtils.getDayNumber(System.currentTimeMillis());
            // A matching stored day means the ad was already shown that day, so home opens
            // directly.
            if(currentTime == prefs.getInt(KEY_LAST_SHOW_AD_TIME, 0)) {
                startActivity(HomeActivity.buildIntent(this));
            } else {
                StringBuffer buffer = new StringBuffer();
                // Builds the raw condition " where Place = ?", with "startup" bound to the
                // placeholder by queryRaw.
                buffer.append(" where ").append("Place").append(" = ?");
                List<AppAdEntity> appAds = MainApp.getDaoSession().getAppAdEntityDao().queryRaw(buffer.toString(), "startup");
                // With no startup ads the day is not recorded, so the query runs again on the next
                // launch.
                if(appAds == null || appAds.isEmpty()) {
                    startActivity(HomeActivity.buildIntent(this));
                } else {
                    // The day is stored before the ad opens, so a second launch that day goes
                    // straight home.
                    prefs.edit().putInt(KEY_LAST_SHOW_AD_TIME, currentTime).commit();
                    startActivity(StartPageAdActivity.createIntent(this));
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    private static class MainHandler extends Handler {
        private final WeakReference<MainEntrance> entranceRef;

        public MainHandler(MainEntrance entrance) {
            entranceRef = new WeakReference<MainEntrance>(entrance);
        }

        @Override
        public void handleMessage(Message msg) {
            MainEntrance entrance = entranceRef.get();
            // If the activity was collected before the delay ran out, the message is dropped.
            if(msg != null && entrance != null){
                // The home path relies on the isFinishing check inside showAdOrHome, while the
                // guide path checks here; both then finish the splash.
                if (msg.what == MSG_GO_HOME) {
                    entrance.showAdOrHome();
                    entrance.finish();
                } else if (msg.what == MSG_GO_GUIDE && !entrance.isFinishing()) {
                    entrance.startActivity(GuideActivity.buildIntent(entrance));
                    entrance.finish();
                }
            }
        }
    }
}
