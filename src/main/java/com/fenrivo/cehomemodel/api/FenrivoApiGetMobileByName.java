/*
 * Looks up a mobile number from one "param" value. The request adds that value to the parent's
 * parameters, and the response reads "mobile" from the reply's "data" object into the final field
 * mMobile.
 */
package com.fenrivo.cehomemodel.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class FenrivoApiGetMobileByName extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appPersonalCenter/getMobileByUsername";
    private String mParmas;
    public FenrivoApiGetMobileByName(String parmas) {
        super(DEFAULT_URL);
        mParmas = parmas;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("param", mParmas);
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new InfoApiGetMobileByNameResponse(json);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class InfoApiGetMobileByNameResponse extends FenrivoBasicResponse {
        public final String mMobile;

        public InfoApiGetMobileByNameResponse(JSONObject json) throws org.json.JSONException {
            super(json);
            // Both "data" and its "mobile" key are required; if either is absent, the constructor
            // throws JSONException and no response object is created.
            JSONObject jsonItems = json.getJSONObject("data");
            mMobile = jsonItems.getString("mobile");


        }
    }
}
