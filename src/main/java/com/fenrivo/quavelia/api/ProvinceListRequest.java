/*
 * Fetches all provinces with their cities and maps each province to a ProvinceAndCityEntity whose
 * cities are boxed into one value.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.quavelia.model.entity.CityEntity;
import com.fenrivo.teibaobeibbs.dao.ProvinceAndCityEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 省市列表：data 为省份，各带其城市（id、name）。
 */
public class ProvinceListRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appPersonalCenter/provinceList";

    public ProvinceListRequest() {
        super(RELATIVE_URL);
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        // id and name are mandatory through getInt and getString. The cities array is optional,
        // and each of its entries is mapped by CityEntity.getEntity.
        return list(json, province -> new ProvinceAndCityEntity(null, province.getInt("id"), province.getString("name"),
                CityEntity.boxing(rows(province.optJSONArray("cities"), CityEntity::getEntity))));
    }
}
