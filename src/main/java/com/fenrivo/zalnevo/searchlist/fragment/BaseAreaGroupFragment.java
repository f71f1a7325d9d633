/*
 * Hosts either a province list or a city list in the single stub R.id.fl_stub, swapping them
 * through the FragmentGroup switchPrimaryFragment mechanism. The selected province and city, two
 * bus tag strings and an optional resource string come from the argument bundle built by
 * buildBundle. getFragmentArguments reloads them on creation and on each visibility change, and
 * they are forwarded into each child's bundle. switchProvince and switchCity change the selection
 * and the visible child. oldCheckedProvince keeps a separate copy of the last province so that
 * switchBackFromCity can restore it after browsing cities.
 */
package com.fenrivo.zalnevo.searchlist.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroup;
import com.fenrivo.zalnevo.entity.eventbus.FilterBusEntity;
import com.fenrivo.zalnevo.searchlist.R;
import com.zalnevo.db.entity.Area;

public class BaseAreaGroupFragment extends FragmentGroup {

    private Area mAreaProvince;
    private Area mAreaCity;
    private String mBusSelectedTag;
    private String mBusCloseTag;
    private String resource;

    /**
     * These indexes are only keys for the switches in getPrimaryFragmentClass and
     * getPrimaryFragmentArguments. Passing any other value to switchPrimaryFragment gets null from
     * both.
     */
    public static final int PRODUCT_PROVINCE_FRAGMENT_INDEX = 107;
    public static final int PRODUCT_CITY_FRAGMENT_INDEX = 108;

    public static final String INTENT_EXTER_SELECTED_CITY = "selectedCity";
    public static final String INTENT_EXTER_SELECTED_PROVINCE = "SelectedProvince";
    public static final String INTENT_EXTER_RESOURE = "resoure";

    /**
     * A new Area built from the province's fields, so later reassigning mAreaProvince (as
     * switchCity does) leaves this snapshot unchanged.
     */
    private Area oldCheckedProvince;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the snapshot below. It dereferences getArguments() without a check, so
        // this fragment needs an argument bundle, such as one from buildBundle.
        getFragmentArguments();
        if (mAreaProvince != null) {
            oldCheckedProvince = new Area(mAreaProvince.getId(), mAreaProvince.getParentId(), mAreaProvince.getName(),
                    mAreaProvince.getEnFirstChar(),mAreaProvince.getWeight(),mAreaProvince.getVirtual());
        }
        View view = inflater.inflate(R.layout.fragment_area_group, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        view.findViewById(R.id.toolbar).setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloading here overwrites any selection made through switchProvince or switchCity with
        // the bundle values each time the group becomes visible.
        getFragmentArguments();
        if (mCurrentPrimaryFragment != null && isVisibleToUser) {
            if (mCurrentPrimaryFragment instanceof ProductProvinceFragment) {
                ((ProductProvinceFragment) mCurrentPrimaryFragment).resetSelected(mAreaProvince, mAreaCity);
            }
            // If the city list is showing, the arguments' province and city are wrapped in an
            // event and passed to switchProvince, so the group reopens on the province list.
            if(mCurrentPrimaryFragment instanceof ProductCityFragment){
                FilterBusEntity<Area, Area> filterBusEntity = new FilterBusEntity<>();
                filterBusEntity.setType(7);
                filterBusEntity.setParentEntity(mAreaProvince);
                filterBusEntity.setChildEntity(mAreaCity);
                switchProvince(filterBusEntity);
            }
        }
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(PRODUCT_PROVINCE_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentIndex) {
        switch (fragmentIndex) {
            case PRODUCT_PROVINCE_FRAGMENT_INDEX:
                return ProductProvinceFragment.class;
            case PRODUCT_CITY_FRAGMENT_INDEX:
                return ProductCityFragment.class;
        }
        return null;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentIndex) {
        switch (fragmentIndex) {
            case PRODUCT_PROVINCE_FRAGMENT_INDEX:
                return ProductProvinceFragment.buildBundle(mBusCloseTag, mBusSelectedTag, mAreaProvince, mAreaCity,resource);

            case PRODUCT_CITY_FRAGMENT_INDEX:
                // The last flag is false when a resource string was supplied and true when it is
                // null, including bundles built by the four-argument buildBundle.
                if(resource != null){
                    return ProductCityFragment.buildBundle(mBusCloseTag, mBusSelectedTag, mAreaProvince, mAreaCity,false);
                }else{
                    return ProductCityFragment.buildBundle(mBusCloseTag, mBusSelectedTag, mAreaProvince, mAreaCity,true);
                }

        }
        return null;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentIndex) {
        return R.id.fl_stub;
    }


    /**
     * A null entity keeps the current selection but still shows the province list. The snapshot is
     * refreshed only when the new province is non-null.
     */
    public void switchProvince(FilterBusEntity<Area, Area> filterBusEntity) {
        if (filterBusEntity != null) {
            mAreaProvince = filterBusEntity.getParentEntity();
            if (mAreaProvince != null) {
                oldCheckedProvince = new Area(mAreaProvince.getId(), mAreaProvince.getParentId(), mAreaProvince.getName(),
                        mAreaProvince.getEnFirstChar(),mAreaProvince.getWeight(),mAreaProvince.getVirtual());
            }
            mAreaCity = filterBusEntity.getChildEntity();
        }
        switchPrimaryFragment(PRODUCT_PROVINCE_FRAGMENT_INDEX);
    }

    public void clearAreaOldProvince() {
        oldCheckedProvince = null;
    }

    /**
     * Only the province is taken from the entity; mAreaCity keeps its value.
     */
    public void switchCity(FilterBusEntity<Area, Area> filterBusEntity) {

        if (filterBusEntity != null) {
            mAreaProvince = filterBusEntity.getParentEntity();
        }

        // A province whose id is "0" updates mAreaProvince but leaves the province list showing.
        // getId() must not return null here, or equals throws.
        if(mAreaProvince != null && !mAreaProvince.getId().equals("0") ){

            switchPrimaryFragment(PRODUCT_CITY_FRAGMENT_INDEX);
        }
    }

    public void switchBackFromCity() {
        // Is null after clearAreaOldProvince, or if no non-null province ever came from the
        // arguments or passed through switchProvince.
        mAreaProvince = oldCheckedProvince;
        switchPrimaryFragment(PRODUCT_PROVINCE_FRAGMENT_INDEX);
    }

    /**
     * Leaves out the resource key, so getFragmentArguments reads null for it. The key strings here
     * must match the ones read in getFragmentArguments.
     */
    public static Bundle buildBundle(String busCloseTag, String busSelectionTag, Area areaProvince, Area areaCity) {
        Bundle bundle = new Bundle();
        bundle.putString("drawerBusCloseTag", busCloseTag);
        bundle.putString("DrawerSelectedTag", busSelectionTag);
        bundle.putSerializable(INTENT_EXTER_SELECTED_PROVINCE, areaProvince);
        bundle.putSerializable(INTENT_EXTER_SELECTED_CITY, areaCity);
        return bundle;
    }

    public static Bundle buildBundle(String busCloseTag, String busSelectionTag, Area areaProvince, Area areaCity , String  resoure) {
        Bundle bundle = new Bundle();
        bundle.putString("drawerBusCloseTag", busCloseTag);
        bundle.putString("DrawerSelectedTag", busSelectionTag);
        bundle.putSerializable(INTENT_EXTER_SELECTED_PROVINCE, areaProvince);
        bundle.putSerializable(INTENT_EXTER_SELECTED_CITY, areaCity);
        bundle.putString(INTENT_EXTER_RESOURE, resoure);
        return bundle;
    }

    public void getFragmentArguments() {
        mBusCloseTag = getArguments().getString("drawerBusCloseTag");
        mBusSelectedTag = getArguments().getString("DrawerSelectedTag");
        mAreaProvince = (Area) getArguments().getSerializable(INTENT_EXTER_SELECTED_PROVINCE);
        mAreaCity = (Area) getArguments().getSerializable(INTENT_EXTER_SELECTED_CITY);
        resource = getArguments().getString(INTENT_EXTER_RESOURE,null);
    }
}
