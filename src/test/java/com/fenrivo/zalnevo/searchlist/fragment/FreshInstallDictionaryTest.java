package com.fenrivo.zalnevo.searchlist.fragment;

import static com.fenrivo.quavelia.TestApp.shows;
import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.quavelia.activity.MainEntryActivity;
import com.fenrivo.zalnevo.searchlist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A fresh install has no equipment dictionary yet: the first start copies the one the app ships
 * (the raw resource target) to target.db, and the equipment tab's brand page lists from it.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the dictionary's session is opened once a process, and here the start opens it.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.facebook.soloader",
        "com.fenrivo.zalnevo.searchlist.fragment.FreshInstallDictionaryTest"})
public class FreshInstallDictionaryTest {

    @Test
    public void theFirstStartCopiesTheShippedDictionaryAndTheBrandPageListsIt() throws Exception {
        TestApp.serve();
        // agreeing starts Sensors, whose crash handler would end the run on any later uncaught exception
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        MainEntryActivity start = Robolectric.buildActivity(MainEntryActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(com.fenrivo.quavelia.R.id.tv_agree).performClick();
        waitFor(() -> shadowOf(start).getNextStartedActivity() != null);
        Thread.setDefaultUncaughtExceptionHandler(handler);

        EqListFragment tab = TestApp.open(EqListFragment.class, R.id.rb_zalnevo);
        tab.getView().findViewById(R.id.ll_filter_brand).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View brands = tab.getActivity().findViewById(R.id.sticky_header_listview);
        assertTrue(shows(brands, "山岳重工"));
    }
}
