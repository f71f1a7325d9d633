package com.fenrivo.job.fragment;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.interfaces.IAMap;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.MarkerOptions;
import com.fenrivo.job.R;
import com.fenrivo.job.activity.JobEntryActivity;
import com.fenrivo.quavelia.ShadowSoLoader;
import com.fenrivo.quavelia.TestApp;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * The job home's map list: opened for a province it asks for the jobs there (also on a first open,
 * before the job dictionaries have arrived), and picking a device type in the filter asks again
 * with that type and shows it on the filter bar. On the resume map, experience 不限 stays no filter
 * when another filter asks again. A place's marker opens the jobs of its own area. A view made again
 * lists the device types once.
 */
@RunWith(RobolectricTestRunner.class)
// The job tests' sandbox (the job package instrumented), where serve() is the first to reach the forum.
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = {"com.fenrivo.job", "com.facebook.soloader"})
public class JobListFragmentTest {
    private static final String LIST = "/job/hiringDriver/listByAd";

    @Test
    public void deviceTypeFilterAsksAgainWithThatType() throws Exception {
        TestApp.serveJobs(LIST, "{\"ret\":0,\"msg\":\"\",\"data\":{\"latitude\":\"32.06\",\"longitude\":\"118.79\","
                + "\"item\":[{\"adCode\":\"320100\",\"adName\":\"南京市\",\"acCount\":\"3\",\"latitude\":\"32.06\",\"longitude\":\"118.79\"}]}}");
        Context context = RuntimeEnvironment.getApplication();

        JobEntryActivity entry = Robolectric.buildActivity(JobEntryActivity.class,
                JobEntryActivity.buildIntent(context, 1, "江苏省", "320000", "")).setup().get();
        waitFor(() -> TestApp.count(LIST) == 1);
        assertEquals("320000", TestApp.field(LIST, "areaCode"));
        assertEquals("", TestApp.field(LIST, "driverType"));

        entry.findViewById(R.id.rl_job_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView types = popup.getContentView().findViewById(R.id.rlv_pop_list);
        types.measure(0, 0);
        types.layout(0, 0, 1080, 1000);
        types.getChildAt(1).performClick();

        waitFor(() -> TestApp.count(LIST) == 2);
        assertEquals("1", TestApp.field(LIST, "driverType"));
        assertEquals("挖掘机", ((TextView) entry.findViewById(R.id.tv_job_type)).getText().toString());
    }

    @Test
    public void anyExperienceStaysNoFilterOnTheResumeMap() throws Exception {
        String resumes = "/job/resume/listByAd";
        TestApp.serveJobs(resumes, "{\"ret\":0,\"msg\":\"\",\"data\":{\"latitude\":\"32.06\",\"longitude\":\"118.79\",\"item\":[]}}");
        Context context = RuntimeEnvironment.getApplication();

        JobEntryActivity entry = Robolectric.buildActivity(JobEntryActivity.class,
                JobEntryActivity.buildIntent(context, 2, "江苏省", "320000", "")).setup().get();
        waitFor(() -> TestApp.count(resumes) == 1);
        View page = null;
        for (Fragment fragment : entry.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof JobResumeListFragment) {
                page = fragment.getView();
            }
        }

        // 不限 first, then a device type: the second request still has no experience filter
        pick(page, R.id.rl_job_exper, 0);
        waitFor(() -> TestApp.count(resumes) == 2);
        pick(page, R.id.rl_job_type, 1);
        waitFor(() -> TestApp.count(resumes) == 3);
        assertEquals("1", TestApp.field(resumes, "deviceType"));
        assertEquals("", TestApp.field(resumes, "drivingYears"));
    }

    @Test
    public void aRecreatedViewListsEachDeviceTypeOnce() throws Exception {
        TestApp.serveJobs(LIST, "{\"ret\":0,\"msg\":\"\",\"data\":{\"item\":[]}}");
        JobEntryActivity entry = Robolectric.buildActivity(JobEntryActivity.class,
                JobEntryActivity.buildIntent(RuntimeEnvironment.getApplication(), 1, "江苏省", "320000", "")).setup().get();
        waitFor(() -> TestApp.count(LIST) == 1);

        // each page's view destroyed and made again, as when it is detached and attached
        for (Fragment page : entry.getSupportFragmentManager().getFragments()) {
            entry.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
            entry.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
            page.getView().findViewById(R.id.rl_job_type).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rlv_pop_list);
            // 全部设备 and the dictionary's three device types
            assertEquals(page.getClass().getSimpleName(), 4, types.getAdapter().getItemCount());
        }
    }

    /** The filter bar's entry tapped and the row at index picked in the list it opens. */
    private static void pick(View page, int entry, int index) {
        page.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rlv_pop_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1000);
        rows.getChildAt(index).performClick();
    }

    @Test
    public void firstOpenBeforeTheDictionariesArriveStillAsksForTheJobs() throws Exception {
        TestApp.serve(LIST, "{\"ret\":0,\"msg\":\"\",\"data\":{\"item\":[]}}");

        Robolectric.buildActivity(JobEntryActivity.class,
                JobEntryActivity.buildIntent(RuntimeEnvironment.getApplication(), 1, "江苏省", "320000", "")).setup();
        waitFor(() -> TestApp.count(LIST) == 1);
        assertEquals("320000", TestApp.field(LIST, "areaCode"));
    }

    @Test
    public void aMarkerOpensItsOwnAreaAfterAnAreaWithoutAPlace() throws Exception {
        TestApp.serveJobs(LIST, "{\"ret\":0,\"msg\":\"\",\"data\":{\"latitude\":\"32.06\",\"longitude\":\"118.79\",\"item\":["
                + "{\"adCode\":\"320100\",\"adName\":\"南京市\",\"acCount\":\"3\"},{\"adCode\":\"320200\",\"adName\":\"无锡市\","
                + "\"acCount\":\"2\",\"latitude\":\"31.49\",\"longitude\":\"120.31\"}]}}");
        JobEntryActivity entry = Robolectric.buildActivity(JobEntryActivity.class,
                JobEntryActivity.buildIntent(RuntimeEnvironment.getApplication(), 1, "江苏省", "320000", "")).setup().get();
        AMap map = null;
        for (Fragment fragment : entry.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof JobListFragment) {
                map = ((MapView) fragment.getView().findViewById(R.id.map2_view)).getMap();
            }
        }
        final AMap jobs = map;
        waitFor(() -> markerClicks(jobs) != null);

        // 无锡市's marker, the only one (南京市 has no place)
        markerClicks(jobs).onMarkerClick(jobs.addMarker(new MarkerOptions().title("320200")));
        assertEquals("320200", shadowOf(entry).getNextStartedActivity().getStringExtra("cv_areaCode"));
    }

    /** The marker click listener the map's core view holds, or null before one is set. */
    private static AMap.OnMarkerClickListener markerClicks(AMap map) {
        try {
            for (Field core : AMap.class.getDeclaredFields()) {
                if (core.getType() == IAMap.class) {
                    core.setAccessible(true);
                    Object view = core.get(map);
                    for (Field listener : view.getClass().getDeclaredFields()) {
                        if (listener.getType() == AMap.OnMarkerClickListener.class) {
                            listener.setAccessible(true);
                            return (AMap.OnMarkerClickListener) listener.get(view);
                        }
                    }
                }
            }
            return null;
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
