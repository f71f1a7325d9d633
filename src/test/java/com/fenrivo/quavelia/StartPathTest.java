/*
 * Drives the app's start under Robolectric, with `MainEntryActivity` as the entry. On a first
 * start it shows the terms dialog: refusing finishes the entry, and agreeing stores the
 * "BBS_PrivacyAndServiceTerm" preference and leads to `GuideActivity`, while a later start goes to
 * `HomeActivity`. `HomeActivity` is opened through `TestApp.open`, which marks the terms as
 * agreed, and the tests then check its bottom-bar tabs, its bus start requests and the users it
 * saves. Each test runs between `keepCrashHandler` and `restoreCrashHandler`, so the process-wide
 * default crash handler is the same after the test as before it.
 */
package com.fenrivo.quavelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.viewpager.widget.ViewPager;

import bbs.cehome.activity.BbsTagListActivity;
import bbs.cehome.fragment.BHomeIndexFragment;
import bbs.cehome.fragment.BbsForumHomeFragment;
import bbs.cehome.fragment.BbsHomeUserCenterFragment;

import com.fenrivo.products.fragment.ProductsHomeNewFragment;
import com.fenrivo.quavelia.activity.GuideActivity;
import com.fenrivo.quavelia.activity.HomeActivity;
import com.fenrivo.quavelia.activity.MainEntryActivity;
import com.fenrivo.quavelia.adapter.HomeViewPagerAdapter;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.searchlist.fragment.EqListFragment;

import fenrivo.sdk.rxbus.FenrivoBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: terms dialog on the first start, the guide once, then HomeActivity with BHomeFragment's
 * five tabs switched by the bottom bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class StartPathTest {

    /**
     * The process-wide default crash handler seen before the test, put back after it.
     */
    private Thread.UncaughtExceptionHandler savedHandler;

    @Before
    public void keepCrashHandler() {
        // Read before any test step, so the handler saved is the one in place before any terms
        // could be agreed.
        savedHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /** Agreed terms start Sensors Analytics, whose crash handler ends the process: later tests must not inherit it. */
    @After
    public void restoreCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(savedHandler);
    }

    /**
     * False when the key was never written, so a fresh sandbox reads as not agreed.
     */
    private static boolean agreed() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("BBS_PrivacyAndServiceTerm", false);
    }

    @Test
    public void refusingTheTermsClosesTheApp() {
        // `setup()` runs the entry through its start, and the terms dialog it shows is what
        // `getLatestDialog` returns next.
        Activity entry = Robolectric.buildActivity(MainEntryActivity.class).setup().get();
        // Disagreeing must finish the entry and leave the preference unwritten.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        assertTrue(entry.isFinishing());
        assertFalse(agreed());
    }

    @Test
    public void agreeingLeadsToTheGuideOnceThenHome() throws Exception {
        // First start: no agreement is stored yet, so the terms dialog is shown.
        Activity first = Robolectric.buildActivity(MainEntryActivity.class).setup().get();
        Dialog terms = ShadowDialog.getLatestDialog();
        terms.findViewById(R.id.tv_agree).performClick();
        assertTrue(agreed());
        // `next` waits, because the entry moves on only after its background check and timer.
        assertEquals(GuideActivity.class.getName(), next(first));

        // Second start in the same sandbox: the preference written by the agree tap is still
        // there.
        Activity second = Robolectric.buildActivity(MainEntryActivity.class).setup().get();
        // The latest dialog is still the first start's dialog, so the second start showed no new
        // terms dialog.
        assertSame(terms, ShadowDialog.getLatestDialog());
        assertEquals(HomeActivity.class.getName(), next(second));
    }

    @Test
    public void bottomBarSwitchesTheFiveTabs() throws Exception {
        BHomeIndexFragment index = TestApp.open(BHomeIndexFragment.class, R.id.rb_index);
        ViewPager pager = index.getActivity().findViewById(R.id.bbs_viewpager);
        Class<?>[] order = {BHomeIndexFragment.class, ProductsHomeNewFragment.class, BbsForumHomeFragment.class,
                EqListFragment.class, BbsHomeUserCenterFragment.class};
        int[] tabs = {R.id.rb_index, R.id.rb_products, R.id.rb_bbs, R.id.rb_zalnevo, R.id.rb_mine};
        // Going from the last tab back to index 0 makes each click move the pager off the item the
        // previous click chose, so a click that did nothing fails the check.
        for (int i = tabs.length - 1; i >= 0; i--) {
            // The adapter's item at position i must be the fragment that tab i stands for.
            assertTrue(order[i].isInstance(((HomeViewPagerAdapter) pager.getAdapter()).getItem(i)));
            index.getActivity().findViewById(tabs[i]).performClick();
            // Idling runs the work the click posted to the main looper before the pager's current
            // item is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
        }
    }

    /** A start request on home's bus that names no short activity name starts its intent as given, and later ones still start. */
    @Test
    public void aStartRequestWithoutAShortNameStartsItsIntentAndLaterOnesStillStart() throws Exception {
        Activity home = TestApp.open(BHomeIndexFragment.class, R.id.rb_index).getActivity();
        // `getNextStartedActivity` removes each intent it returns, so this empty loop clears what
        // opening home started.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what opening home started
        }
        FenrivoBus.getDefault().post("Start_Activity", new Intent(home, GuideActivity.class));
        assertEquals(GuideActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Intent tags = new Intent();
        // The "activity_name" extra carries the short name "BbsTagListActivity", which home
        // resolves to that class.
        tags.putExtra("activity_name", "BbsTagListActivity");
        FenrivoBus.getDefault().post("Start_Activity", tags);
        assertEquals(BbsTagListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Home, opened signed in, saves the market's user (getIdByBbsId); the next start still finds the older screens' own user. */
    @Test
    public void theNextStartKeepsTheOlderUserApartFromTheMarketUser() throws Exception {
        // `signIn` gives the market user sign S7, so seeing T7 later shows that home stored this
        // answer.
        TestApp.serve("/user/getIdByBbsId", "{\"ret\":0,\"msg\":\"\",\"result\":{\"uid\":7,\"sign\":\"T7\"}}");
        TestApp.signIn();
        TestApp.open(BHomeIndexFragment.class, R.id.rb_index);
        TestApp.waitFor(() -> "T7".equals(ZalneVoGlobal.getInst().getUser().getSign()));
        // A second `onCreate` on the same Application stands for the next start in this sandbox.
        RuntimeEnvironment.getApplication().onCreate();
        // "老王" is the older screens' user that `signIn` saved, and it must survive the market user
        // being replaced.
        assertEquals("老王", BbsGlobal.getInstance().getCurrentUser().getUserName());
    }

    /** The entry screen moves on after a background check and a one-second timer. */
    private static String next(Activity entry) throws InterruptedException {
        // `peek` leaves the intent in place, so the next line can still take it.
        TestApp.waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null);
        return shadowOf(entry).getNextStartedActivity().getComponent().getClassName();
    }
}
