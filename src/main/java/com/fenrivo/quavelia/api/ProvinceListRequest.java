package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.quavelia.model.entity.CityEntity;
import com.fenrivo.teibaobeibbs.dao.ProvinceAndCityEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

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
        JSONArray data = json.optJSONArray("data");
        List<ProvinceAndCityEntity> provinces = new ArrayList<>();
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject province = data.getJSONObject(i);
            JSONArray cityArray = province.optJSONArray("cities");
            List<CityEntity> cities = new ArrayList<>();
            for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                cities.add(CityEntity.getEntity(cityArray.getJSONObject(j)));
            }
            provinces.add(new ProvinceAndCityEntity(null, province.getInt("id"), province.getString("name"),
                    CityEntity.boxing(cities)));
        }
        return new ApiResponse<List<ProvinceAndCityEntity>>(json, provinces);
    }
}
