/*
 * Shows a pull-to-refresh list of places and returns the one the user picks to the host activity
 * as a result. A GeoCoder is created with the view, and its results go to GeoCoderResultListener.
 * Listener classes reach the private reverseGeocode and returnLocation through the static access
 * methods. A delayed task is posted 500 ms after the view is built when no places are loaded yet.
 * The GeoCoder is destroyed in onDestroy.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.PoiListAdapter;
import com.fenrivo.quavelia.utils.LastKnownLocationFinder;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshListView;

import java.util.List;

public class ShowLocationFragment extends Fragment {

    /**
     * The extra key under which returnLocation puts the chosen name in the result intent.
     */
    public static final String LOCATION_NAME_EXTRA = "LocationName";


    ListView listView;
    private GeoCoder geoCoder;
    List<PoiInfo> poiList;
    PoiListAdapter poiAdapter;

    PullToRefreshListView pullRefreshList;

    // Accessors used by the listener classes of this fragment
    static void access$1000(ShowLocationFragment fragment, double lat, double lon) {
        fragment.reverseGeocode(lat, lon);
    }

    static void access$1100(ShowLocationFragment fragment, String addrName) {
        fragment.returnLocation(addrName);
    }

    public static Bundle createArguments() {
        return new Bundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_show_location, null);
        geoCoder = GeoCoder.newInstance();

        // geoCoderListener is a field initializer, so it is already set when this runs, even
        // though it is declared further down.
        geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);

        initViews(rootView);

        startDelayedLoad();

        return rootView;
    }

    OnGetGeoCoderResultListener geoCoderListener = new GeoCoderResultListener(this);

    /**
     * Only posts the task while poiList is null or empty. The Handler is created on the calling
     * thread, here the UI thread inside onCreateView.
     */
    private void startDelayedLoad() {
        if (poiList == null || poiList.size() == 0) {
            new Handler().postDelayed(new DelayedLoadTask(this), 500);
        }
    }

    /**
     * Only starts the lookup; the answer arrives asynchronously at the listener registered in
     * onCreateView.
     */
    private void reverseGeocode(double lat, double lon) {
        ReverseGeoCodeOption option = new ReverseGeoCodeOption();

        option.location(new LatLng(lat, lon));

        geoCoder.reverseGeoCode(option);
    }

    private void initViews(View rootView) {
        pullRefreshList = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
        listView = pullRefreshList.getRefreshableView();
        // BOTH lets a pull from either end of the list fire RelocateRefreshListener.
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        pullRefreshList.setOnRefreshListener(new RelocateRefreshListener(this));

        listView.setOnItemClickListener(new PoiItemClickListener(this));
    }

    /**
     * Sets RESULT_OK on the host activity with the name under LOCATION_NAME_EXTRA, then finishes
     * that activity, so the caller gets the name in its activity result.
     */
    private void returnLocation(String addrName) {
        Intent intent = new Intent();
        intent.putExtra(LOCATION_NAME_EXTRA, addrName);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    final void openLocationPicker() {
        // The LastKnownLocationFinder is not kept; only LocationPickCallback receives its result.
        new LastKnownLocationFinder(getActivity(),new LocationPickCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the GeoCoder created in onCreateView. No reverse lookup can be made after this.
        geoCoder.destroy();
    }

}
