/*
 * Checks the people-nearby screen against a handler whose answer depends on the request path. The
 * nearby list is answered only when the request carries the simulated GPS position, and it names a
 * different person when the city parameter is present. The test grants fine location, enables and
 * feeds the GPS provider, opens the screen and waits for the first person. It then follows the
 * title bar's button into the city chooser, picks the second city and hands the chooser's result
 * back. Afterwards the button must show 徐州 and the list must reload with that city's person.
 */
package com.fenrivo.quavelia.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Button;
import android.widget.ListView;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshJazzyListView;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;
import com.fenrivo.teibaobeibbs.dao.NearbyEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * People nearby: the people near the phone's last position are listed; a city chosen on the city page
 * (from the server's list) narrows them to that city.
 */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: BbsConstants.SERVER_URL is read from URLConstants once, when the class loads.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.quavelia.utils", "com.facebook.soloader"})
public class PeopleNearbyTest {

    @Test
    public void listsPeopleNearThePhoneThenInTheChosenCity() throws Exception {
        TestApp.serve(request -> {
            String path = request.getPath();
            // Both coordinates must appear in the path. A request sent before the position is
            // known, or with another position, falls through this check.
            if (path.startsWith("/app/appPersonalCenter/nearby") && path.contains("latitude=34.2")
                    && path.contains("longitude=117.1")) {
                // With that encoded city parameter the answer is uid 31, 徐州老李; without it the
                // answer is uid 21, 挖机张. This is what tells the first load from the city load.
                boolean xuzhou = path.contains("city=%E5%BE%90%E5%B7%9E");
                return TestApp.ok("[{\"uid\":" + (xuzhou ? 31 : 21) + ",\"username\":\"" + (xuzhou ? "徐州老李" : "挖机张") + "\"}]");
            }
            if (path.startsWith("/app/appPersonalCenter/allCities")) {
                return TestApp.ok("[{\"name\":\"北京\",\"letter\":\"B\"},{\"name\":\"徐州\",\"letter\":\"X\"}]");
            }
            // Every other request gets null from this handler.
            return null;
        });
        Context context = RuntimeEnvironment.getApplication();
        // The permission, the enabled provider and the simulated fix are all set before the screen
        // is built, so a position already exists when the screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(34.2);
        here.setLongitude(117.1);
        // Stamped with the current time, as a fresh fix would be.
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(here);

        Activity nearby = Robolectric.buildActivity(PeopleNearbyActivity.class,
                PeopleNearbyActivity.createIntent(context)).setup().get();
        final ListView people = ((PullToRefreshJazzyListView) nearby.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Waits until the single row is the person answered for the phone's position alone, with
        // no city.
        waitFor(() -> people.getAdapter().getCount() == 1
                && "挖机张".equals(((NearbyEntity) people.getAdapter().getItem(0)).getUsername()));

        // The title bar's right button opens the city chooser as a plain started activity, not one
        // started for a result.
        nearby.findViewById(R.id.title_bar_right_btn).performClick();
        Intent choose = shadowOf(nearby).getNextStartedActivity();
        assertEquals(ChooseProvinceAndCityActivity.class.getName(), choose.getComponent().getClassName());
        Activity cities = Robolectric.buildActivity(ChooseProvinceAndCityActivity.class, choose).setup().get();
        final ListView cityList = ((com.fenrivo.cehomesdk.uicomp.refreshable.RefreshableStickyHeaderListView)
                cities.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The hot-city grid is the list's header: the two cities follow it.
        waitFor(() -> cityList.getAdapter() != null && cityList.getAdapter().getCount() == 3);
        // Position 2 is 徐州: position 0 is the hot-city header and position 1 is 北京. Picking it
        // must finish the chooser.
        cityList.performItemClick(null, 2, 2);
        assertTrue(cities.isFinishing());
        // The chooser's result code and intent are handed back by hand, because the test drives
        // both screens itself.
        shadowOf(nearby).receiveResult(choose, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());

        assertEquals("徐州", ((Button) nearby.findViewById(R.id.title_bar_right_btn)).getText().toString());
        // The row count is one both times, so only the name proves the list reloaded for the
        // chosen city.
        waitFor(() -> people.getAdapter().getCount() == 1
                && "徐州老李".equals(((NearbyEntity) people.getAdapter().getItem(0)).getUsername()));
    }
}
