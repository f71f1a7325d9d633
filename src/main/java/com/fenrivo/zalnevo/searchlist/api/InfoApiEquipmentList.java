package com.fenrivo.zalnevo.searchlist.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 二手设备列表: one page of the market's equipment for the given conditions (region, sort,
 * category, brand, filter choices, search keyword, manager), parsed as total and items.
 */
public class InfoApiEquipmentList extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/equipment/list";

    private final int mPage;
    private final Map<String, String> mConditions;

    public InfoApiEquipmentList(int page, Map<String, String> conditions) {
        super(RELATIVE_URL);
        mPage = page;
        mConditions = conditions;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("page", mPage);
        for (Map.Entry<String, String> condition : mConditions.entrySet()) {
            params.put(condition.getKey(), condition.getValue());
        }
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new EquipmentRecordResponseParser(jsonObject);
    }
}
