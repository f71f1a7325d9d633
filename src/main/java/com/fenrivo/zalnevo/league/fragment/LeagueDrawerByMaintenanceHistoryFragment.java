/*
 * Drawer page for picking from four fixed options, keys 0, 1, 2 and 4, where key 0 cannot be
 * combined with the others. The starting selection comes from a parcelable list in the fragment
 * arguments, which buildBundle creates. On each visible call, setUserVisibleHint copies that list
 * into selectMap, which is the map the adapter was built with. The confirm button posts the
 * adapter's selected values under BUS_TAG_DRAWER_MAINTENANCE_HISTORY, and the back button posts
 * this class's simple name under "busBack". getDataById turns a string of keys back into items.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import com.fenrivo.zalnevo.entity.eventbus.KeyValueParcelable;
import com.fenrivo.zalnevo.league.adapter.LeagueMainTenanceAdapter;
import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LeagueDrawerByMaintenanceHistoryFragment extends Fragment {

    /**
     * Argument key shared by buildBundle, which writes the preselected list, and
     * setUserVisibleHint, which reads it.
     */
    public final static String INTENT_EXTER_SELECTED_LIST = "SelectedList";

    /**
     * Bus tag for the confirmed selection; the payload is an ArrayList of the chosen items.
     */
    public final static String BUS_TAG_DRAWER_MAINTENANCE_HISTORY = "BusTagDrawermainteanceHistory";

    FenrivoRecycleView mRecycleView;

    TextView mTvTitle;

    ImageButton mTvBackBtn;

    TextView mTvAction;

    RelativeLayout mRlRootViewToolbar;

    private LeagueMainTenanceAdapter mAdapter;

    /**
     * Selection keyed by item key and passed to the adapter. Insertion order is kept, and a
     * repeated key overwrites the earlier entry.
     */
    Map<Integer, KeyValueParcelable> selectMap = new LinkedHashMap<>();
    /**
     * Rebuilt from the argument list on each visible call and then copied into selectMap.
     */
    Map<Integer, KeyValueParcelable> defaultMap = new LinkedHashMap<>();
    List<KeyValueParcelable> selectedList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.drawer_listview, null);
        mRecycleView = (FenrivoRecycleView) view.findViewById(R.id.fenrivo_recycleview);
        mTvBackBtn = (ImageButton) view.findViewById(R.id.tv_back);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvAction = (TextView) view.findViewById(R.id.tv_action);
        mTvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map's values are copied into a fresh list, so later taps do not change what
                // was posted. A null map posts an empty list.
                Map<Integer, KeyValueParcelable> selectedMap = mAdapter.getSelectedMap();
                ArrayList<KeyValueParcelable> arrayList = new ArrayList<>();
                if (selectedMap != null) {
                    for (KeyValueParcelable item : selectedMap.values()) {
                        arrayList.add(item);
                    }
                }
                FenrivoBus.getDefault().post(BUS_TAG_DRAWER_MAINTENANCE_HISTORY, arrayList);
            }
        });

        mTvBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The class's simple name tells the receiver which drawer page is closing.
                FenrivoBus.getDefault().post("busBack", LeagueDrawerByMaintenanceHistoryFragment.this.getClass().getSimpleName());
            }
        });

        // Must be looked up before initView, which may recolour this toolbar.
        mRlRootViewToolbar = (RelativeLayout) view.findViewById(R.id.root_view_by_toolbar);

        // The layout manager is set in initView before onDataRead attaches the adapter.
        initView();
        onDataRead();
        return view;
    }

    /**
     * Called by a pager host on show and hide. On becoming visible, the selection is reset to the
     * argument list, so unconfirmed taps are lost. getArguments() is used without a null check, so
     * the fragment needs arguments from buildBundle.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            selectedList = getArguments().getParcelableArrayList(INTENT_EXTER_SELECTED_LIST);
            if (selectedList != null) {
                if (defaultMap.size() != 0) {
                    defaultMap.clear();
                }
                for (KeyValueParcelable item : selectedList) {
                    defaultMap.put(item.getKey(), item);
                }
                if (selectMap != defaultMap) {
                    selectMap.clear();
                    selectMap.putAll(defaultMap);
                }
            } else {
                // No list in the arguments means nothing is selected.
                selectMap.clear();
            }
            // Before onCreateView there is no adapter, and only the maps change.
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        mTvTitle.setText(R.string.league_selected_maintenance_history);
        mTvAction.setText(R.string.ok);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With app source "bbs", the toolbar uses dark text and a dark back icon on white. Other
        // sources keep the layout's colours.
        if (MainApp.mAppSource.equals("bbs")) {
            mTvAction.setTextColor(getResources().getColor(R.color.black_3));
            mTvTitle.setTextColor(getResources().getColor(R.color.black_3));
            mTvBackBtn.setImageDrawable(getResources().getDrawable(R.mipmap.bbs_icon_rank_back_black));
            mRlRootViewToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 读取数据
     */
    private void onDataRead() {
        // selectedList is only set by setUserVisibleHint. If that has not run yet, nothing is
        // added here.
        if (selectedList != null && !selectedList.isEmpty()) {
            for (KeyValueParcelable item : selectedList) {
                selectMap.put(item.getKey(), item);
            }
        }
        mAdapter = new LeagueMainTenanceAdapter(getActivity(), selectMap, getData());
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ZalneVoRecycleViewBaseAdapter.OnItemClickListener<KeyValueParcelable>() {
            @Override
            public void onItemClick(View view, int position, KeyValueParcelable item) {
                // Key 0 is exclusive. Tapping it clears everything and leaves only key 0. Tapping
                // any other key first removes 0 and then toggles that key. For example, {1,2} plus
                // a tap on 0 gives {0}. A tap on 4 then gives {4}, and another tap on 4 gives an
                // empty selection.
                Map<Integer, KeyValueParcelable> selectedMap = mAdapter.getSelectedMap();
                if (item.getKey() == 0) {
                    selectedMap.clear();
                    selectedMap.put(item.getKey(), item);
                } else {
                    // remove(0) autoboxes to an Integer key, so it removes key 0 and does nothing
                    // when 0 is absent.
                    selectedMap.remove(0);
                    if (selectedMap.containsKey(item.getKey())) {
                        selectedMap.remove(item.getKey());
                    } else {
                        selectedMap.put(item.getKey(), item);
                    }
                }
                // The full redraw is needed because one tap can change several rows, as when key 0
                // clears the others.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Rows in display order with keys 0, 1, 2, 4. Key 3 is not used, and labels come from string
     * resources, so the fragment must be attached.
     */
    public List<KeyValueParcelable> getData() {
        List<KeyValueParcelable> list = new ArrayList<>();
        KeyValueParcelable item0 = new KeyValueParcelable();
        item0.setKey(0);
        item0.setValue(getString(R.string.league_not_maintenance_history));
        list.add(item0);
        KeyValueParcelable item1 = new KeyValueParcelable();
        item1.setKey(1);
        item1.setValue(getString(R.string.league_engine_maintenance));
        list.add(item1);
        KeyValueParcelable item2 = new KeyValueParcelable();
        item2.setKey(2);
        item2.setValue(getString(R.string.league_hydraulic_maintenance));
        list.add(item2);
        KeyValueParcelable item3 = new KeyValueParcelable();
        item3.setKey(4);
        item3.setValue(getString(R.string.league_control_maintenance));
        list.add(item3);
        return list;
    }

    /**
     * Builds items by substring test on the id string. For example, "0" yields only key 0, "1,4"
     * yields keys 1 and 4, and null or empty yields an empty list. The output order follows the
     * checks 0, 1, 2, 4, whatever the order in the string.
     */
    public static ArrayList<KeyValueParcelable> getDataById(Context context, String selectdId) {
        ArrayList<KeyValueParcelable> list = new ArrayList<>();
        if (TextUtils.isEmpty(selectdId)) {
            return list;
        }
        KeyValueParcelable item0 = new KeyValueParcelable();
        item0.setKey(0);
        item0.setValue(context.getString(R.string.league_not_maintenance_history));
        if (selectdId.contains("0")) {
            list.add(item0);
        }
        KeyValueParcelable item1 = new KeyValueParcelable();
        item1.setKey(1);
        item1.setValue(context.getString(R.string.league_engine_maintenance));
        if (selectdId.contains("1")) {
            list.add(item1);
        }
        KeyValueParcelable item2 = new KeyValueParcelable();
        item2.setKey(2);
        item2.setValue(context.getString(R.string.league_hydraulic_maintenance));
        if (selectdId.contains("2")) {
            list.add(item2);
        }
        KeyValueParcelable item3 = new KeyValueParcelable();
        item3.setKey(4);
        item3.setValue(context.getString(R.string.league_control_maintenance));
        if (selectdId.contains("4")) {
            list.add(item3);
        }
        return list;
    }

    /**
     * The bundle is meant as fragment arguments; a null list is stored as is and later clears the
     * selection.
     */
    public static Bundle buildBundle(ArrayList<KeyValueParcelable> selectedList) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(INTENT_EXTER_SELECTED_LIST, selectedList);
        return bundle;
    }

    /**
     * Opens the analytics page record named after the class; it is paired with the end call in
     * onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
