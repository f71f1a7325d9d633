/*
 * Fetches one page of repair shops filtered by location, province, city and service types, and
 * maps each to a RepairShopRecordEntity stamped with one shared fetch time.
 */
package com.fenrivo.quavelia.api.repair;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.quavelia.api.BbsRecord;
import com.fenrivo.teibaobeibbs.dao.RepairShopRecordEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 维修店列表的一页：所在省市（0 为不限；省为 0 时按经纬度找附近的），所选服务类型的 id
 * （逗号分开），页码从 1 起。data 为维修店。
 */
public class ShopListRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appRepair/shopList";
    /**
     * Coordinates are kept as strings and passed through unparsed.
     */
    private final String mLongitude;
    private final String mLatitude;
    private final int mProvinceId;
    private final int mCityId;
    private final String mKeyword;
    private final int mPage;

    public ShopListRequest(String longitude, String latitude, int provinceId, int cityId, String keyword, int page) {
        super(RELATIVE_URL);
        mLongitude = longitude;
        mLatitude = latitude;
        mProvinceId = provinceId;
        mCityId = cityId;
        mKeyword = keyword;
        mPage = page;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        // Null coordinates and a null keyword are sent as empty strings, so each key is present in
        // the request.
        params.put("longitude", mLongitude == null ? "" : mLongitude);
        params.put("latitude", mLatitude == null ? "" : mLatitude);
        params.put("provinceId", mProvinceId);
        params.put("cityId", mCityId);
        // The keyword is sent under the key type; it carries the comma-separated service type ids.
        params.put("type", mKeyword == null ? "" : mKeyword);
        params.put("page", mPage);
        return params;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        long now = System.currentTimeMillis();
        // Each shop needs an id or getInt throws; avgScore defaults to 0 when missing, and
        // distance is kept as the server's string.
        return list(json, shop -> new RepairShopRecordEntity(null, shop.getInt("id"), shop.optString("name"), shop.optString("type"),
                shop.optString("address"), shop.optString("longitude"), shop.optString("latitude"),
                shop.optDouble("avgScore", 0), shop.optInt("itemScore"), shop.optString("itemScoreStr"),
                shop.optString("imgMid"), shop.optString("imgSma"), shop.optString("url"),
                shop.optString("distance"), now));
    }
}
