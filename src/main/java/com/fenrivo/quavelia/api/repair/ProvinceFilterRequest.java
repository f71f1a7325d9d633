/*
 * Fetches the provinces, with their cities, that repair shops can be filtered by; each is built by
 * FilterProvinceEnityUtil.newInstance.
 */
package com.fenrivo.quavelia.api.repair;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.quavelia.api.BbsRecord;
import com.fenrivo.quavelia.model.entity.repair.FilterProvinceEnityUtil;
import com.fenrivo.teibaobeibbs.dao.FilterProvinceEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修店所在的省市：data 为省份（id、name、citys）。
 */
public class ProvinceFilterRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appRepair/provinceList";

    public ProvinceFilterRequest() {
        super(RELATIVE_URL);
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        // A missing data array gives an empty list, not null, so callers can iterate the result
        // directly.
        JSONArray data = json.optJSONArray("data");
        List<FilterProvinceEntity> provinces = new ArrayList<>();
        for (int i = 0; data != null && i < data.length(); i++) {
            // getJSONObject throws JSONException when an element is not an object, which fails the
            // whole list.
            provinces.add(FilterProvinceEnityUtil.newInstance(data.getJSONObject(i)));
        }
        return new ApiResponse<List<FilterProvinceEntity>>(json, provinces);
    }
}
