/*
 * Requests the city list from the forum server with the all flag as given and reads each data item
 * into an AllCitiesEntity stamped with one shared fetch time.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.teibaobeibbs.dao.AllCitiesEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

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
        long now = System.currentTimeMillis();
        // getString throws JSONException when name or letter is missing, so one incomplete city
        // fails the whole parse instead of yielding an empty field.
        return list(json, city -> new AllCitiesEntity(null, city.getString("name"), city.getString("letter"), now));
    }
}
