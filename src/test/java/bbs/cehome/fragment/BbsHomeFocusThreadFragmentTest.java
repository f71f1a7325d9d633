/*
 * Drives the real home screen under Robolectric from signed out to signed in, with TestApp
 * standing in for the server and `BbsGlobal` holding the current user. The test finds the
 * followed-threads page inside the forum tab's pager and checks its login placeholder. It presses
 * the page's login button and runs the login screen from the recorded intent. It then hands the
 * result back to home and waits for the page to swap the placeholder for its list.
 */
package bbs.cehome.fragment;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import bbs.cehome.R;

import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.quavelia.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The forum's 关注 tab signed out offers its 登录 button; signed in there, home comes back (as
 * Android brings it back: started again, the result, resumed) with the followed threads' list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader", "com.fenrivo.quavelia.TestApp"})
public class BbsHomeFocusThreadFragmentTest {

    @Test
    public void signingInFromTheTabShowsTheList() throws Exception {
        // The login answer carries the user fields the app reads after signing in. The
        // followed-threads answer is empty, so the final check looks only at which view is shown,
        // not at rows.
        TestApp.serve("/appPersonalCenter/login", TestApp.ok("{\"uid\":\"7\",\"euid\":\"e7\",\"username\":\"挖机老王\","
                + "\"avatar\":\"\",\"mobile\":\"13800000000\",\"lv\":\"3\",\"honor\":[],\"money\":\"10\",\"post\":\"5\","
                + "\"bindWx\":\"0\",\"thread\":\"2\",\"isRecommend\":\"0\",\"ques\":\"1\",\"davColor\":\"\",\"davImg\":\"\",\"davName\":\"\"}"),
                "/v4/tag/user/follow/thread", TestApp.ok("{\"count\":\"0\",\"one\":{\"threadList\":[],\"tags\":[]}}"));
        // Clears any user left in the global by an earlier test, so the tab starts signed out.
        BbsGlobal.getInst().setUserEntity(null);
        // commit writes synchronously, so the flag is stored before the activity below is created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("BBS_PrivacyAndServiceTerm", true).commit();
        // setup runs create, start and resume in turn, leaving home in the foreground.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Runs work posted to the main looper, so pending fragment work is done before the views
        // are searched.
        shadowOf(Looper.getMainLooper()).idle();
        home.get().findViewById(R.id.rb_bbs).performClick();
        // Lets the forum tab's fragment transaction run, so the forum fragment has a view to
        // search.
        shadowOf(Looper.getMainLooper()).idle();
        // Stays null if no matching page is found, and the assertion below then fails with a
        // NullPointerException.
        View focus = null;
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof BbsForumHomeFragment) {
                ((ViewPager) f.getView().findViewById(R.id.view_pager)).setCurrentItem(0);
                // The pager's pages are child fragments of the forum fragment. The pager is first
                // moved to item 0 so the followed page is created.
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof BbsHomeFocusThreadFragment) {
                        focus = page.getView();
                    }
                }
            }
        }
        // Signed out, the page shows its login placeholder.
        assertEquals(View.VISIBLE, focus.findViewById(R.id.empty_login).getVisibility());

        focus.findViewById(R.id.btn_login).performClick();
        // The shadow records the started intent instead of launching anything. The same intent
        // later identifies the request when the result is delivered.
        ShadowActivity.IntentForResult login = shadowOf(home.get()).getNextStartedActivityForResult();
        // Home is paused and stopped, as it would be when the login screen covers it.
        home.pause().stop();
        // Built from the recorded intent, the login screen gets whatever extras the tab put in it.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login.intent).setup().get();
        screen.findViewById(R.id.bbs_login_password).performClick();
        // Lets the switch to password login take effect before the fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.et_login_mobile)).setText("13800000000");
        ((EditText) screen.findViewById(R.id.et_login_password)).setText("secret1");
        screen.findViewById(R.id.llPrivacy).performClick();
        screen.findViewById(R.id.btn_login).performClick();
        // The login screen finishes itself only once its request has been answered, so this waits
        // out the network round trip.
        waitFor(screen::isFinishing);
        home.restart();
        // Delivers RESULT_OK with no data to the request made from the tab, between restart and
        // resume.
        shadowOf(home.get()).receiveResult(login.intent, Activity.RESULT_OK, null);
        home.resume();

        // `focus` is reassigned in the loop, so it is not effectively final; this copy lets the
        // lambda capture it.
        View page = focus;
        // Both must hold together: the placeholder gone and the list container shown.
        waitFor(() -> page.findViewById(R.id.empty_login).getVisibility() == View.GONE
                && page.findViewById(R.id.bbs_spring_view).getVisibility() == View.VISIBLE);
    }
}
