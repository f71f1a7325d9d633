/*
 * Shows a fixed list of four structure options keyed 0, 1, 2 and 4 for multiple selection, and
 * posts the chosen ones on the event bus when the action button is tapped. The initial selection
 * comes from the argument list and is loaded into selectMap when the page becomes visible, and
 * again when the adapter is built. In the click rules, key 0 excludes every other key, while the
 * other keys toggle freely. getDataByIds builds the same option objects from an id string so that
 * callers can prepare that argument list.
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

public class LeagueDrawerByStuctureFragment extends Fragment{

    public static final String BUS_TAG_DRAWER_STUCTURE = "BusTagStucture";
    public static final String INTENT_EXTER_SELECTED_LIST= "SelectedList";

    ImageButton mTvBackBtn;

    TextView mTvTitle;

    TextView mTvAction;

    FenrivoRecycleView mRecycleView;

    RelativeLayout mRlRootViewToolbar;


    private LeagueMainTenanceAdapter mAdapter;

    /**
     * Holds the argument list, but is only set in setUserVisibleHint. If onDataRead runs before
     * the page has been marked visible, this is still null and the adapter starts with no
     * preselection.
     */
    private List<KeyValueParcelable> selectedList;

    // 选中的
    private Map<Integer,KeyValueParcelable> selectMap = new LinkedHashMap<>();
    // 默认选中的数据
    private Map<Integer,KeyValueParcelable> defaultMap = new LinkedHashMap<>();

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
            public void onClick(View view) {
                // Copies the values of the adapter's selected map into a new list. A null map
                // gives an empty list, which is still posted.
                Map<Integer,KeyValueParcelable> map = mAdapter.getSelectedMap();
                List selectedList = new ArrayList<KeyValueParcelable>();
                if (map != null) {
                    for (KeyValueParcelable parcelable :map.values()) {
                        selectedList.add(parcelable);
                    }
                }
                FenrivoBus.getDefault().post(BUS_TAG_DRAWER_STUCTURE,selectedList);
            }
        });

        mTvBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FenrivoBus.getDefault().post("busBack",LeagueDrawerByStuctureFragment.this.getClass().getSimpleName());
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
            // getArguments() must be non-null when the page becomes visible. The list is expected
            // under the key that buildBundle uses.
            selectedList = getArguments().getParcelableArrayList(INTENT_EXTER_SELECTED_LIST);
            if (selectedList != null) {
                // defaultMap is rebuilt from the argument list, keyed by option key, so a repeated
                // key keeps its last entry.
                if (defaultMap.size()!=0) defaultMap.clear();
                for(KeyValueParcelable parcelable:selectedList){
                    defaultMap.put(parcelable.getKey(),parcelable);
                }
                if (selectMap != defaultMap) {
                    // selectMap is then reset to hold exactly the argument selection. When no list
                    // was passed, the selection is cleared instead.
                    selectMap.clear();
                    selectMap.putAll(defaultMap);
                }
            } else selectMap.clear();
            // mAdapter is null until onCreateView has run, so this refresh applies only when the
            // page is made visible again after its views exist.
            if (mAdapter != null) mAdapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        mTvTitle.setText(R.string.league_selected_stucture);
        mTvAction.setText(R.string.ok);
        if (MainApp.mAppSource.equals("bbs")) {
            mTvAction.setTextColor(getResources().getColor(R.color.black_3));
            mTvTitle.setTextColor(getResources().getColor(R.color.black_3));
            mTvBackBtn.setImageDrawable(getResources().getDrawable(R.mipmap.bbs_icon_rank_back_black));
            mRlRootViewToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        }
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    private void onDataRead() {

        // Seeds selectMap from any argument list already read, before the adapter is given that
        // map.
        if(selectedList != null && !selectedList.isEmpty()) {
            for(KeyValueParcelable parcelable:selectedList){
                selectMap.put(parcelable.getKey(),parcelable);
            }
        }

        mAdapter = new LeagueMainTenanceAdapter(getActivity(),selectMap,getData());
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ZalneVoRecycleViewBaseAdapter.OnItemClickListener<KeyValueParcelable>() {
            @Override
            public void onItemClick(View view, int position, KeyValueParcelable parcelable) {
                Map<Integer,KeyValueParcelable> currentMap = mAdapter.getSelectedMap();
                // Key 0 is exclusive. Tapping it clears the selection and leaves only key 0
                // selected, even if it was already on. Tapping any other key removes 0 and toggles
                // that key. Example: {1, 2}, tap 0 gives {0}; tap 4 gives {4}; tap 4 again gives
                // {}.
                if (parcelable.getKey() == 0) {
                    currentMap.clear();
                    currentMap.put(parcelable.getKey(),parcelable);
                } else {
                    currentMap.remove(0);
                    if (currentMap.containsKey(parcelable.getKey())) {
                        currentMap.remove(parcelable.getKey());
                    }else {
                        currentMap.put(parcelable.getKey(),parcelable);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The option list is fixed, in the order 0, 1, 2, 4, with labels taken from string resources.
     * No option has key 3.
     */
    private List<KeyValueParcelable> getData() {
        List<KeyValueParcelable> data = new ArrayList<>();
        KeyValueParcelable parcelable = new KeyValueParcelable();
        parcelable.setKey(0);
        parcelable.setValue(getString(R.string.league_structure_not_maintenance));
        data.add(parcelable);

        parcelable = new KeyValueParcelable();
        parcelable.setKey(1);
        parcelable.setValue(getString(R.string.league_structure_dxb));
        data.add(parcelable);


        parcelable = new KeyValueParcelable();
        parcelable.setKey(2);
        parcelable.setValue(getString(R.string.league_structure_scj));
        data.add(parcelable);

        parcelable = new KeyValueParcelable();
        parcelable.setKey(4);
        parcelable.setValue(getString(R.string.league_structure_xxj));
        data.add(parcelable);
        return data;
    }
    /**
     * Turns an id string into option objects by checking whether each key's digit appears anywhere
     * in the string. The result always follows the order 0, 1, 2, 4, whatever the input order.
     * Example: "4,1" gives options 1 and 4. A null or empty string gives an empty list.
     */
    public static ArrayList<KeyValueParcelable> getDataByIds(Context mContext,String stucture_ids) {
        ArrayList<KeyValueParcelable> data = new ArrayList<>();
        if(TextUtils.isEmpty(stucture_ids))return data;
        KeyValueParcelable parcelable = new KeyValueParcelable();
        parcelable.setKey(0);
        parcelable.setValue(mContext.getString(R.string.league_structure_not_maintenance));
        if (stucture_ids.contains("0")) {
            data.add(parcelable);
        }

        parcelable = new KeyValueParcelable();
        parcelable.setKey(1);
        parcelable.setValue(mContext.getString(R.string.league_structure_dxb));
        if (stucture_ids.contains("1")) {
            data.add(parcelable);
        }


        parcelable = new KeyValueParcelable();
        parcelable.setKey(2);
        parcelable.setValue(mContext.getString(R.string.league_structure_scj));
        if (stucture_ids.contains("2")) {
            data.add(parcelable);
        }

        parcelable = new KeyValueParcelable();
        parcelable.setKey(4);
        parcelable.setValue(mContext.getString(R.string.league_structure_xxj));
        if (stucture_ids.contains("4")) {
            data.add(parcelable);
        }
        return data;
    }

    /**
     * Stores the list under the key that setUserVisibleHint reads back.
     */
    public static Bundle buildBundle(ArrayList<KeyValueParcelable> selectedList) {
        final Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(INTENT_EXTER_SELECTED_LIST,selectedList);
        return bundle;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page start and end both use the class's simple name, so each resume pairs with
        // its pause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
