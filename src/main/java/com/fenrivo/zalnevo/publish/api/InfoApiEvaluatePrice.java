/*
 * Asks the server for a price estimate from the equipment's category, brand, model, factory year,
 * working hours and province. It posts them with request type 2 under the caller's session id. The
 * reply's result object supplies a price range text and the id of this evaluation record.
 */
package com.fenrivo.zalnevo.publish.api;

import com.fenrivo.zalnevo.searchlist.api.ZalneVoServerByVoApi;
import com.kymjs.rxvolley.client.HttpParams;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 估价：品类、品牌、机型、出厂年份、小时数和工作省份，回一个价格区间（文字）和这次评估的记录id。
 */
public class InfoApiEvaluatePrice extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/evaluate/price";

    private final String mCategoryId;
    private final String mBrandId;
    private final String mModelId;
    private final int mYear;
    private final String mHours;
    private final String mProvinceId;

    public InfoApiEvaluatePrice(String categoryId, String brandId, String modelId, int year, String hours, String provinceId, String sessionId) {
        super(RELATIVE_URL);
        mCategoryId = categoryId;
        mBrandId = brandId;
        mModelId = modelId;
        mYear = year;
        mHours = hours;
        mProvinceId = provinceId;
        setSessionId(sessionId);
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("categoryId", mCategoryId);
        httpParams.put("brandId", mBrandId);
        httpParams.put("modelId", mModelId);
        // The year is the only int parameter and goes out as text, so 2018 is sent as "2018";
        // hours is sent as the string the caller passed.
        httpParams.put("year", Integer.toString(mYear));
        httpParams.put("hours", mHours);
        httpParams.put("provinceId", mProvinceId);
        return httpParams;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new InfoApiEvaluatePriceReponse(jsonObject);
    }

    public class InfoApiEvaluatePriceReponse extends FenrivoBasicResponse {
        public String mEvaluatePriceRange;
        public String mRecordId;

        public InfoApiEvaluatePriceReponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            // A reply with no result object throws JSONException here, and so does a result
            // without priceRange. A missing id becomes an empty string instead, since optString
            // does not throw.
            JSONObject result = jsonObject.getJSONObject("result");
            mEvaluatePriceRange = result.getString("priceRange");
            mRecordId = result.optString("id");
        }
    }
}
