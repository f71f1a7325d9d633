/*
 * Requests the account-days summary from its endpoint and uses Gson to turn the response's "data"
 * object into one OwnerServiceAccntDaysEntity, exposed through the response's public entity field.
 */
package com.fenrivo.ownerservice.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.OwnerServiceAccntDaysEntity;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class OwnerAccntDaysApi extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appAccntPage/getMyAccntDays";

    public OwnerAccntDaysApi() {
        super(DEFAULT_URL);
    }

    @Override
    protected HttpParams getRequestParams() {
        return super.getRequestParams();
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject httpResponse)
            throws JSONException {
        return new OwnerAccntDaysResponse(httpResponse);
    }

    public class OwnerAccntDaysResponse extends FenrivoBasicResponse {

        public OwnerServiceAccntDaysEntity entity;
        public OwnerAccntDaysResponse(JSONObject response) throws JSONException {
            super(response);
            Gson gson = new Gson();
            // getJSONObject throws JSONException when "data" is missing or not an object, so no
            // response is built without it.
            JSONObject obj = response.getJSONObject("data");
            entity = gson.fromJson(obj.toString(), OwnerServiceAccntDaysEntity.class);
        }
    }
}
