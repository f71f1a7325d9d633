/*
 * Drawer page that lets the user pick items from a fixed list of two options, keys 1 and 2, and
 * then confirm the choice. The starting selection comes from a parcelable list in the fragment
 * arguments, which buildBundle creates. Each time the page becomes visible, setUserVisibleHint
 * copies that list into selectMap, and onCreateView hands the same map to the adapter. The confirm
 * button posts the adapter's current selection on the event bus under BUS_TAG_INDEMNITY_ITEM. The
 * back button posts this class's simple name under "busBack". getDataById rebuilds a selection
 * list from a string of keys.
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
import com.fenrivo.zalnevo.league.adapter.LeagueIndemnityAdapter;
import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LeagueDrawerByIndemnityFragment extends Fragment {

    /**
     * Argument key used in both directions: buildBundle stores the preselected list under it and
     * setUserVisibleHint reads the list back.
     */
    public final static String INTENT_EXTER_SELECTED_LIST = "SelectedList";

    /**
     * Bus tag for the confirmed selection; the posted payload is an ArrayList of the chosen items.
     */
    public final static String BUS_TAG_INDEMNITY_ITEM = "BusTagIndemnityItem";

    FenrivoRecycleView mFenrivoRecycleview;

    TextView mTvTitle;

    ImageButton mTvBack;

    TextView mTvAction;

    RelativeLayout mRlRootViewToolbar;

    private LeagueIndemnityAdapter mAdapter;

    /**
     * Current selection, keyed by item key and passed to the adapter. LinkedHashMap keeps entries
     * in insertion order, and a later item with the same key replaces the earlier one.
     */
    Map<Integer, KeyValueParcelable> selectMap = new LinkedHashMap<>();
    /**
     * Scratch map rebuilt from the argument list on every visible call, then copied into
     * selectMap.
     */
    Map<Integer, KeyValueParcelable> defaultMap = new LinkedHashMap<>();
    List<KeyValueParcelable> selectedList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.drawer_listview, null);
        mTvBack = (ImageButton) view.findViewById(R.id.tv_back);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvAction = (TextView) view.findViewById(R.id.tv_action);
        mFenrivoRecycleview = (FenrivoRecycleView) view.findViewById(R.id.fenrivo_recycleview);
        mRlRootViewToolbar = (RelativeLayout) view.findViewById(R.id.root_view_by_toolbar);
        mTvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The values are copied into a new list, so the posted payload is separate from
                // the map that later taps keep changing. A null map posts an empty list.
                Map<Integer, KeyValueParcelable> selectedMap = mAdapter.getMap();
                ArrayList<KeyValueParcelable> arrayList = new ArrayList<>();
                if (selectedMap != null) {
                    for (KeyValueParcelable keyValueParcelable : selectedMap.values()) {
                        arrayList.add(keyValueParcelable);
                    }
                }
                FenrivoBus.getDefault().post(BUS_TAG_INDEMNITY_ITEM, arrayList);
            }
        });
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the simple class name so the receiver can tell which drawer page asked to
                // go back.
                FenrivoBus.getDefault().post("busBack", LeagueDrawerByIndemnityFragment.this.getClass().getSimpleName());
            }
        });
        // initView sets the layout manager and styling before onReadData attaches the adapter.
        initView();
        onReadData();
        return view;
    }

    /**
     * A pager host calls this when the page is shown or hidden. Only on becoming visible is the
     * selection reset to the argument list, which drops any taps that were not confirmed.
     * getArguments() is dereferenced directly, so the fragment must have arguments, normally from
     * buildBundle.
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
                // With no list in the arguments, the page shows nothing selected.
                selectMap.clear();
            }
            // mAdapter is null until onCreateView has run. A visible call made before that point
            // only updates the maps.
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        mTvTitle.setText(R.string.league_indemnify_title);
        mTvAction.setText(R.string.ok);
        mFenrivoRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // When the app source is "bbs", the toolbar switches to dark text and a dark back icon on
        // a white background. Any other source keeps the layout's own look.
        if (MainApp.mAppSource.equals("bbs")) {
            mTvAction.setTextColor(getResources().getColor(R.color.black_3));
            mTvTitle.setTextColor(getResources().getColor(R.color.black_3));
            mTvBack.setImageDrawable(getResources().getDrawable(R.mipmap.bbs_icon_rank_back_black));
            mRlRootViewToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 读取数据
     */
    private void onReadData() {
        // Only setUserVisibleHint assigns selectedList. If it has not run yet, this step adds
        // nothing and selectMap keeps whatever it already holds.
        if (selectedList != null && !selectedList.isEmpty()) {
            for (KeyValueParcelable item : selectedList) {
                selectMap.put(item.getKey(), item);
            }
        }
        mAdapter = new LeagueIndemnityAdapter(getActivity(), selectMap, getData());
        mFenrivoRecycleview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ZalneVoRecycleViewBaseAdapter.OnItemClickListener<KeyValueParcelable>() {
            @Override
            public void onItemClick(View view, int position, KeyValueParcelable item) {
                // Each tap toggles one key. For example, with {1} selected, tapping key 2 gives
                // {1,2}, and tapping key 1 then gives {2}. The whole list is redrawn afterwards so
                // every row shows its new state.
                Map<Integer, KeyValueParcelable> maps = mAdapter.getMap();
                if (maps.containsKey(item.getKey())) {
                    maps.remove(item.getKey());
                } else {
                    maps.put(item.getKey(), item);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Rows appear in display order, key 1 then key 2, with labels read from string resources.
     * getString needs the fragment to be attached.
     */
    private List<KeyValueParcelable> getData() {
        List<KeyValueParcelable> list = new ArrayList<>();
        KeyValueParcelable item1 = new KeyValueParcelable();
        item1.setKey(1);
        item1.setValue(getString(R.string.league_indemnify));
        list.add(item1);
        KeyValueParcelable item2 = new KeyValueParcelable();
        item2.setKey(2);
        item2.setValue(getString(R.string.league_five_retreat));
        list.add(item2);
        return list;
    }

    /**
     * Builds items from an id string by substring test. For example, "1,2" yields keys 1 and 2,
     * "2" yields only key 2, and a null or empty string yields an empty list. The output follows
     * the order of the checks, not the order of the string.
     */
    public static ArrayList<KeyValueParcelable> getDataById(Context context, String selectdId) {
        ArrayList<KeyValueParcelable> list = new ArrayList<>();
        if (TextUtils.isEmpty(selectdId)) {
            return list;
        }
        KeyValueParcelable item = new KeyValueParcelable();
        item.setKey(1);
        item.setValue(context.getString(R.string.league_indemnify));
        if (selectdId.contains("1")) {
            list.add(item);
        }
        KeyValueParcelable item2 = new KeyValueParcelable();
        item2.setKey(2);
        item2.setValue(context.getString(R.string.league_five_retreat));
        if (selectdId.contains("2")) {
            list.add(item2);
        }
        return list;
    }

    /**
     * A null list is stored as is; setUserVisibleHint later reads it back as null and clears the
     * selection.
     */
    public static Bundle buildBundle(ArrayList<KeyValueParcelable> selectedList) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(INTENT_EXTER_SELECTED_LIST, selectedList);
        return bundle;
    }

    /**
     * Starts the analytics page record named after the class; onPause ends it, so the two calls
     * must stay paired.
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
