/*
 * Requests the promotions collection at /hdhz/promotions with request type code 1 and exposes the
 * reply's "items" value as a string.
 */
package com.fenrivo.cehomemodel.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动合集接口
 */
public class FenriVoApiHuoDongHeZi extends BbsFenrivoNewServerByApi {

    private static final String DEFAULT_URL = "/hdhz/promotions";

    public FenriVoApiHuoDongHeZi() {
        super(DEFAULT_URL);
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new FenriVoApiHuoDongHeZiResponse(response);
    }

    @Override
    protected int getHttpRequestType() {
        return 1;
    }

    public class FenriVoApiHuoDongHeZiResponse extends FenrivoBasicResponse {

        public String mHuoDongUrl;

        public FenriVoApiHuoDongHeZiResponse(JSONObject data) throws JSONException {
            super(data);
            // getString throws JSONException when "items" is absent, so the response fails to
            // parse instead of holding an empty URL.
            String result = data.getString("items");
            mHuoDongUrl = result;
        }
    }

}
