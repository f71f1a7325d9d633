/*
 * Embeds a search result list in other screens. newInstants stores the keyword, province and city
 * in the arguments, and putConditions copies all five into the base list's request.
 */
package com.fenrivo.zalnevo.searchlist.fragment;

import android.os.Bundle;

import java.util.Map;

/**
 * 嵌在其他页面里的二手设备搜索结果: the market's equipment matching the keyword, in the given
 * province and city (empty: anywhere).
 */
public class MiniSearchListFragment extends BasicFilterEqListFragment {

    /**
     * Each key names both the argument and the request parameter, because putConditions uses the
     * key for both.
     */
    private static final String ARG_KEYWORD = "keyword";
    private static final String ARG_PROVINCE = "province";
    private static final String ARG_PROVINCE_ID = "provinceId";
    private static final String ARG_CITY = "city";
    private static final String ARG_CITY_ID = "cityId";

    public static MiniSearchListFragment newInstants(String keyword, String province, String provinceId, String city, String cityId) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_KEYWORD, keyword);
        bundle.putString(ARG_PROVINCE, province);
        bundle.putString(ARG_PROVINCE_ID, provinceId);
        bundle.putString(ARG_CITY, city);
        bundle.putString(ARG_CITY_ID, cityId);
        MiniSearchListFragment fragment = new MiniSearchListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void putConditions(Map<String, String> conditions) {
        for (String key : new String[]{ARG_KEYWORD, ARG_PROVINCE, ARG_PROVINCE_ID, ARG_CITY, ARG_CITY_ID}) {
            String value = getArguments().getString(key);
            // A missing value is sent as "", so all five parameters are present in every request;
            // a null cityId goes out as cityId="".
            conditions.put(key, value == null ? "" : value);
        }
    }
}
