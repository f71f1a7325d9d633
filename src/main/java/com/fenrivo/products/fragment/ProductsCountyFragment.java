/*
 * Shows the counties of one city in a recycler list. Tapping a county posts that county entity on
 * the caller's bus tag and finishes the activity. The list and bus tag come only from the
 * arguments built by bundle, and there is no later update path, so an empty list argument leaves
 * the screen without an adapter. Its close control posts on a different bus tag from the city
 * fragment's.
 */
package com.fenrivo.products.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.entity.CountyEntity;
import com.fenrivo.products.R;
import com.fenrivo.products.adapter.ProductsRegonCountyAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 县区Fragment
 */

public class ProductsCountyFragment extends Fragment implements ProductsRegonCountyAdapter.CloseDrawerLayout {
    public static final String INTENT_COUNTY_LIST_STR = "countyListStr";
    public static final String INTENT_CITY_NAME = "cityName";
    public static final String INTENT_CITY_CODE = "cityCode";

    private List<CountyEntity> mList;
    private ProductsRegonCountyAdapter mAdapter;
    private FenrivoRecycleView recycleView;
    private String mBusTag;
    private String mCityName;
    private String mCityCode;
    private String mFromTag;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same fragment layout as the city picker, so the recycler id is shared.
        View view = inflater.inflate(R.layout.p_fragment_regon_city, null);
        recycleView = view.findViewById(R.id.recycle_view);
        String countyListStr = getArguments().getString(INTENT_COUNTY_LIST_STR);
        mCityName = getArguments().getString(INTENT_CITY_NAME);
        mCityCode = getArguments().getString(INTENT_CITY_CODE);
        mFromTag = getArguments().getString("FromTag");
        initView(countyListStr);
        // Read after initView; only the tap handler, which runs later, uses it.
        mBusTag = getArguments().getString("BusTag");
        return view;
    }



    private void initView(String countyListStr) {
        if (TextUtils.isEmpty(countyListStr)){
            return;
        }
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<>();
        List<CountyEntity> list = CountyEntity.unBoxing(countyListStr);
        mList.clear();
        mList.addAll(list);
        // The adapter keeps a reference to mList, so any later edit to mList must be followed by a
        // notify call on the adapter.
        mAdapter = new ProductsRegonCountyAdapter(getContext(), mList);
        recycleView.setAdapter(mAdapter);
        mAdapter.setmCloseDrawerLayout(this);

        mAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<CountyEntity>() {
            @Override
            public void onItemClick(View view, int position, CountyEntity countyEntity) {
                if (countyEntity == null) {
                    return;
                }
                // Unlike the city picker, the posted value is the CountyEntity object, not a JSON
                // string, so listeners on this tag must expect that type.
                FenrivoBus.getDefault().post(mBusTag, countyEntity);
                // getActivity returns null once the fragment is detached, hence the check before
                // finishing.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });


    }


    /**
     * Keys must match the ones read in onCreateView; the source tag and bus tag use literal keys.
     */
    public static Bundle bundle(String cityName, String cityCode, String countyListStr, String busTag, String fromTag) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_CITY_NAME, cityName);
        bundle.putString(INTENT_CITY_CODE, cityCode);
        bundle.putString(INTENT_COUNTY_LIST_STR, countyListStr);
        bundle.putString("FromTag",fromTag);
        bundle.putString("BusTag", busTag);
        return bundle;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired by the simple class name across onResume and onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void closeFragment() {
        // Uses the "CloseCurrentFragment" tag, not the city fragment's tag, so the two close
        // requests reach different listeners.
        FenrivoBus.getDefault().post("CloseCurrentFragment","");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
