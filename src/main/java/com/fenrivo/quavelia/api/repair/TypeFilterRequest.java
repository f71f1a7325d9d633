/*
 * Fetches the filter groups for the repair-shop list, each parsed by
 * FilterKeyValueTypeByShopEntityUtil.newInstance into a FilterKeyValueTypeByShopEntity.
 */
package com.fenrivo.quavelia.api.repair;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.quavelia.api.BbsRecord;
import com.fenrivo.quavelia.model.entity.repair.FilterKeyValueTypeByShopEntityUtil;
import com.fenrivo.teibaobeibbs.dao.FilterKeyValueTypeByShopEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修店的筛选项：data 为筛选组（id、name、isSingle、value 为可选的值 id、value）。
 */
public class TypeFilterRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appRepair/filterList";

    public TypeFilterRequest() {
        super(RELATIVE_URL);
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        // optJSONArray returns null for a missing or non-array data, and the loop condition then
        // skips straight to an empty list.
        JSONArray data = json.optJSONArray("data");
        List<FilterKeyValueTypeByShopEntity> types = new ArrayList<>();
        for (int i = 0; data != null && i < data.length(); i++) {
            types.add(FilterKeyValueTypeByShopEntityUtil.newInstance(data.getJSONObject(i)));
        }
        // The list is never null, so an empty answer and an absent one look the same to callers.
        return new ApiResponse<List<FilterKeyValueTypeByShopEntity>>(json, types);
    }
}
