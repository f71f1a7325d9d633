package com.fenrivo.quavelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import bbs.cehome.fragment.BHomeIndexFragment;
import bbs.cehome.fragment.BbsForumHomeFragment;
import bbs.cehome.fragment.BbsHomeUserCenterFragment;

import com.fenrivo.products.fragment.ProductsHomeNewFragment;
import com.fenrivo.quavelia.activity.GuideActivity;
import com.fenrivo.quavelia.activity.HomeActivity;
import com.fenrivo.quavelia.activity.MainEntryActivity;
import com.fenrivo.quavelia.adapter.HomeViewPagerAdapter;
import com.fenrivo.quavelia.fragment.BHomeFragment;
import com.fenrivo.zalnevo.searchlist.fragment.EqListFragment;
import com.fenrivo.zalnevo.widget.PrivacyAndServicetermDialog;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Issue 7, the start: terms dialog on the first start, the guide once, then HomeActivity with
 * BHomeFragment's five tabs switched by the bottom bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class StartPathTest {

    private static final String CONSENT = "BBS_PrivacyAndServiceTerm";

    private Thread.UncaughtExceptionHandler savedHandler;

    @Before
    public void keepCrashHandler() {
        savedHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * With the terms agreed, Sensors Analytics starts and installs its crash handler, which ends
     * the process on any uncaught exception; the tests that run after these must not inherit it.
     */
    @After
    public void restoreCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(savedHandler);
    }

    @Test
    public void refusingTheTermsClosesTheAppAndStoresNoConsent() {
        ActivityController<MainEntryActivity> c = Robolectric.buildActivity(MainEntryActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyAndServicetermDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_disagree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertTrue(c.get().isFinishing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean(CONSENT, false));
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void agreeingLeadsToTheGuideOnceThenTheLauncherOpensHome() {
        ActivityController<MainEntryActivity> first = Robolectric.buildActivity(MainEntryActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean(CONSENT, false));
        assertEquals(GuideActivity.class.getName(), awaitNextActivity(first.get()).getComponent().getClassName());

        // Second start: consent and version are stored, no dialog, straight to home.
        Dialog termsDialog = ShadowDialog.getLatestDialog();
        ActivityController<MainEntryActivity> second = Robolectric.buildActivity(MainEntryActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog() == termsDialog);
        assertEquals(HomeActivity.class.getName(), awaitNextActivity(second.get()).getComponent().getClassName());
    }

    @Test
    public void homeHoldsTheFiveTabsInOrderAndTheBottomBarSwitchesThem() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean(CONSENT, true).commit();
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        BHomeFragment homeFragment = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof BHomeFragment) {
                homeFragment = (BHomeFragment) f;
            }
        }
        assertNotNull(homeFragment);
        ViewPager pager = homeFragment.getView().findViewById(R.id.bbs_viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        Class<?>[] order = {BHomeIndexFragment.class, ProductsHomeNewFragment.class, BbsForumHomeFragment.class,
                EqListFragment.class, BbsHomeUserCenterFragment.class};
        int[] tabs = {R.id.rb_index, R.id.rb_products, R.id.rb_bbs, R.id.rb_zalnevo, R.id.rb_mine};
        for (int i = 0; i < order.length; i++) {
            assertTrue("page " + i, order[i].isInstance(((HomeViewPagerAdapter) pager.getAdapter()).getItem(i)));
        }
        assertEquals(0, pager.getCurrentItem());
        for (int i = tabs.length - 1; i >= 0; i--) {
            homeFragment.getView().findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("tab " + i, i, pager.getCurrentItem());
        }
    }

    /** The entry screen moves on after a background check and a one-second timer. */
    private static Intent awaitNextActivity(Activity activity) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no activity started");
    }
}
