package com.fenrivo.quavelia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenrivo.URLConstants;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.quavelia.activity.HomeActivity;
import com.fenrivo.quavelia.fragment.BHomeFragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * For the tests that drive the app's screens: the hosts pointed at a mock server, a signed-in user,
 * a home tab opened as a returning user finds it, and waiting for what the screen shows.
 */
public final class TestApp {

    private TestApp() {
    }

    /**
     * The forum's host. BbsConstants.SERVER_URL is read from it once, when the class loads: a test
     * class that sets it runs in a sandbox of its own (a @Config no other test class has).
     */
    public static void forumAt(MockWebServer server) throws Exception {
        Field host = URLConstants.class.getDeclaredField("SOLAR_HOST");
        host.setAccessible(true);
        host.set(URLConstants.INSTANCE, server.url("/").toString());
    }

    /** The used-equipment market's host, read on every request. */
    public static void marketAt(MockWebServer server) throws Exception {
        Field market = URLConstants.class.getDeclaredField("SERVER_URL_RELEASE");
        market.setAccessible(true);
        market.set(URLConstants.INSTANCE, server.url("/api").toString());
    }

    /** The user 挖机老王 (uid 7, 12 coins, 4 threads) signed in. */
    public static void signIn() throws JSONException {
        BbsGlobal.getInst().setUserEntity(UserEntity.newInstance(new JSONObject(
                "{\"uid\":\"7\",\"euid\":\"e7\",\"username\":\"挖机老王\",\"avatar\":\"\",\"mobile\":\"13800000000\","
                        + "\"lv\":\"3\",\"honor\":[],\"money\":\"12\",\"post\":\"5\",\"bindWx\":\"1\",\"thread\":\"4\","
                        + "\"isRecommend\":\"0\",\"ques\":\"2\",\"davColor\":\"\",\"davImg\":\"\",\"davName\":\"\"}")));
    }

    /** HomeActivity started as a returning user finds it (terms agreed), the bottom bar's tab tapped. */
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

    /** Whether a text view under root (laid out at phone size) shows text. */
    public static boolean shows(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return showsLaidOut(root, text);
    }

    private static boolean showsLaidOut(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsLaidOut(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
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
