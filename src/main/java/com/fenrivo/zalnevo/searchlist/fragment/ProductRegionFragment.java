/*
 * Builds one flat list of (province, area) pairs from FilterApi and shows it through
 * RegionAdapter, with each pair's province as its sticky header. It also fills the letter bar from
 * the provinces' first letters. readRegions must run before the adapter is set, because the
 * adapter and both listeners read mRows directly. A tap posts the close tag taken from the
 * arguments and then posts the pair on BUS_SELECTED_CITY. A letter touch scrolls to the first row
 * of the first province with that letter.
 */
package com.fenrivo.zalnevo.searchlist.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.indexscroller.IndexScroller;
import fenrivo.sdk.uiview.stickyheader.StickyHeaderListAdapter;
import fenrivo.sdk.uiview.stickyheader.StickyHeaderListView;

import com.fenrivo.ownerservice.searchlist.prdContrller.api.FilterApi;
import com.fenrivo.ownerservice.utils.FilterBusEntity;
import com.fenrivo.zalnevo.searchlist.R;
import com.zalnevo.db.entity.Area;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 地区 (a page of the list's filter drawer): the whole country, then each province under its own
 * header with "不限" (all of it) and its cities, a letter bar of the provinces beside them. The
 * province and city tapped go to the home screen on "busSelectedCity" (type AREA, the province as
 * parent, the city as child, a city id "0" for all of it), which hands the region to the list,
 * and the drawer closes.
 */
public class ProductRegionFragment extends Fragment {

    /**
     * Public so that the receiver of the selection can subscribe with the same tag; the item click
     * is the only place here that posts on it.
     */
    public static final String BUS_SELECTED_CITY = "busSelectedCity";

    StickyHeaderListView mStickyHeaderListview;
    IndexScroller mIndexScroller;

    /** Each row: the province (the header) and the area tapped. */
    private final List<Area[]> mRows = new ArrayList<>();
    /**
     * Bus tag that closes the drawer, read from the "drawerBusCloseTag" argument that buildBundle
     * writes.
     */
    private String mBusCloseTag;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Expects arguments from buildBundle; with no arguments getArguments() is null and this
        // call throws.
        mBusCloseTag = getArguments().getString("drawerBusCloseTag");
        View view = inflater.inflate(R.layout.fragment_product_region, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Fills mRows and the letter bar before the adapter is attached, so the first layout
        // already has every row.
        readRegions();
        mStickyHeaderListview.setAdapter(new RegionAdapter());
        mStickyHeaderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Each item is a two-element pair: index 0 is the province (or the whole-country
                // entry) shown as the header, and index 1 is the row tapped.
                Area[] row = (Area[]) parent.getAdapter().getItem(position);
                FilterBusEntity<Area, Area, Object> entity = new FilterBusEntity<>();
                entity.setType(FilterBusEntity.TYPE.AREA);
                entity.setParentEntity(row[0]);
                entity.setChildEntity(row[1]);
                // The close is posted before the selection, so the drawer is told to close first;
                // both posts happen on every tap, including a tap on the whole-country row.
                FenrivoBus.getDefault().post(mBusCloseTag, "");
                FenrivoBus.getDefault().post(BUS_SELECTED_CITY, entity);
            }
        });
        mIndexScroller.setOnIndexScrollerTouchChangeListenner(new IndexScroller.OnIndexScrollerTouchChangeListenner() {
            @Override
            public void OnIndexScrollerTouchChanged(boolean isDown, String letter) {
                // Scans from the top, so the first match is the first row of the earliest province
                // with that letter; for example, the letter "g" matches a first char "G". A letter
                // with no matching row leaves the list where it is, and isDown is not consulted.
                for (int i = 0; i < mRows.size(); i++) {
                    if (letter.equalsIgnoreCase(mRows.get(i)[0].getEnFirstChar())) {
                        mStickyHeaderListview.setSelection(i);
                        return;
                    }
                }
            }
        });
        return view;
    }

    private void readRegions() {
        FilterApi filterApi = new FilterApi(getActivity());
        // mRows is a field of the fragment, so clearing it keeps a re-created view from listing
        // every row twice.
        mRows.clear();
        // The whole-country entry is built by hand and always sits at row 0 under its own header,
        // ahead of every province.
        Area country = new Area("0", "-1", getString(R.string.all_area), "#", 0, "false");
        mRows.add(new Area[]{country, new Area("0", "0", country.getName(), "#", 0, "false")});
        // Keeps the provinces' first letters once each, in first-seen order; for example, two
        // provinces under "H" give one "H" on the bar.
        Set<String> letters = new LinkedHashSet<>();
        for (Area province : filterApi.selectProvince(getActivity(), false, false)) {
            // Each area returned for the province becomes one row under it; a province with no
            // areas adds no rows, yet its letter still reaches the bar.
            for (Area area : filterApi.selectCityOrDist(getActivity(), province.getId(), true, false)) {
                mRows.add(new Area[]{province, area});
            }
            // Provinces with an empty first char add no letter; upper-casing lets the bar show one
            // case while the touch handler compares ignoring case.
            if (!TextUtils.isEmpty(province.getEnFirstChar())) {
                letters.add(province.getEnFirstChar().toUpperCase());
            }
        }
        // Only provinces from the loop contribute letters, so the hand-built country row has no
        // entry on the bar.
        mIndexScroller.setsSections(letters.toArray(new String[0]));
    }

    /**
     * Only the close tag travels in the arguments; the selection always goes out on
     * BUS_SELECTED_CITY.
     */
    public static Bundle buildBundle(String closeTag) {
        Bundle bundle = new Bundle();
        bundle.putString("drawerBusCloseTag", closeTag);
        return bundle;
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife binding made in onCreateView before the view is torn down.
        mUnbinder.unbind();
        super.onDestroyView();
    }

    private class RegionAdapter extends BaseAdapter implements StickyHeaderListAdapter {

        @Override
        public int getCount() {
            return mRows.size();
        }

        @Override
        public Object getItem(int position) {
            return mRows.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids; mRows only changes when the view is re-created.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row view when one is given and inflates only when none is offered.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(getActivity()).inflate(R.layout.item_product_eq_select_model, parent, false);
            ((TextView) view.findViewById(R.id.tv_selection_condition)).setText(mRows.get(position)[1].getName());
            // Hidden on every bind, recycled or new, so no region row shows the layout's second
            // text.
            view.findViewById(R.id.tv_next_name).setVisibility(View.GONE);
            return view;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(getActivity()).inflate(R.layout.item_selection_brand_header, parent, false);
            ((TextView) view.findViewById(R.id.tv_header_name)).setText(mRows.get(position)[0].getName());
            return view;
        }

        @Override
        public long getHeaderId(int position) {
            // Rows of one province share the hash of its id and so share one header; the order of
            // mRows keeps those rows adjacent.
            return mRows.get(position)[0].getId().hashCode();
        }
    }
}
