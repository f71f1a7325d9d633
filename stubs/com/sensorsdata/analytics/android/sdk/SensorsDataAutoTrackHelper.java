// Stand-in for com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper (an older Sensors
// Analytics class; the served 6.6.1 moved it to autotrack.aop): hands each call on to the served
// autotrack.aop helpers with the same static signatures.
package com.sensorsdata.analytics.android.sdk;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

public class SensorsDataAutoTrackHelper {
    private SensorsDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void trackMenuItem(Object object, MenuItem menuItem) {
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackMenuItem(object, menuItem);
    }

    public static void trackListView(AdapterView<?> adapterView, View view, int position) {
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
    }

    public static void trackExpandableListViewOnGroupClick(ExpandableListView listView, View view, int groupPosition) {
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(listView, view, groupPosition);
    }

    public static void trackExpandableListViewOnChildClick(ExpandableListView listView, View view, int groupPosition, int childPosition) {
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackExpandableListViewOnChildClick(listView, view, groupPosition, childPosition);
    }

    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle bundle) {
        FragmentTrackHelper.onFragmentViewCreated(fragment, rootView, bundle);
    }

    public static void trackFragmentResume(Object fragment) {
        FragmentTrackHelper.trackFragmentResume(fragment);
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(fragment, isVisibleToUser);
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        FragmentTrackHelper.trackOnHiddenChanged(fragment, hidden);
    }
}
