/*
 * Sends a save-or-delete request for a saved common supplier, using the id, removeIt flag and
 * contact details passed to the constructor. The reply is parsed no further than the base
 * response.
 */
package com.fenrivo.ownerservice.api;

import android.text.TextUtils;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存常用供应方
 */
public class OwnersaveCommonSupplyApi extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appAccntPage/saveCommonSupply";

    private String id;
    /**
     * Boxed, so it can be null; that is sent as the text "null".
     */
    private Boolean removeIt;
    private String supplyName;
    private String supplyMobile;
    private String workPlace;

    /**
     * All values are stored as given; emptiness is handled only when the parameters are built.
     */
    public OwnersaveCommonSupplyApi(String id, Boolean removeIt, String supplyName, String supplyMobile, String workPlace) {
        super(DEFAULT_URL);
        this.id = id;
        this.removeIt = removeIt;
        this.supplyName = supplyName;
        this.supplyMobile = supplyMobile;
        this.workPlace = workPlace;
    }


    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        // The id is optional and is sent only when non-empty.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        // removeIt + "" is never empty, so removeIt is always sent, as "true", "false" or "null".
        if (!TextUtils.isEmpty(removeIt + "")) {
            params.put("removeIt", removeIt + "");
        }
        // supplyName, supplyMobile and workPlace always send their key, using "" when unset.
        if (!TextUtils.isEmpty(supplyName)) {
            params.put("supplyName", supplyName);
        } else {
            params.put("supplyName", "");
        }

        if (!TextUtils.isEmpty(supplyMobile)) {
            params.put("supplyMobile", supplyMobile);
        } else {
            params.put("supplyMobile", "");
        }
        if (!TextUtils.isEmpty(workPlace)) {
            params.put("workPlace", workPlace);
        } else {
            params.put("workPlace", "");
        }
        return params;
    }


    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new OwnersaveCommonSupplyResponse(json);
    }

    public class OwnersaveCommonSupplyResponse extends FenrivoBasicResponse {

        /**
         * Carries nothing beyond what FenrivoBasicResponse parses.
         */
        public OwnersaveCommonSupplyResponse(JSONObject result) throws JSONException {
            super(result);
        }

    }
}
