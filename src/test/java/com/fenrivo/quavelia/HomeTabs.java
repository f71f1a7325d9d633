package com.fenrivo.quavelia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenrivo.quavelia.activity.HomeActivity;
import com.fenrivo.quavelia.fragment.BHomeFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * For the tests of the home tabs: the app as a returning user finds it (terms agreed), HomeActivity
 * started, the bottom bar's tab tapped, and the tab's page as BHomeFragment's pager holds it.
 */
public final class HomeTabs {

    private HomeTabs() {
    }

    public static <T extends Fragment> T open(Class<T> page, int tabId) throws InterruptedException {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("BBS_PrivacyAndServiceTerm", true).commit();
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof BHomeFragment) {
                f.getView().findViewById(tabId).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                return page.cast(f);
            }
        }
        throw new AssertionError("no " + page.getSimpleName() + " in home");
    }

    /** Runs the main looper until done holds (answers come from the network on other threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
