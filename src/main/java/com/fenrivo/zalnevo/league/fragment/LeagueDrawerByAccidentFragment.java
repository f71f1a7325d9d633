/*
 * Drawer page for choosing accident categories from a fixed list of four options, with more than
 * one choice allowed. Choices live in selectMap, which is passed to LeagueMainTenanceAdapter; item
 * clicks edit the map the adapter returns from getSelectedMap. A preselected list from the
 * arguments (built by buildBundle) is loaded into selectMap each time the page becomes visible to
 * the user. The OK action posts the chosen items on FenrivoBus under BUS_TAG_DRAWER_ACCIDENT, and
 * the back button posts "busBack". getDataById turns a stored id string back into the matching
 * option list.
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LeagueDrawerByAccidentFragment extends Fragment {

    /**
     * Argument key for the preselected list. buildBundle writes it and setUserVisibleHint reads
     * it.
     */
    public static final String INTENT_EXTER_SELECTED_LIST = "SelectedList";
    /**
     * Bus tag for posting the confirmed selection as an ArrayList of KeyValueParcelable.
     */
    public static final String BUS_TAG_DRAWER_ACCIDENT = "BusTagAccident";

    /**
     * Assigned only in setUserVisibleHint. onDataRead sees it only if that hint arrived before
     * onCreateView.
     */
    List<KeyValueParcelable> selectedList;

    //选中的list
    Map<Integer, KeyValueParcelable> selectMap = new LinkedHashMap<>();

    //默认选中的list
    Map<Integer, KeyValueParcelable> defaultMap = new LinkedHashMap<>();

    RelativeLayout mRlRootViewToolbar;

    FenrivoRecycleView mRecycleView;

    TextView mTvTitle;

    ImageButton mTvBackBtn;

    TextView mTvAction;

    private LeagueMainTenanceAdapter mAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.drawer_listview, null);
        mRecycleView = (FenrivoRecycleView) view.findViewById(R.id.fenrivo_recycleview);
        mTvBackBtn = (ImageButton) view.findViewById(R.id.tv_back);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvAction = (TextView) view.findViewById(R.id.tv_action);
        mRlRootViewToolbar = (RelativeLayout) view.findViewById(R.id.root_view_by_toolbar);
        mTvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the adapter's selected values into a new list and posts it even when
                // empty. A null map posts an empty list.
                Map<Integer, KeyValueParcelable> maps = mAdapter.getSelectedMap();
                ArrayList<KeyValueParcelable> list = new ArrayList<>();
                if (maps != null) {
                    Iterator<KeyValueParcelable> iterator = maps.values().iterator();
                    while (iterator.hasNext()) {
                        KeyValueParcelable keyValueParcelable = iterator.next();
                        list.add(keyValueParcelable);
                    }
                }
                FenrivoBus.getDefault().post(BUS_TAG_DRAWER_ACCIDENT, list);

            }
        });
        mTvBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts this class's simple name with "busBack" so the listener knows which drawer
                // page asked to go back.
                FenrivoBus.getDefault().post("busBack", LeagueDrawerByAccidentFragment.this.getClass().getSimpleName());
            }
        });
        initView();
        onDataRead();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            selectedList = getArguments().getParcelableArrayList(INTENT_EXTER_SELECTED_LIST);
            if (selectedList != null) {
                if (defaultMap.size() != 0) {
                    defaultMap.clear();
                }
                for (KeyValueParcelable keyValueParcelable : selectedList) {
                    defaultMap.put(keyValueParcelable.getKey(), keyValueParcelable);
                }
                if (selectMap != defaultMap) {
                    selectMap.clear();
                    selectMap.putAll(defaultMap);
                }
            } else {
                selectMap.clear();
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initView() {
        mTvTitle.setText(R.string.league_selected_accident);
        mTvAction.setText(R.string.ok);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // When MainApp.mAppSource is "bbs", the toolbar uses dark text and a dark back icon on a
        // white background.
        if (MainApp.mAppSource.equals("bbs")) {
            mTvAction.setTextColor(getResources().getColor(R.color.black_3));
            mTvTitle.setTextColor(getResources().getColor(R.color.black_3));
            mTvBackBtn.setImageDrawable(getResources().getDrawable(R.mipmap.bbs_icon_rank_back_black));
            mRlRootViewToolbar.setBackgroundColor(getResources().getColor(R.color.white));

        }
    }

    private void onDataRead() {
        // Merges any preselected items into selectMap before the adapter is built around that map.
        if (selectedList != null && !selectedList.isEmpty()) {
            for (KeyValueParcelable keyValueParcelable : selectedList) {
                selectMap.put(keyValueParcelable.getKey(), keyValueParcelable);
            }
        }
        mAdapter = new LeagueMainTenanceAdapter(getActivity(), selectMap, getData());
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ZalneVoRecycleViewBaseAdapter.OnItemClickListener<KeyValueParcelable>() {
            @Override
            public void onItemClick(View itemview, int position, KeyValueParcelable itemData) {
                // Traced examples: with {0} selected, tapping key 2 gives {2}; tapping 2 again
                // gives {}; with {1, 2} selected, tapping 0 gives {0}.
                Map<Integer, KeyValueParcelable> maps = mAdapter.getSelectedMap();
                // key 0 ("no accident") excludes every other choice
                if (itemData.getKey() == 0) {
                    maps.clear();
                    maps.put(itemData.getKey(), itemData);
                } else {
                    maps.remove(0);
                    if (maps.containsKey(itemData.getKey())) {
                        maps.remove(itemData.getKey());
                    } else {
                        maps.put(itemData.getKey(), itemData);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Builds the four options in display order, keyed 0, 1, 2 and 4; key 3 is not used. Labels
     * come from string resources.
     */
    private List<KeyValueParcelable> getData() {
        List<KeyValueParcelable> list = new ArrayList<>();
        KeyValueParcelable data0 = new KeyValueParcelable();
        data0.setKey(0);
        data0.setValue(getString(R.string.league_not_accident));
        list.add(data0);
        KeyValueParcelable data1 = new KeyValueParcelable();
        data1.setKey(1);
        data1.setValue(getString(R.string.league_fire_accident));
        list.add(data1);
        KeyValueParcelable data2 = new KeyValueParcelable();
        data2.setKey(2);
        data2.setValue(getString(R.string.league_flood_accident));
        list.add(data2);
        KeyValueParcelable data3 = new KeyValueParcelable();
        data3.setKey(4);
        data3.setValue(getString(R.string.league_rockfall_accident));
        list.add(data3);
        return list;
    }

    /**
     * Tests each option key as a substring of ids. For example, "4,1" yields the key 1 and key 4
     * items, always in the fixed order 0, 1, 2, 4 whatever the order in the string. A null or
     * empty string gives an empty list.
     */
    public static ArrayList<KeyValueParcelable> getDataById(Context context, String ids) {
        ArrayList<KeyValueParcelable> list = new ArrayList<>();
        if (TextUtils.isEmpty(ids)) return list;
        KeyValueParcelable data0 = new KeyValueParcelable();
        data0.setKey(0);
        data0.setValue(context.getString(R.string.league_not_accident));
        if (ids.contains("0")) {
            list.add(data0);
        }
        KeyValueParcelable data1 = new KeyValueParcelable();
        data1.setKey(1);
        data1.setValue(context.getString(R.string.league_fire_accident));
        if (ids.contains("1")) {
            list.add(data1);
        }
        KeyValueParcelable data2 = new KeyValueParcelable();
        data2.setKey(2);
        data2.setValue(context.getString(R.string.league_flood_accident));
        if (ids.contains("2")) {
            list.add(data2);
        }
        KeyValueParcelable data3 = new KeyValueParcelable();
        data3.setKey(4);
        data3.setValue(context.getString(R.string.league_rockfall_accident));
        if (ids.contains("4")) {
            list.add(data3);
        }
        return list;
    }

    /**
     * Packs a preselected list under INTENT_EXTER_SELECTED_LIST for setUserVisibleHint to read.
     */
    public static Bundle buildBundle(ArrayList<KeyValueParcelable> maps) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(INTENT_EXTER_SELECTED_LIST, maps);
        return bundle;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is reported by the simple class name and is paired with onPageEnd in
        // onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
