package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.teibaobeibbs.dao.AllCitiesEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部城市（all 为 "yes"）：data 为按首字母排好的城市（name、letter）。
 */
public class AllCitiesRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appPersonalCenter/allCities";
    private final String mAll;

    public AllCitiesRequest(String all) {
        super(RELATIVE_URL);
        mAll = all;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("all", mAll);
        return params;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        JSONArray data = json.optJSONArray("data");
        List<AllCitiesEntity> cities = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject city = data.getJSONObject(i);
            cities.add(new AllCitiesEntity(null, city.getString("name"), city.getString("letter"), now));
        }
        return new ApiResponse<List<AllCitiesEntity>>(json, cities);
    }
}
