/*
 * Requests /equipment/manager for one piece of equipment, sending its id as eqId together with the
 * base request parameters. The response reads result.managerId into managerId.
 */
package com.fenrivo.zalnevo.searchlist.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询负责某车源的管家ID（没有管家时为空）。
 */
public class EqApiGetManagerInfo extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/equipment/manager";

    private String mEqId;

    public EqApiGetManagerInfo(String eqId) {
        super(RELATIVE_URL);
        mEqId = eqId;
    }

    @Override
    protected HttpParams getRequestParams() {
        // Starts from the base parameters and adds eqId to them, so the parameters shared by all
        // requests are kept.
        HttpParams params = super.getRequestParams();
        params.put("eqId", mEqId);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new EqApiGetManagerInfoResponse(jsonObject);
    }

    @Override
    protected int getHttpRequestType() {
        return 1;
    }

    public class EqApiGetManagerInfoResponse extends FenrivoBasicResponse {
        public String managerId;

        public EqApiGetManagerInfoResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            JSONObject result = jsonObject.optJSONObject("result");
            // A missing result object or a missing managerId key both leave managerId as an empty
            // string.
            managerId = result == null ? "" : result.optString("managerId");
        }
    }
}
