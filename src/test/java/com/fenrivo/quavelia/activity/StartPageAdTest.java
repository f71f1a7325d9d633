package com.fenrivo.quavelia.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.teibaobeibbs.dao.AppAdEntity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The older splash with a start ad stored shows the ad page once a day; the ad's countdown ends on
 * home, and the splash goes straight home the second time that day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class StartPageAdTest {

    @Test
    public void splashShowsTheStoredAdOnceADayAndItsCountdownGoesHome() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(MainEntrance.NEW_YEAR_FLAG_KEY, false).commit();
        MainApp.getDaoSession().getAppAdEntityDao().insert(new AppAdEntity(null, "", "", 1, "startup", System.currentTimeMillis()));

        Intent ad = afterSplash();
        assertEquals(StartPageAdActivity.class.getName(), ad.getComponent().getClassName());
        Activity adPage = Robolectric.buildActivity(StartPageAdActivity.class, ad).setup().get();
        TestApp.waitFor(adPage::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(adPage).getNextStartedActivity().getComponent().getClassName());

        assertEquals(HomeActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    private static Intent afterSplash() {
        Activity splash = Robolectric.buildActivity(MainEntrance.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(splash).getNextStartedActivity();
    }
}
