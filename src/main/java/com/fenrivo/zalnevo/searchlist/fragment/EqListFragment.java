package com.fenrivo.zalnevo.searchlist.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import fenrivo.sdk.rxbus.FenrivoBus;

import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.constants.Constants;
import com.fenrivo.zalnevo.searchlist.entity.MultiArea;
import com.fenrivo.zalnevo.searchlist.utils.FilterParamBuilder;
import com.zalnevo.db.entity.Area;
import com.zalnevo.generator.entity.EquipmentRecordListEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 二手设备列表 (the home screen's used-equipment tab): the market's equipment in the region the home
 * screen posts on EXTER_BUS_POST_ENTITY / EXTER_BUS_POST_MULTI_ENTITY (chosen or located), and
 * matching the search keyword or category where a search opened it (NewCarListBySearchActivity). Without a
 * search, the first page last read is kept in the EQUIPMENT_RECORD_LIST_ENTITY table and shown
 * while the server is asked again.
 */
public class EqListFragment extends BasicFilterEqListFragment {

    public static final String EXTER_BUS_POST_ENTITY = "EqListBusPostEntity";
    public static final String EXTER_BUS_POST_MULTI_ENTITY = "EqListBusPostMultiEntity";

    private final List<String> mProvinceIds = new ArrayList<>();
    private final List<String> mCityIds = new ArrayList<>();
    private Subscription mAreaSubscription;
    private Subscription mMultiAreaSubscription;

    public static EqListFragment newInstants(Bundle bundle) {
        EqListFragment fragment = new EqListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (!searched()) {
            super.onListRead(1, MainApp.getDaoSession().getEquipmentRecordListEntityDao().loadAll());
        }
        initBus();
        return view;
    }

    @Override
    protected void putConditions(Map<String, String> conditions) {
        conditions.put("provinceId", TextUtils.join(",", mProvinceIds));
        conditions.put("cityId", TextUtils.join(",", mCityIds));
        if (!TextUtils.isEmpty(keyword())) {
            conditions.put("keyword", keyword());
        }
        for (String key : FilterParamBuilder.CATEGORY_KEYS) {
            String id = getArguments() == null ? null : getArguments().getString(key);
            if (!TextUtils.isEmpty(id) && !"0".equals(id)) {
                conditions.put(key, id);
            }
        }
    }

    @Override
    protected void onListRead(int page, final List<EquipmentRecordListEntity> entities) {
        super.onListRead(page, entities);
        if (page == 1 && !searched()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MainApp.getDaoSession().runInTx(new Runnable() {
                        @Override
                        public void run() {
                            MainApp.getDaoSession().getEquipmentRecordListEntityDao().deleteAll();
                            MainApp.getDaoSession().getEquipmentRecordListEntityDao().insertInTx(entities);
                        }
                    });
                }
            }).start();
        }
    }

    private String keyword() {
        return getArguments() == null ? null : getArguments().getString(FilterParamBuilder.INTENT_EXTER_SEARCH_KEYWORD);
    }

    /** Opened by a search, for a keyword or a category: its pages are not kept. */
    private boolean searched() {
        return !TextUtils.isEmpty(keyword()) || getArguments() != null && getArguments().containsKey(FilterParamBuilder.CATEGORY_KEYS[0]);
    }

    private void initBus() {
        Action1<MultiArea> onArea = new Action1<MultiArea>() {
            @Override
            public void call(MultiArea multiArea) {
                if (multiArea == null || multiArea.getAreaList() == null || multiArea.getAreaList().isEmpty()) {
                    return;
                }
                readRegion(multiArea.getAreaList());
                refreshList();
            }
        };
        mAreaSubscription = FenrivoBus.getDefault().register(EXTER_BUS_POST_ENTITY, MultiArea.class).subscribe(onArea);
        mMultiAreaSubscription = FenrivoBus.getDefault().register(EXTER_BUS_POST_MULTI_ENTITY, MultiArea.class).subscribe(onArea);
    }

    /**
     * Provinces (parent "-1") and cities go to the request; a city id "0" stands for the whole
     * province. The bar shows the most precise area chosen: the last one unless it is such a "0".
     */
    private void readRegion(List<Area> areas) {
        mProvinceIds.clear();
        mCityIds.clear();
        for (Area area : areas) {
            if (area == null || "0".equals(area.getId())) {
                continue;
            }
            (Constants.PARENT_ID.equals(area.getParentId()) ? mProvinceIds : mCityIds).add(area.getId());
        }
        Area shown = areas.get(areas.size() - 1);
        if ((shown == null || "0".equals(shown.getId())) && areas.size() > 1) {
            shown = areas.get(0);
        }
        if (shown != null && !TextUtils.isEmpty(shown.getName())) {
            mTvFilterRegionName.setText(shown.getName());
        }
    }

    @Override
    public void onDestroyView() {
        FenrivoBus.getDefault().unregister(mAreaSubscription, mMultiAreaSubscription);
        super.onDestroyView();
    }
}
